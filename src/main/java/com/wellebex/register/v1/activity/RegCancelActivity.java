package com.wellebex.register.v1.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.wigdet.notice.CustomNoticeView;
import com.wellebex.netbus.v1.config.db.SysEnumDB;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.ui.textview.CustomTextView;

import java.util.List;

/**
 * V1定制：退号页面
 */
public class RegCancelActivity extends WellebexBaseActivity implements IUserStatusListener {

    static {
        // Runs once when the activity class is first loaded.
        fixHelper.fixfunc(new int[]{9768, 9769, 9770, 9771, 9772, 9773, 9774, 9775});
    }

    /**
     * 是否已经支付成功
     */
    private boolean hasPayed = false;

    /**
     * 预约ID
     */
    private long regId;

    /**
     * 医生名称
     */
    private String docName;
    /**
     * 就诊时间
     */
    private String orderTime;
    /**
     * 病人姓名
     */
    private String patName;
    /**
     * 科室名称
     */
    private String offName;
    /**
     * 医生职称
     */
    private String docTitle;
    /**
     * 就诊人Id
     */
    private long patId;
    /**
     * 就诊人身份证号码
     */
    private String patIdCard;
    /**
     * 类型
     */
    private int regType = -1;
    /**
     * 费用数据
     */
    private double cost;
    /**
     * 当前选择项
     */
    private int selectPosition = 0;
    /**
     * 退号原因
     */
    private CharSequence[] cancelReasonList;

    /**
     * Fields are bound by name from the layout, so a field and its view id must be renamed
     * together.
     */
    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private CustomNoticeView wellebexNoticeView;
    @InjectView
    private TextView regCancelTvDocName;
    @InjectView
    private TextView regCancelTvDocTitle;
    @InjectView
    private TextView regCancelTvOffName;
    @InjectView
    private TextView regCancelTvTime;
    @InjectView
    private CustomTextView regCancelTvPatIDCard;
    @InjectView
    private TextView regCancelTvPatName;
    @InjectView
    private TextView regCancelTvMoney;
    @InjectView
    private TextView regCancelTvReason;
    @InjectView
    private View regCancelMoneyContainer;
    @InjectView
    private View regCancelReasonContainer;
    @InjectView
    private View regCancelBtnSubmit;

    @Override
    protected native int getLayoutId();

    @Override
    public native void onUserLogin();

    @Override
    public native void onUserLogout();

    /**
     * Called by the base activity to set up the views after the layout is inflated.
     */
    @Override
    protected native void initLayout();

    /**
     * 获取退号原因
     */
    private native void loadCancelReason();

    /**
     * 根据获取到的数据，显示在相关组件上
     *
     * @param data 字典对象
     */
    private native void initViewData(List<SysEnumDB> data);

    /**
     * 解析函数输入参数
     *
     * @return true 成功、false 失败
     */
    private native boolean getInitData();

    /**
     * Protected, matching the Activity signature.
     */
    @Override
    protected native void onDestroy();
}
