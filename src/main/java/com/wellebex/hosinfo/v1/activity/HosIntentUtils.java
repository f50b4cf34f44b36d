/*
 * Navigation and shared requests for the hospital info pages: it loads the area list, shows a
 * "developing" toast for entries that don't exist yet, and opens the office detail page by class
 * name.
 */
package com.wellebex.hosinfo.v1.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.wellebex.R;
import com.wellebex.core.app.Ioc;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.request.HosRequestManager;
import com.wellebex.netbus.v1.response.hos.HosAreaListRes;

/**
 * 医院信息页的跳转与公共请求
 */
class HosIntentUtils {

    /** 加载医院院区列表 */
    static void gotoHosDetailGetHosData(IHttpRequestListener<HosAreaListRes> listener, boolean byDoc) {
        // Always passes 0 as the second argument, whatever the inputs are; the outcome reaches the
        // given listener.
        HosRequestManager.getHosAreaList(Ioc.getIoc().getApplication(), 0, listener);
    }

    /** 专业导医（URL一体化）尚未提供 */
    static void gotoHosUrlIntroTransActivity(Activity activity) {
        Toast.makeText(activity, R.string.wellebex_base_developing, Toast.LENGTH_SHORT).show();
    }

    /** 会话选择界面尚未提供 */
    static void gotoHosListActivity(Activity activity) {
        // Routes to the same placeholder toast.
        gotoHosUrlIntroTransActivity(activity);
    }

    /** 打开科室详情 */
    static void gotoHosOffDetGetHosData(long sectionId, String offName, long hosAreaId, boolean isFromNavi,
            Activity activity) {
        Intent intent = new Intent();
        // The target is resolved from a string built in this package, so renaming
        // HosOffDetActivity breaks only at runtime.
        intent.setClassName(activity, HosIntentUtils.class.getPackage().getName() + ".HosOffDetActivity");
        // These four keys must match the ones the office detail page reads, or the extras arrive
        // as defaults.
        intent.putExtra(HBConstant.EXTRA_OFFICE_ID, sectionId);
        intent.putExtra(HBConstant.EXTRA_OFF_NAME, offName);
        intent.putExtra(HosConstant.EXTRA_HOS_AREA_ID, hosAreaId);
        intent.putExtra(HosConstant.EXTRA_HOS_FROM_NAVI, isFromNavi);
        activity.startActivity(intent);
    }
}
