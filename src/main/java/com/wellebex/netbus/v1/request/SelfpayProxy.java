/*
 * Self-pay calls bypass the generic REST path. Each builds a body that starts with the hospital
 * id, then post sends it to the pay-bus URL under code 60080, with a sub-code per call from 801 to
 * 804. Headers still come from getRestRequestHeader with user credentials. The application context
 * from Ioc is used in place of a caller-supplied one. Replies are parsed into the given response
 * class and delivered through CommonCallBack.
 */
package com.wellebex.netbus.v1.request;

import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.core.app.Ioc;
import com.wellebex.net.callback.CommonCallBack;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.util.CloudUtil;
import com.wellebex.netbus.v1.manager.WellebexServerManager;
import com.wellebex.netbus.v1.manager.WellebexUrlManager;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;
import com.wellebex.netbus.v1.response.selfpay.SelfpayHistoryRes;
import com.wellebex.netbus.v1.response.selfpay.SelfpayPendingDetailRes;
import com.wellebex.netbus.v1.response.selfpay.SelfpayPendingListRes;

import java.util.List;

/**
 * @Description: 自助缴费接口(60080: 801 未缴费列表, 802 未缴费详情, 803 缴费记录, 804 缴费记录详情)
 */
public class SelfpayProxy extends BaseRequestManager {

    /** 未缴费列表; pageIndex 0 即第一页 */
    public static void queryPendingList(long pcId, long patId, int pageSize, int pageIndex,
                                        IHttpRequestListener<SelfpayPendingListRes> callback) {
        BaseJSONObject param = param();
        param.put("pcId", pcId);
        param.put("patId", patId);
        param.put("pageSize", pageSize);
        // Values below 1 are raised to 1, so a pageIndex of 0 or 1 both send 1.
        param.put("pageIndex", Math.max(pageIndex, 1));
        post("801", param, callback, SelfpayPendingListRes.class);
    }

    /** 按单个未缴费项目(JSON)查详情 */
    public static void queryPendingDetailListByFees(String feesJsonStr, int pageSize, int pageIndex,
                                                    IHttpRequestListener<SelfpayPendingDetailRes> callback) {
        BaseJSONObject param = param();
        param.put("fees", feesJsonStr);
        post("802", param, callback, SelfpayPendingDetailRes.class);
    }

    /** 按费用id列表查详情 */
    public static void queryPendingDetailListByList(List<Long> feeIdList, int pageSize, int pageIndex,
                                                    IHttpRequestListener<SelfpayPendingDetailRes> callback) {
        BaseJSONObject param = param();
        // Both detail queries use sub-code 802. They differ only in sending fees as a JSON string
        // or costIds as a list.
        param.put("costIds", feeIdList);
        post("802", param, callback, SelfpayPendingDetailRes.class);
    }

    /** 病人的已缴费记录，新的在前 */
    public static void queryHistoryList(long patId, IHttpRequestListener<SelfpayHistoryRes> callback) {
        BaseJSONObject param = param();
        param.put("patId", patId);
        post("803", param, callback, SelfpayHistoryRes.class);
    }

    public static void queryHistoryDetail(long patId, long orderId, long costId, IHttpRequestListener<SelfpayHistoryRes> callback) {
        BaseJSONObject param = param();
        param.put("patId", patId);
        param.put("orderId", orderId);
        param.put("costId", costId);
        post("804", param, callback, SelfpayHistoryRes.class);
    }

    private static BaseJSONObject param() {
        BaseJSONObject param = new BaseJSONObject();
        try {
            // The hospital id is stored as a string and parsed to a long here. If parsing throws,
            // the exception is dropped and the body is sent without hosId.
            param.put("hosId", Long.parseLong(WellebexServerManager.getWellebexHosId()));
        } catch (Exception e) {
        }
        return param;
    }

    private static <T> void post(String sub, BaseJSONObject param, IHttpRequestListener<T> callback, Class<T> bean) {
        // The URL builder gets the hospital id as the raw string, while the body carries the
        // parsed long.
        String url = WellebexUrlManager.getPayBusUrl(WellebexServerManager.getWellebexHosId(), "60080", sub);
        CloudUtil.ajaxPost(url, param, getRestRequestHeader(true), Ioc.getIoc().getApplication(),
                new CommonCallBack<>(callback), bean, getBaseSecurityConfig());
    }
}
