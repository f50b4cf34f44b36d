/*
 * Second registration step: takes the phone number from the fragment arguments, requests an SMS
 * code, and checks the code the user types before handing phone, code and invite code to
 * RegSetPswFragment. A successful send starts a MyCount timer that counts the send button down to
 * the next minute boundary. A failed send, or the timer running out, swaps the send button for the
 * voice-code button. The voice-code button, and the link in the tip text, load the service phone
 * list into a list view inside userVoiceCodeContainer. Every button goes through the one
 * viewOnClickListener, and onDestroy cancels any running timer.
 */
package com.wellebex.user.v1.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.core.adapter.ListViewDataAdapter;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.menu.CallPhoneMsgRes;
import com.wellebex.ui.edittext.CustomEditText;
import com.wellebex.user.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class RegCheckCodeFragment extends WellebexBaseFragment {

    /**
     * Tag given to SwitchUtils.switchFragment when another step opens this page, as
     * RegFillInNumFragment.openCheckCode does.
     */
    static final String PageTag = "RegCheckCodeFragment";

    /**
     * 短信验证码控件
     */
    @InjectView
    private CustomEditText userEtSms;
    /**
     * 手机号码
     */
    private String phoneNumber;

    /**
     * 短信验证码获取倒计时类
     */
    private MyCount mc;
    /**
     * "验证码"按钮
     */
    @InjectView
    private TextView userTvSend;

    /**
     * 验证码"下一步"按钮
     */
    @InjectView
    private View userBtnNext;

    /**
     * 提示语+语音验证
     */
    @InjectView
    private TextView userTvTip;

    /**
     * 语音验证按钮
     */
    @InjectView
    private TextView userTvVoiceCode;

    /**
     * 语音验证弹窗
     */
    @InjectView
    private LinearLayout userVoiceCodeContainer;

    /**
     * 短信验证码
     */
    private String smsCode;

    /**
     * 邀请码
     */
    private String inviteCode;

    /**
     * 客服列表
     */
    private ListViewDataAdapter<CallPhoneMsgRes> mAdapter;

    /**
     * 获取上一步传递过来的数据
     *
     * @return 是否获取成功
     */
    private boolean getInitData() {
        // The previous step stores the number under RegConstantUtils.regPhoneNumber; without
        // arguments phoneNumber stays null, and org.json drops a null value from the request
        // bodies below.
        Bundle args = getArguments();
        if (args != null) {
            phoneNumber= args.getString(RegConstantUtils.regPhoneNumber);
            return true;
        }
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_reg_fragment_check_code;
    }

    @Override
    protected void initLayout() {
        // The boolean result is not checked, so the page is still built when no arguments were
        // passed.
        getInitData();
        ((BaseActivity) mParent).initHeaderBar(R.drawable.back_btn, R.string.user_reg_forth_step, 0, R.string.title_cancel, null, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel finishes the host activity itself, not just this step.
                mParent.finish();
            }
        });
        ((BaseActivity) mParent).showHead(false);
        // viewOnClickListener is a field initializer, so it already exists when initLayout runs;
        // all three buttons share it, and it dispatches on view id.
        userBtnNext.setOnClickListener(viewOnClickListener);
        userTvSend.setOnClickListener(viewOnClickListener);
        // This plain tip text is replaced straight away by the span-built text that initSendSmsBtn
        // sets.
        userTvTip.setText(getResources().getString(R.string.tip_bottom_call_service_phone));
        userTvVoiceCode.setOnClickListener(viewOnClickListener);
        initSendSmsBtn();
    }

    /**
     * 底部提示语+电话
     */
    private void initSendSmsBtn() {
        // Each map is one text segment, and list order is display order: lead-in text, the
        // highlighted clickable segment, then the closing text.
        List<LinkedHashMap<String, String>> mapList = new ArrayList<LinkedHashMap<String, String>>();
        LinkedHashMap<String, String> tempMap1 = new LinkedHashMap<String, String>();
        tempMap1.put("text", getResources().getString(R.string.tip_bottom_call_service_phone_one));
        LinkedHashMap<String, String> tempMap2 = new LinkedHashMap<String, String>();
        tempMap2.put("text", "90000");
        // getColor returns ARGB; for an opaque color Integer.toHexString yields eight hex digits,
        // so substring(2) drops the alpha byte and "0x" plus the remaining RRGGBB is stored.
        tempMap2.put("textcolor", "0x"+Integer.toHexString(getResources().getColor(R.color.red_252)).substring(2));
        tempMap2.put("isunderline", "true");
        // The click handler is given as a call string naming the public getCallPhoneList method of
        // this class.
        tempMap2.put("onclick", "getCallPhoneList()");
        LinkedHashMap<String, String> tempMap3 = new LinkedHashMap<String, String>();
        tempMap3.put("text", getResources().getString(R.string.tip_bottom_call_service_phone_two));
        mapList.add(tempMap1);
        mapList.add(tempMap2);
        mapList.add(tempMap3);
        WebJs webJs = new WebJs();
        // A TextView needs LinkMovementMethod for clickable spans to receive taps; without it the
        // link segment is drawn but does nothing.
        userTvTip.setMovementMethod(LinkMovementMethod.getInstance());
        userTvTip.setText(TextViewJsUtility.handlerText(mapList, webJs));
        WebJsThreadPoolUtils.getInstance().addSetWebJs(webJs);
    }

    /**
     * 获取验证码接口
     */
    private void sendSmsCode() {
        HttpRequestBusiness request = new HttpRequestBusiness();
        JSONObject requestData = new JSONObject();
        try {
            requestData.put("moblie", phoneNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request.doRequest(HttpRequestConstant.USER_URL + WsdlConstant.GET_SMSCODE, requestData.toString(), new IHttpRequestListener<Boolean>() {
            public void onSuccess(Boolean status, List<Boolean> boolList, String pk) {
                // Boolean.TRUE.equals treats both false and a null status as failure, which leads
                // to the toast and the voice-code path.
                if (Boolean.TRUE.equals(status)) {
                    if (null != mc) {
                        // Cancelling any earlier timer first keeps two timers from writing to the
                        // send button at once.
                        mc.cancel();
                    }
                    // The countdown runs to the next minute boundary; a response at 12 s past the
                    // minute gives (60 - 12) * 1000 = 48000 ms, with a tick every 1000 ms.
                    mc = new MyCount(getIntervalTimeMin(System.currentTimeMillis(), 1), 1000);
                    mc.start();
                } else {
                    ToastUtils.getInstance().showToast(R.string.get_smscode_fail);
                    getVoiceCode();
                }
            }
            public void onFail(String code, String msg) {
                // An empty message shows no toast, but the voice-code button is shown either way.
                if(!StringUtils.isEmpty(msg)) {
                    ToastUtils.getInstance().showToast(msg);
                }
                getVoiceCode();
            }
        }, Boolean.class);
    }

    /**
     * 转到客户电话手动转达验证码页
     */
    private void getVoiceCode(){
        // The shown code never makes the send button visible again, so after this only the
        // voice-code route is left on this page.
        userTvSend.setVisibility(View.GONE);
        userTvVoiceCode.setVisibility(View.VISIBLE);
    }

    /**
     * 倒计时类
     */
    private class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division: 5999 ms shows "5s". Once fewer than 2000 ms remain the quotient is
            // 1 or 0, so the label switches to the waiting text and the voice-code button appears
            // before onFinish.
            if (millisUntilFinished / 1000 > 1) {
                userTvSend.setEnabled(false);
                userTvSend.setText("" + millisUntilFinished / 1000 + "s");
            } else {
                userTvSend.setText("等待语音");
                userTvSend.setEnabled(false);
                userTvVoiceCode.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onFinish() {
            // The label and enabled state are reset before getVoiceCode hides this button and
            // shows the voice-code button.
            userTvSend.setEnabled(true);
            userTvSend.setText(R.string.get_vertify_code);

            // 页面显示语音验证
            getVoiceCode();
        }

    }

    /**
     * 转达验证码成功
     */
    private void doRegisterVoiceCodeSuccess() {
        // goto next step
        gotoNext(phoneNumber, smsCode, inviteCode);
    }

    /**
     * 按照分钟为单位估计剩余时间，比较简单精确度较弱，仅供客户的参考需要
     */
    private long getIntervalTimeMin(long now, int waitTime) {
        // waitTime is in minutes, and (now / 1000) % 60 is the seconds already passed in the
        // current wall-clock minute. With waitTime 1 and now at 45 s past the minute, the result
        // is (60 - 45) * 1000 = 15000 ms; exactly on the minute it is 60000 ms.
        return (60 * waitTime - (now / 1000) % 60) * 1000;
    }

    /**
     * code， 手动输入短信验证码
     */
    private void doRegisterEvent() {
        // The code is kept in the field so the success callback hands gotoNext the same value that
        // was sent.
        smsCode = this.userEtSms.getText().toString();
        // 验证并且提交
        if (StringUtils.isEmpty(smsCode)) {
            // 验证码不能为空
            ToastUtils.getInstance().showToast(
                    R.string.reg_vificode_not_null);
        } else {
            // 请求接口, 跳转页面，并且请求成功就更改下一个请求页面
            HttpRequestBusiness request = new HttpRequestBusiness();
            JSONObject requestData = new JSONObject();
            try {
                requestData.put("mobile", phoneNumber);
                requestData.put("smscode", smsCode);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // 请求验证码校验接口
            request.doRequest(HttpRequestConstant.USER_URL
                            + WsdlConstant.MATCH_SMSCODE, requestData.toString(),
                    new IHttpRequestListener<Boolean>() {
                        @Override
                        public void onSuccess(Boolean status, List<Boolean> elements,
                                              String pk) {
                            // A null status returns without any message, so the tap gets no
                            // visible response.
                            if (null == status) {
                                return;
                            }

                            // Only true moves on; false shows the retry toast and leaves the typed
                            // code in the field.
                            if (status) {
                                // goto next step
                                gotoNext(phoneNumber, smsCode, inviteCode);
                            } else {
                                ToastUtils.getInstance().showToast("验证码有误，请重试");
                            }
                        }

                        @Override
                        public void onFail(String code, String msg) {
                            // Unlike sendSmsCode, the message is shown even when it is empty.
                            ToastUtils.getInstance().showToast(msg);
                        }
                    }, Boolean.class);
        }
    }

    /**
     * 获取客服电话列表
     */
    public void getCallPhoneList() {
        HttpRequestBusiness request = new HttpRequestBusiness();
        JSONObject requestData = new JSONObject();
        try {
            requestData.put("user_type", RegConstantUtils.regUserType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 请求客服电话列表接口
        request.doRequest(HttpRequestConstant.USER_URL
                        + WsdlConstant.getCallPhoneList, requestData.toString(),
                new IHttpRequestListener<CallPhoneMsgRes>() {
                    @Override
                    public void onSuccess(CallPhoneMsgRes callPhoneMsgRes, List<CallPhoneMsgRes> elements, String pk) {
                        // An empty list leaves the container as it was, and onFail is empty, so a
                        // failed load shows nothing.
                        if (!CollectionUtils.isEmpty(elements)) {
                            // 加载客服phone
                            ListView userVoiceCodeLvPhone = (ListView) userVoiceCodeContainer.findViewById(R.id.user_voice_code_lv_phone);
                            // A new adapter is built on each successful load and replaces the
                            // previous one on the list view, so the list shows only the latest
                            // response.
                            mAdapter = new ListViewDataAdapter<CallPhoneMsgRes>(new ViewHolderCreator<CallPhoneMsgRes>() {
                                @Override
                                public ViewHolderBase<CallPhoneMsgRes> createViewHolder(int position) {
                                    return new VoiceCallPhoneViewHolder();
                                }
                            });
                            userVoiceCodeLvPhone.setAdapter(mAdapter);
                            mAdapter.setItemList(elements);
                            userVoiceCodeContainer.setVisibility(View.VISIBLE);
                        }
                    }
                    @Override
                    public void onFail(String code, String msg) {
                    }
                }, CallPhoneMsgRes.class);
    }

    /**
     * 监听器
     */
    OnClickEffectiveListener viewOnClickListener = new OnClickEffectiveListener() {
        @Override
        public void onClickEffective(View pView) {
            // Ids not listed fall through the switch and do nothing.
            switch (pView.getId()) {
                // 获取验证码--->发送短信
                case R.id.userTvSend:
                    // 发送短信验证码
                    sendSmsCode();
                    break;
                case R.id.userTvVoiceCode:
                    getCallPhoneList();
                    break;
                // 下一步
                case R.id.userBtnNext:
                    doRegisterEvent();
                    break;
            }

        }
    };

    /**
     * 进入下一步，设置密码
     *
     * @param phoneNumber
     */
    private void gotoNext(String phoneNumber, String smsCode, String inviteCode) {
        RegSetPswFragment btnCheckFragment = new RegSetPswFragment();
        Bundle bundle = new Bundle();
        // These three keys are the ones RegSetPswFragment.getInitData reads back; a null smsCode
        // or inviteCode is stored as null.
        bundle.putString(RegConstantUtils.regPhoneNumber, phoneNumber);
        bundle.putString(RegConstantUtils.regSmscode, smsCode);
        bundle.putString(RegConstantUtils.regInviteCode, inviteCode);
        btnCheckFragment.setArguments(bundle);
        // Shows the password step in the user_fl_reg_content container of the host activity, under
        // RegSetPswFragment.PageTag.
        SwitchUtils.getInstance().switchFragment(mParent, btnCheckFragment, RegSetPswFragment.PageTag, R.id.user_fl_reg_content);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops later onTick and onFinish calls from touching views of a destroyed
        // fragment.
        if (null != mc) {
            mc.cancel();
        }
    }
}
