package com.wellebex.menu.v1.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.ui.materialedittext.MaterialEditText;
import com.wellebex.ui.switchbtn.ToggleButton;

/**
 * DEBUG和Release版本不同的设置界面。
 */
public class DebugSettingActivity extends WellebexBaseActivity {
    /**
     * The fields below hold the protocol, host, port and path for each of the UDB, REST, push and
     * pay endpoints.
     */
    @InjectView
    private View debugToolBar;
    @InjectView
    private TextView debugTvHosId;
    @InjectView
    private TextView debugTvHosName;
    @InjectView
    private MaterialEditText debugEtUdbPro;
    @InjectView
    private MaterialEditText debugEtUdbHost;
    @InjectView
    private MaterialEditText debugEtUdbPort;
    @InjectView
    private MaterialEditText debugEtUdbPath;
    @InjectView
    private MaterialEditText debugEtRestPro;
    @InjectView
    private MaterialEditText debugEtRestHost;
    @InjectView
    private MaterialEditText debugEtRestPort;
    @InjectView
    private MaterialEditText debugEtRestPath;
    @InjectView
    private MaterialEditText debugEtPushPro;
    @InjectView
    private MaterialEditText debugEtPushHost;
    @InjectView
    private MaterialEditText debugEtPushPort;
    @InjectView
    private MaterialEditText debugEtPushPath;
    @InjectView
    private MaterialEditText debugEtPayPro;
    @InjectView
    private MaterialEditText debugEtPayHost;
    @InjectView
    private MaterialEditText debugEtPayPort;
    @InjectView
    private MaterialEditText debugEtPayPath;
    /**
     * The switch that turns editing of the endpoint fields on or off.
     */
    @InjectView
    private ToggleButton debugTbSwitch;

    /**
     * Keeps the notice tip from showing more than once.
     */
    private boolean hasShowTip = false;
    /**
     * The dialog's confirm button, kept so it can be enabled or disabled as the text changes.
     */
    private View positiveAction;

    static {
        fixHelper.fixfunc(new int[]{3635, 3636, 3637, 3638, 3639, 3640, 3641, 3642});
    }

    @Override
    protected native int getLayoutId();

    /**
     * Reads the extras before initLayout uses them.
     */
    @Override
    protected native void handleBundle(Bundle extras);

    @Override
    protected native void initLayout();

    /**
     * Overrides finish so work can be done before the screen closes.
     */
    @Override
    public native void finish();

    /**
     * Saves state so the settings survive recreation of the activity.
     */
    @Override
    public native void onSaveInstanceState(Bundle outState);

    private native void showNoticeTip();

    /**
     * The switch calls this to lock or unlock all the endpoint fields together.
     */
    private native void setEditTextEnable(boolean enable);

    ToggleButton.OnToggleChanged debugSwitchListener = new ToggleButton.OnToggleChanged() {
        static {
            fixHelper.fixfunc(new int[]{7572, 1});
        }

        @Override
        public native void onToggle(boolean on);
    };

    OnClickEffectiveListener viewOnClickListener = new OnClickEffectiveListener() {
        static {
            fixHelper.fixfunc(new int[]{7851, 1});
        }

        @Override
        public native void onClickEffective(View view);
    };

    /**
     * 弹出编辑对话框，按op执行不同的动作
     */
    private native void showEditDialog(String title, String tips, int op);


}
