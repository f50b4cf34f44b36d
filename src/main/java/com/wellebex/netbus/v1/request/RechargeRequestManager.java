/*
 * Fetches recharge account data for a pcId through the same payment URL scheme: one request
 * returns the balance and one returns the detail list. Both methods build the URL from the current
 * hospital id, code "60080" and their sub-code. They put hosId and pcId into a BaseJSONObject and
 * post it with CloudUtil.ajaxPost, which hands the typed response to the caller's listener through
 * CommonCallBack.
 */
package com.wellebex.netbus.v1.request;

import android.content.Context;

import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.net.callback.CommonCallBack;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.util.CloudUtil;
import com.wellebex.netbus.v1.manager.WellebexServerManager;
import com.wellebex.netbus.v1.manager.WellebexUrlManager;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;
import com.wellebex.netbus.v1.response.recharge.RechargeBalanceRes;
import com.wellebex.netbus.v1.response.recharge.RechargePageListRes;

/**
 * @Description: (充值相关接口)
 */

public class RechargeRequestManager extends BaseRequestManager{

    private static final String SUB_CODE_702 = "702";//获取充值余额信息
    private static final String SUB_CODE_703 = "703";//获取充值明细信息

    /***
     * 获取充值账户余额信息
     */
    public static void getRecBalanceRes(final Context context, Long pcId, final IHttpRequestListener<RechargeBalanceRes> mCallback){

        String url = WellebexUrlManager.getPayBusUrl(WellebexServerManager.getWellebexHosId(), "60080", SUB_CODE_702);

        BaseJSONObject param = new BaseJSONObject();
        try {
            // If the hospital id does not parse as a long, the exception is swallowed, no hosId is
            // added, and the request still goes out.
            param.put("hosId", Long.parseLong(WellebexServerManager.getWellebexHosId()));
        } catch (Exception e) {

        }
        // pcId is a Long passed to put unchanged, so null or zero is not filtered here.
        param.put("pcId",pcId);
        CloudUtil.ajaxPost(url, param, getRestRequestHeader(true), context, new CommonCallBack<>(mCallback),
                RechargeBalanceRes.class, getBaseSecurityConfig());
    }

    /***
     * 获取充值账户明细信息列表
     */
    public static void getRecListRes(final Context context, Long pcId, final IHttpRequestListener<RechargePageListRes> mCallback){

        String url = WellebexUrlManager.getPayBusUrl(WellebexServerManager.getWellebexHosId(), "60080", SUB_CODE_703);

        BaseJSONObject param = new BaseJSONObject();
        try {
            param.put("hosId", Long.parseLong(WellebexServerManager.getWellebexHosId()));
        } catch (Exception e) {

        }
        // The body is the same as in the balance request; only the sub-code and the response class
        // RechargePageListRes differ, and no paging fields are sent.
        param.put("pcId",pcId);
        CloudUtil.ajaxPost(url, param, getRestRequestHeader(true), context, new CommonCallBack<>(mCallback),
                RechargePageListRes.class, getBaseSecurityConfig());
    }
}
