/*
 * Lists the payment channels for one business type as radio buttons and starts a payment with the
 * checked one. onCreateView creates a PayFactory, builds the RadioGroup and requests the channel
 * list. Each returned entry whose pay code matches a PayChannel constant becomes a button tagged
 * with that constant. Checking a button stores the constant in selected and tells the channel
 * listener. requestPrePayData later wraps it with the host's amounts in a PayTaskInfo for the
 * factory. Both listeners have to be set before the view is created, since the factory and the
 * callbacks use them from then on.
 */
package com.wellebex.pay.v1.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.request.PayRequestManager;
import com.wellebex.netbus.v1.response.pay.PayChannelRes;
import com.wellebex.pay.v1.config.PayFactory;
import com.wellebex.pay.v1.constants.PayConstant;
import com.wellebex.pay.v1.entity.PayTaskInfo;
import com.wellebex.pay.v1.listener.IPayChannelResListener;
import com.wellebex.pay.v1.listener.IPayOperationListener;
import com.wellebex.pay.v1.listener.IPayResponseListener;

import org.json.JSONArray;

import java.util.List;

/**
 * 支付渠道选择：按业务类型(参数 BUNDLE_PAY_BUS_TYPE，缺省为充值)列出渠道，选中后由 PayFactory 支付
 */
public class PayFragment extends Fragment implements IPayOperationListener {
    private IPayResponseListener payResponseListener;
    private IPayChannelResListener payChannelResListener;
    private PayFactory payFactory;
    private RadioGroup channelGroup;
    /**
     * Null until a button is checked, and clearing the check does not reset it; requestPrePayData
     * refuses to pay while it is null.
     */
    private PayRequestManager.PayChannel selected;

    /**
     * PayFactory receives this listener when onCreateView runs, so it must be set before then; a
     * later call changes only this field and not the reference the factory already holds.
     */
    public void setPayResponseListener(IPayResponseListener listener) {
        payResponseListener = listener;
    }

    public void setPayChannelResListener(IPayChannelResListener listener) {
        payChannelResListener = listener;
    }

    private PayRequestManager.PayBusType busType() {
        // With no arguments or no type string the business type falls back to Recharge; a non-null
        // string must be the exact name of a PayBusType constant, otherwise valueOf throws
        // IllegalArgumentException.
        String type = getArguments() == null ? null : getArguments().getString(PayConstant.BUNDLE_PAY_BUS_TYPE);
        return type == null ? PayRequestManager.PayBusType.Recharge : PayRequestManager.PayBusType.valueOf(type);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new factory is made each time the view is created, with whatever response listener is
        // set at this moment; onDestroy releases it.
        payFactory = new PayFactory((WellebexBaseActivity) getActivity(), payResponseListener);
        payFactory.init();
        channelGroup = new RadioGroup(getActivity());
        channelGroup.setId(com.wellebex.R.id.payChannelGroup);
        channelGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is -1 when the check is cleared; that matches no view, so selected
                // keeps its previous value and the listener is not called.
                View button = group.findViewById(checkedId);
                if (button != null) {
                    // The tag is the matching PayChannel constant, set when the button was built
                    // in onSuccess.
                    selected = (PayRequestManager.PayChannel) button.getTag();
                    payChannelResListener.onPayChannelSelected(selected);
                }
            }
        });
        PayRequestManager.getPayChannelRes(getActivity(), busType().getCode(), new IHttpRequestListener<PayChannelRes>() {
            @Override
            public void onSuccess(PayChannelRes obj, List<PayChannelRes> list, String msg) {
                // The response can arrive after the fragment has left its activity; then there is
                // no context for new buttons, so the result is dropped without a callback.
                if (getActivity() == null) {
                    return;
                }
                // A null list is treated like an empty one and ends in onPayChannelFail below.
                for (int i = 0; list != null && i < list.size(); i++) {
                    // Entries whose pay code matches no PayChannel constant get no button.
                    PayRequestManager.PayChannel channel = channel(list.get(i).getPayCode());
                    if (channel != null) {
                        RadioButton button = new RadioButton(getActivity());
                        // Each button needs its own id for the RadioGroup to track and check it.
                        button.setId(View.generateViewId());
                        button.setText(list.get(i).getPayName());
                        button.setTag(channel);
                        channelGroup.addView(button);
                    }
                }
                // Success needs at least one button: with two entries whose codes both match
                // nothing, the group stays empty and the listener gets onPayChannelFail.
                if (channelGroup.getChildCount() == 0) {
                    payChannelResListener.onPayChannelFail();
                } else {
                    payChannelResListener.onPayChannelSuccess();
                }
            }

            @Override
            public void onFail(String code, String msg) {
                payChannelResListener.onPayChannelFail();
            }
        });
        return channelGroup;
    }

    /**
     * Linear search over the PayChannel constants by code; the first equal code wins and no match
     * gives null.
     */
    private static PayRequestManager.PayChannel channel(String code) {
        for (PayRequestManager.PayChannel c : PayRequestManager.PayChannel.values()) {
            if (c.getCode().equals(code)) {
                return c;
            }
        }
        return null;
    }

    @Override
    public void requestPrePayData(Context context, JSONArray costIds, long pcId, double amount, double discount) {
        // Without a checked channel the user gets a toast and no payment task is created.
        if (selected == null) {
            ((WellebexBaseActivity) getActivity()).showToast("请选择支付方式");
            return;
        }
        // 挂号等业务单：参数 BUNDLE_BUSSINESS_ID / BUNDLE_ACC_BIZ_ID
        Bundle args = getArguments() == null ? Bundle.EMPTY : getArguments();
        // The amount passed on is amount minus discount, so 30.0 and 5.0 give 25.0. Bundle getters
        // give 0 for a missing business id and null for a missing account business id, and
        // Bundle.EMPTY stands in when there are no arguments.
        payFactory.processPayTask(new PayTaskInfo(busType(), selected).setCostIds(costIds).setPcId(pcId).setAmount(amount - discount)
                .setBussinessId(args.getLong(PayConstant.BUNDLE_BUSSINESS_ID)).setAccBizId(args.getString(PayConstant.BUNDLE_ACC_BIZ_ID)));
    }

    @Override
    public void requestDefaultChannel() {
        // Does nothing until channels are loaded. Checking the first button fires the group
        // listener, which sets selected and calls onPayChannelSelected.
        if (channelGroup.getChildCount() > 0) {
            channelGroup.check(channelGroup.getChildAt(0).getId());
        }
    }

    @Override
    public void onDestroy() {
        // Null if onCreateView never ran.
        if (payFactory != null) {
            payFactory.destroy();
        }
        super.onDestroy();
    }
}
