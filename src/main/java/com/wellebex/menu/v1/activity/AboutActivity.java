package com.wellebex.menu.v1.activity;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.wellebex.R;
import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.main.v1.config.NaviActionConfig;
import com.wellebex.netbus.v1.request.MenuRequestManager;
import com.wellebex.netbus.v1.response.menu.AboutMsgRes;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 关于界面
 */
public class AboutActivity extends WellebexBaseActivity {
    /**
     * Number of quick taps on the logo needed to open the debug settings.
     */
    private static final int GOAL_COUNT = 10;
    /**
     * Largest gap in milliseconds between two taps that still continues a streak.
     */
    private static final long QUICK_CLICK_INTERVAL = 1000;
    /**
     * Navigation action key looked up for a hospital introduction screen.
     */
    private static final String HOS_INTRO_ACTION = "hosIntro";

    private long lastClickTime = 0;
    private int curClickTimes = 0;

    private DisplayImageOptions imageOption;

    /**
     * Texts from the about response; null until it arrives.
     */
    private String remark = null;
    private String statement = null;
    private String evaluation = null;

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private ImageView aboutLogoIv;
    @InjectView
    private TextView aboutNameTv;
    @InjectView
    private TextView aboutCopyRightTv;
    @InjectView
    private View aboutRlStatement;
    @InjectView
    private View aboutRlHosIntro;
    @InjectView
    private View aboutEvaluationTv;

    static {
        fixHelper.fixfunc(new int[]{7589, 7590, 7591, 7592, 7593});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_about;
    }

    @Override
    protected void initLayout() {
        toolBarTitleView = (TextView) wellebexToolBar.findViewById(R.id.wellebexToolBarTitle);
        setTitle(R.string.wellebex_menu_about);
        wellebexToolBar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        wellebexToolBar.setNavigationOnClickListener(viewOnClickListener);
        // The options must exist before doSuccessEvent loads the logo with them.
        initImageDisplayOption();
        aboutNameTv.setText(getString(R.string.app_name));
        aboutCopyRightTv.setText(R.string.wellebex_menu_about_copyright);
        // The logo gets its own listener, which counts taps instead of opening a screen.
        aboutLogoIv.setOnClickListener(viewToDebugClickListener);
        aboutRlStatement.setOnClickListener(viewOnClickListener);
        aboutRlHosIntro.setOnClickListener(viewOnClickListener);
        aboutEvaluationTv.setOnClickListener(viewOnClickListener);
        getAboutUsMsg();
    }

    private void initImageDisplayOption() {
        imageOption = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.wellebex_menu_about_logo)
                .showImageForEmptyUri(R.drawable.wellebex_menu_about_logo)
                .showImageOnFail(R.drawable.wellebex_menu_about_logo)
                .cacheInMemory(true).cacheOnDisk(true).build();
    }

    OnClickEffectiveListener viewOnClickListener = new OnClickEffectiveListener() {
        static {
            fixHelper.fixfunc(new int[]{6535, 1});
        }

        @Override
        public void onClickEffective(View v) {
            if (v.getId() == R.id.aboutRlStatement) {
                openText(getString(R.string.wellebex_menu_statement), statement, null);
            } else if (v.getId() == R.id.aboutRlHosIntro) {
                // 医院介绍：导航配置中有医院介绍界面时打开它，否则显示简介文字
                String hosIntro = NaviActionConfig.getInstance().getNaviAction(HOS_INTRO_ACTION, true);
                // The lookup with true is the same call NaviItemOnClickListener uses to get an
                // activity path.
                if (TextUtils.isEmpty(hosIntro)) {
                    openText(getString(R.string.wellebex_menu_hos_intro), remark, null);
                } else {
                    openNewActivity(hosIntro);
                }
            } else if (v.getId() == R.id.aboutEvaluationTv) {
                // Evaluation is passed as the URL, while the other entries pass text content.
                openText(getString(R.string.wellebex_menu_evaluation), null, evaluation);
            } else {
                // Any other view, such as the toolbar navigation button, closes the screen.
                finish();
            }
        }
    };

    /**
     * Entry point for AboutMsgRequestListener to apply a response.
     */
    static void access$0(AboutActivity activity, AboutMsgRes aboutMsgRes) {
        activity.doSuccessEvent(aboutMsgRes);
    }

    // 在声明界面显示文字或网页；内容还没取到时不打开
    private void openText(String title, String content, String url) {
        // Example: tapping the statement before the response arrives passes a null statement and
        // no URL, so nothing opens.
        if (TextUtils.isEmpty(content) && TextUtils.isEmpty(url)) {
            return;
        }
        openNewActivity(StatementActivity.class, new BaseJSONObject().put(StatementActivity.EXTRA_TITLE, title)
                .put(StatementActivity.EXTRA_CONTENT, content).put(StatementActivity.EXTRA_URL, url));
    }

    private void getAboutUsMsg() {
        MenuRequestManager.getAboutMsg(this, new AboutMsgRequestListener(this));
    }

    private void doSuccessEvent(AboutMsgRes aboutMsgRes) {
        remark = aboutMsgRes.getRemark();
        statement = aboutMsgRes.getStatement();
        evaluation = aboutMsgRes.getEvaluation();
        // imageOption falls back to the bundled logo while loading, for an empty URL and on
        // failure.
        ImageLoader.getInstance().displayImage(aboutMsgRes.getLogo(), aboutLogoIv, imageOption);
    }

    View.OnClickListener viewToDebugClickListener = new View.OnClickListener() {
        static {
            fixHelper.fixfunc(new int[]{6545, 1});
        }

        @Override
        public void onClick(View v) {
            // 连续快速点击 GOAL_COUNT 次打开调试设置
            long now = System.currentTimeMillis();
            // Example: taps 400 ms apart raise the count by one each; a pause of 1000 ms or more
            // restarts it at 1.
            curClickTimes = now - lastClickTime < QUICK_CLICK_INTERVAL ? curClickTimes + 1 : 1;
            lastClickTime = now;
            if (curClickTimes >= GOAL_COUNT) {
                // Reset so the streak must start over after returning from the debug screen.
                curClickTimes = 0;
                openNewActivity(DebugSettingActivity.class);
            }
        }
    };
}
