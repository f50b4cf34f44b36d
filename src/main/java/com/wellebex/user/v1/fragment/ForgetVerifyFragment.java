/*
 * First step of password recovery: it reads a phone number and an SMS code, then either asks the
 * server to send a code or checks the pair. After a successful check it packs the phone, code,
 * account and security questions into a Bundle for the host activity. Both buttons share one click
 * listener, which always validates the phone first and then branches on the tapped view. The host
 * must implement IUserForgetPswListener, because the result is delivered by casting mParent to it.
 */
package com.wellebex.user.v1.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.request.UserRequestManager;
import com.wellebex.netbus.v1.response.user.AccountValuedRes;
import com.wellebex.netbus.v1.response.user.SecurityQuestionRes;
import com.wellebex.ui.edittext.CustomEditText;
import com.wellebex.user.R;
import com.wellebex.user.v1.listener.IUserForgetPswListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 找回密码第一步：手机号与短信验证码，验证后把账号与安全问题交给宿主
 */
public class ForgetVerifyFragment extends WellebexBaseFragment {

    /**
     * These are the Bundle keys under which onDoForgetPswEvent receives the verified values, so
     * the receiving side must read them with these same strings.
     */
    public static final String PHONE = "phone", SMS_CODE = "smsCode", ACCOUNT = "accountValue", QUESTIONS = "questions";

    @InjectView
    private CustomEditText userEtPhone;
    @InjectView
    private CustomEditText userEtSms;
    @InjectView
    private TextView userTvSend;
    @InjectView
    private View userBtnNext;

    @Override
    protected int getLayoutId() {
        return R.layout.user_forget_fragment_verify;
    }

    @Override
    protected void initLayout() {
        userTvSend.setOnClickListener(clickListener);
        userBtnNext.setOnClickListener(clickListener);
    }

    private final OnClickEffectiveListener clickListener = new OnClickEffectiveListener() {
        @Override
        public void onClickEffective(View v) {
            // Both fields are trimmed before use, so spaces around a phone number don't fail the
            // format check and a code of only spaces counts as empty.
            final String phone = userEtPhone.getText().trim(), code = userEtSms.getText().trim();
            // The phone must be exactly eleven digits with a leading 1, both for sending and for
            // checking; a ten-digit entry is rejected before any request is made.
            if (!phone.matches("^1\\d{10}$")) {
                ToastUtils.getInstance().showToast("手机号格式不正确，请重新输入。");
            } else if (v == userTvSend) {
                UserRequestManager.sendSmsCode(mParent, phone, "forget", new IHttpRequestListener<Boolean>() {
                    @Override
                    public void onSuccess(Boolean sent, List<Boolean> list, String msg) {
                        ToastUtils.getInstance().showToast("验证码已发送");
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.getInstance().showToast(msg);
                    }
                });
            } else if (code.isEmpty()) {
                // This is reached only for the Next button with a valid phone, so an empty code
                // blocks the check but never the sending of a code.
                ToastUtils.getInstance().showToast(R.string.reg_vificode_not_null);
            } else {
                UserRequestManager.forgetCheck(mParent, phone, code, new IHttpRequestListener<AccountValuedRes>() {
                    @Override
                    public void onSuccess(AccountValuedRes res, List<AccountValuedRes> list, String msg) {
                        Bundle data = new Bundle();
                        data.putString(PHONE, phone);
                        data.putString(SMS_CODE, code);
                        data.putString(ACCOUNT, res.getAccountValue());
                        // A missing question list becomes an empty list, so the host always finds
                        // a non-null ArrayList under QUESTIONS. The list is copied into an
                        // ArrayList because putParcelableArrayList takes that type.
                        data.putParcelableArrayList(QUESTIONS, res.getSecuQsList() == null
                                ? new ArrayList<SecurityQuestionRes>() : new ArrayList<SecurityQuestionRes>(res.getSecuQsList()));
                        ((IUserForgetPswListener) mParent).onDoForgetPswEvent(data);
                    }

                    @Override
                    public void onFail(String errorNo, String msg) {
                        ToastUtils.getInstance().showToast(msg);
                    }
                });
            }
        }
    };
}
