/*
 * Confirms that a registration was created and offers the next steps. initBundle reads the
 * registration id and type, and the screen closes unless the id is positive. The title text
 * depends on the type. The detail button opens RegSuccessPayActivity with the id and type, and the
 * other button opens QueuePatientActivity. Both buttons, the toolbar menu and a logout all finish
 * this screen.
 */
package com.wellebex.register.v1.activity;

import com.wellebex.R;
import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.queue.v1.activity.QueuePatientActivity;
import com.wellebex.register.v1.contants.RegContants;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RoundCornerButton;
import com.wellebex.bridge.wigdet.notice.CustomNoticeView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;

/**
 * 挂号成功页面
 */
public class RegSuccessActivity extends WellebexBaseActivity implements IUserStatusListener {

    @InjectView
    private TextView regTvTitle;

    @InjectView
    private RoundCornerButton regBtnRegDetail;

    @InjectView
    private Toolbar wellebexToolBar;

    @InjectView
    private RoundCornerButton regBtnSelfReport;

    @InjectView
    private CustomNoticeView wellebexNoticeView;

    /**
     * Stays 0 when the bundle lacks the key. getInitData then fails and the screen closes.
     */
    private long regId;

    private int regType = -1;

    OnClickEffectiveListener viewOnClickListener = new OnClickEffectiveListener() {
        static {
            fixHelper.fixfunc(new int[]{8337, 1});
        }

        @Override
        public void onClickEffective(View view) {
            // Any view other than regBtnRegDetail opens the queue screen. Only regBtnSelfReport
            // shares this listener.
            if (view.getId() == R.id.regBtnRegDetail) {
                // 挂号单的支付与详情
                openNewActivity(RegSuccessPayActivity.class, new BaseJSONObject().put(RegContants.BUNDLE_DATA_REG_REGID, regId)
                        .put(RegContants.BUNDLE_DATA_REGISTER_TYPE, regType));
            } else {
                openNewActivity(QueuePatientActivity.class);
            }
            // Runs after either branch, so going back from the next screen does not return here.
            finish();
        }
    };

    static {
        fixHelper.fixfunc(new int[]{5460, 5461, 5462, 5463, 5464, 5465, 5466, 5467});
    }

    static long access$0(RegSuccessActivity activity) {
        return activity.regId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.reg_success_activity;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same keys initBundle reads, so a recreated screen keeps its
        // registration.
        outState.putLong(RegContants.BUNDLE_DATA_REG_REGID, regId);
        outState.putInt(RegContants.BUNDLE_DATA_REGISTER_TYPE, regType);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        if (bundle != null) {
            regId = bundle.getLong(RegContants.BUNDLE_DATA_REG_REGID, 0);
            regType = bundle.getInt(RegContants.BUNDLE_DATA_REGISTER_TYPE, -1);
        }
    }

    @Override
    protected void initLayout() {
        if (!getInitData()) {
            finish();
            return;
        }
        wellebexToolBar.setTitle(R.string.reg_success_title);
        wellebexToolBar.inflateMenu(R.menu.reg_off_list_menu);
        wellebexToolBar.setOnMenuItemClickListener(new RegSuccessActivity$2(this));
        // Only the TODAY constant selects the same-day text. Any other value, including the
        // default -1, shows the booking text.
        regTvTitle.setText(regType == RegContants.BUNDLE_DATA_REGISTER_TYPE_TODAY ? R.string.reg_success_today : R.string.reg_success_booking);
        wellebexNoticeView.setContent(getString(R.string.reg_success_notice));
        regBtnRegDetail.setOnClickListener(viewOnClickListener);
        regBtnSelfReport.setOnClickListener(viewOnClickListener);
    }

    private boolean getInitData() {
        // A registration id of 0 (missing) or a negative one closes the screen in initLayout.
        return regId > 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onUserLogin() {
        // 登录后无需刷新
    }

    @Override
    public void onUserLogout() {
        finish();
    }
}
