/*
 * Handles the reply to saving the expected delivery date. On success it reads the date set just
 * before the request through access$3, stores it in SpUtils under KEY_EXPECT_DATE, posts a
 * GravidaEddSetEvent with it, returns it with CONST_REFRESH_CODE and finishes. On failure it only
 * shows the message.
 */
package com.wellebex.gravida.v1.activity;

import de.greenrobot.event.EventBus;
import com.wellebex.gravida.v1.entity.event.GravidaEddSetEvent;
import com.wellebex.gravida.v1.contants.GravidaContants;
import com.wellebex.core.util.SpUtils;
import com.wellebex.core.constant.BaseConst;
import android.content.Intent;
import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

class GravidaEddSettingActivity$1$1 implements IHttpRequestListener<Boolean> {
    final GravidaEddSettingActivity this$1;

    static {
        fixHelper.fixfunc(new int[]{154, 155, 156});
    }

    GravidaEddSettingActivity$1$1(GravidaEddSettingActivity this$1) {
        this.this$1 = this$1;
    }

    public void onSuccess(Boolean result, List<Boolean> resultList, String url) {
        String edd = GravidaEddSettingActivity.access$3(this$1);
        // The local store is written only after the server accepts the date, so a failed save
        // leaves the stored date unchanged.
        SpUtils.instance().putString(BaseConst.KEY_EXPECT_DATE, edd);
        EventBus.getDefault().post(new GravidaEddSetEvent(edd));
        this$1.setResult(BaseConst.CONST_REFRESH_CODE,
                new Intent().putExtra(GravidaContants.BUNDLE_DATA_GRAVIDA_EDD_VALUE, edd));
        this$1.finish();
    }

    @Override
    public void onFail(String errorCode, String errorMessage) {
        this$1.showToast(errorMessage);
    }

}
