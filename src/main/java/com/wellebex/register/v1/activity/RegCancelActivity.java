/*
 * Lets the user cancel a registration. It shows the registration details from the Intent, the
 * refund amount when the registration was paid, and the chosen cancellation reason. initLayout
 * stops early without a positive regId, then fills the views, attaches the reason and submit
 * listeners, and loads reasons from the stored dynamic config. cancelReasonList and selectPosition
 * are shared with those listeners through the static accessors: the reason dialog reads and
 * changes them, and submit sends the selected reason with regId. Both login and logout close the
 * screen.
 */
package com.wellebex.register.v1.activity;

import android.content.Context;
import android.content.Intent;
import com.wellebex.R;
import com.wellebex.register.v1.contants.RegContants;
import org.json.JSONObject;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.TreeSet;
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

    // 监听类所用
    static CharSequence[] getReasons(RegCancelActivity activity) {
        // Set by initViewData at the end of initLayout, always to an array that may be empty.
        return activity.cancelReasonList;
    }

    static int getSelectPosition(RegCancelActivity activity) {
        return activity.selectPosition;
    }

    /**
     * position must lie inside cancelReasonList, otherwise the array access throws.
     */
    static void selectReason(RegCancelActivity activity, int position) {
        activity.selectPosition = position;
        activity.regCancelTvReason.setText(activity.cancelReasonList[position]);
    }

    static long getRegId(RegCancelActivity activity) {
        return activity.regId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.reg_cancel_activity;
    }

    @Override
    public void onUserLogin() {
        // 登录状态变化时关闭本页
        finish();
    }

    @Override
    public void onUserLogout() {
        finish();
    }

    @Override
    protected void initLayout() {
        if (!getInitData()) {
            finish();
            return;
        }
        wellebexToolBar.setTitle(R.string.reg_cancel_title);
        setSupportActionBar(wellebexToolBar);
        // The notice and the money row both depend on hasPayed; the amount text is still set while
        // the row is hidden.
        wellebexNoticeView.setContent(getString(hasPayed ? R.string.reg_cancel_notice_payed : R.string.reg_cancel_notice));
        regCancelTvDocName.setText(docName);
        regCancelTvDocTitle.setText(docTitle);
        regCancelTvOffName.setText(offName);
        regCancelTvTime.setText(orderTime);
        regCancelTvPatIDCard.setText(patIdCard);
        regCancelTvPatName.setText(patName);
        regCancelMoneyContainer.setVisibility(hasPayed ? View.VISIBLE : View.GONE);
        // Two decimals after the currency prefix; for example, cost 20 shows as the prefix
        // followed by "20.00".
        regCancelTvMoney.setText(getString(R.string.wellebex_pay_RMB) + String.format(Locale.CHINA, "%.2f", cost));
        regCancelReasonContainer.setOnClickListener(new RegCancelReasonClickListener(this));
        regCancelBtnSubmit.setOnClickListener(new RegCancelSubmitClickListener(this));
        loadCancelReason();
    }

    /**
     * 获取退号原因
     */
    private void loadCancelReason() {
        // 取消原因在动态配置里：code -> 名称
        List<SysEnumDB> reasons = new ArrayList<>();
        try {
            // Reads the "cancelReason" entry as a JSON object; when the entry is missing, "{}"
            // gives an empty reason list.
            JSONObject items = new JSONObject(getSharedPreferences("wellebexDynamicConfig", Context.MODE_PRIVATE)
                    .getString("cancelReason", "{}"));
            // Keys are copied into a TreeSet so reasons come out sorted by code as strings, for
            // example "1", "10", "2"; JSONObject key order alone is not fixed.
            TreeSet<String> codes = new TreeSet<>();
            for (Iterator<String> it = items.keys(); it.hasNext(); ) {
                codes.add(it.next());
            }
            for (String code : codes) {
                reasons.add(new SysEnumDB(code, items.getString(code)));
            }
        } catch (org.json.JSONException e) {
            // Malformed JSON clears anything collected so far, leaving the reason list empty.
            reasons.clear();
        }
        initViewData(reasons);
    }

    /**
     * 根据获取到的数据，显示在相关组件上
     *
     * @param data 字典对象
     */
    private void initViewData(List<SysEnumDB> data) {
        // The array length always matches the data, so an empty list yields a zero-length array
        // rather than null.
        cancelReasonList = new CharSequence[data.size()];
        for (int i = 0; i < cancelReasonList.length; i++) {
            cancelReasonList[i] = data.get(i).getName();
        }
        // When reasons exist, the first one is selected and shown; when there are none, the reason
        // text stays unset and submit is refused.
        if (cancelReasonList.length > 0) {
            selectReason(this, 0);
        }
    }

    /**
     * 解析函数输入参数
     *
     * @return true 成功、false 失败
     */
    private boolean getInitData() {
        Intent in = getIntent();
        regId = in.getLongExtra(RegContants.BUNDLE_DATA_REG_REGID, 0);
        // patId, patName and patIdCard use literal keys rather than RegContants constants.
        patId = in.getLongExtra("patId", 0);
        hasPayed = in.getBooleanExtra(RegContants.BUNDLE_DATA_REG_PAYED, false);
        offName = in.getStringExtra(RegContants.BUNDLE_DATA_OFFICE_NAME);
        docName = in.getStringExtra(RegContants.BUNDLE_DATA_DOC_NAME);
        docTitle = in.getStringExtra(RegContants.BUNDLE_DATA_DOC_TITLE);
        patName = in.getStringExtra("patName");
        patIdCard = in.getStringExtra("patIdCard");
        cost = in.getDoubleExtra(RegContants.BUNDLE_DATA_REG_COST, 0);
        orderTime = in.getStringExtra(RegContants.BUNDLE_DATA_REG_TIME);
        regType = in.getIntExtra(RegContants.BUNDLE_DATA_REGISTER_TYPE, -1);
        // Only regId decides success; missing string extras stay null.
        return regId > 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
