package com.wellebex.register.v1.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.v1.response.hos.HosGeneralSchListRes;
import com.wellebex.office.v1.listener.IDeptDocListener;

/**
 * Department schedule screen; a doctor or schedule pick arrives through onSelectDeptDocInfo.
 */
public class RegOffSchActivity extends WellebexBaseActivity implements IDeptDocListener {

    private FragmentManager fragmentManager;

    private int registerType = -1;

    //院区id
    private Long hosAreaId;

    private String deptName;

    //科室id
    private Long deptId;

    @InjectView
    private Toolbar wellebexToolBar;

    static {
        fixHelper.fixfunc(new int[]{5789, 5790, 5791, 5792, 5793, 5794, 5795, 5796});
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initBundle(Bundle bundle);

    @Override
    protected native void initLayout();

    private native boolean getInitData();

    private native void initViewData();

    private native void initFragment(int containerId, int fragmentId, Bundle bundle);

    @Override
    protected native void onSaveInstanceState(Bundle outState);

    /**
     * regType arrives as a long while registerType is an int.
     */
    @Override
    public native void onSelectDeptDocInfo(HosGeneralSchListRes regScheduleRes, String docDeptName, long regType);

}
