/*
 * Display rules for registrations, based on status codes, a system config value and hospital
 * codes.
 */
package com.wellebex.register.v1.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.wellebex.R;
import com.wellebex.netbus.v1.config.DynamicConfigUtil;
import com.wellebex.netbus.v1.manager.WellebexServerManager;
import com.wellebex.netbus.v1.response.register.RegisterListRes;
import com.wellebex.register.v1.enums.MyRegisterEnum;

/**
 * 挂号单显示规则
 */
public class RegisterUtils {

    public static int getRegStatusColor(RegisterListRes reg, Context context) {
        int status = reg.getStatus();
        // Status 0 gives the not-paid color and 3 the cancel color; every other value, including
        // 1, 2 and unknown codes, falls to the done color.
        int color = MyRegisterEnum.REG_NOT_PAY.equals(status) ? R.color.reg_status_not_pay
                : MyRegisterEnum.REG_CANCEL.equals(status) ? R.color.reg_status_cancel : R.color.reg_status_done;
        return ContextCompat.getColor(context, color);
    }

    /** 系统配置 register_2_isHisPay 为 "1" 时挂号费到医院窗口缴 */
    public static boolean isHisPay() {
        return "1".equals(DynamicConfigUtil.getSysConfig("register", "2", "isHisPay"));
    }

    /** 接入 LTK 的医院，编码以 ltk 开头 */
    public static boolean isLtkHosId(String hosId) {
        // A null code gives false rather than throwing.
        return hosId != null && hosId.startsWith("ltk");
    }

    public static String getHospitalId() {
        return WellebexServerManager.getWellebexHosId();
    }
}
