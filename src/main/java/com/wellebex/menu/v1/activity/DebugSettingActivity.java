/*
 * Lets a tester view and change the hospital id and name, and the protocol, host, port and path of
 * four servers. initLayout fills sixteen edit fields from WellebexServerManager in
 * SERVERS-by-ITEMS order. The fields stay disabled until the toggle is switched on, and the first
 * switch-on shows a notice. Hospital id and name are edited in a dialog whose EditDialogCallback
 * saves the value at once. Server fields are written back only in finish.
 */
package com.wellebex.menu.v1.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.v1.manager.WellebexServerManager;
import com.wellebex.netbus.v1.manager.WellebexServerManager.Item;
import com.wellebex.netbus.v1.manager.WellebexServerManager.Server;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialedittext.MaterialEditText;
import com.wellebex.ui.switchbtn.ToggleButton;

/**
 * DEBUG和Release版本不同的设置界面。
 */
public class DebugSettingActivity extends WellebexBaseActivity {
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
    @InjectView
    private ToggleButton debugTbSwitch;

    /**
     * Whether the notice dialog has been shown; read in handleBundle and saved in
     * onSaveInstanceState.
     */
    private boolean hasShowTip = false;
    // 修改医院id、名称的对话框
    static final int OP_HOS_ID = 1;
    /**
     * op codes passed to EditDialogCallback to choose which hospital field to save.
     */
    static final int OP_HOS_NAME = 2;
    private static final String KEY_SHOW_TIP = "hasShowTip";
    // 输入框按 服务器 × 项 的顺序
    private static final Server[] SERVERS = {Server.UDB, Server.REST, Server.PUSH, Server.PAY};
    /**
     * Edit field i belongs to SERVERS[i / 4] and ITEMS[i % 4]; for example, field 6 is REST's
     * PORT.
     */
    private static final Item[] ITEMS = {Item.PRO, Item.HOST, Item.PORT, Item.PATH};
    /**
     * OK button of the most recent edit dialog, read by DebugEditTextWatcher.
     */
    private View positiveAction;

    static {
        fixHelper.fixfunc(new int[]{3635, 3636, 3637, 3638, 3639, 3640, 3641, 3642});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_debug_setting;
    }

    @Override
    protected void handleBundle(Bundle extras) {
        if (extras != null) {
            // A missing key reads as false.
            hasShowTip = extras.getBoolean(KEY_SHOW_TIP);
        }
        super.handleBundle(extras);
    }

    @Override
    protected void initLayout() {
        Toolbar toolbar = (Toolbar) debugToolBar;
        toolBarTitleView = (TextView) toolbar.findViewById(R.id.wellebexToolBarTitle);
        setTitle(R.string.wellebex_menu_debug);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(viewOnClickListener);
        debugTvHosId.setText(WellebexServerManager.getWellebexHosId());
        debugTvHosName.setText(WellebexServerManager.getWellebexHosName());
        debugTvHosId.setOnClickListener(viewOnClickListener);
        debugTvHosName.setOnClickListener(viewOnClickListener);
        MaterialEditText[] edits = serverEdits();
        for (int i = 0; i < edits.length; i++) {
            // Same index mapping as in finish, so each field is written back to the item it was
            // read from.
            edits[i].setText(WellebexServerManager.getServerItem(SERVERS[i / ITEMS.length], ITEMS[i % ITEMS.length]));
        }
        // 打开开关后才能修改
        setEditTextEnable(false);
        debugTbSwitch.setOnToggleChanged(debugSwitchListener);
    }

    @Override
    public void finish() {
        // 离开时保存改过的服务器地址，下次请求即用新地址
        MaterialEditText[] edits = serverEdits();
        for (int i = 0; i < edits.length; i++) {
            Server server = SERVERS[i / ITEMS.length];
            Item item = ITEMS[i % ITEMS.length];
            String value = edits[i].getText().toString().trim();
            // Only changed fields are written; an emptied field is saved as an empty string.
            if (!value.equals(WellebexServerManager.getServerItem(server, item))) {
                WellebexServerManager.setServerItem(server, item, value);
            }
        }
        // The values are stored on every finish() call, including the one from the toolbar's
        // navigation button.
        super.finish();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_SHOW_TIP, hasShowTip);
    }

    private void showNoticeTip() {
        // Set before the dialog is shown, so later switch-ons skip the notice.
        hasShowTip = true;
        new MaterialDialog.Builder(this).title(R.string.wellebex_menu_debug_tip_title)
                .content(R.string.wellebex_menu_debug_tip).positiveText(R.string.wellebex_menu_ok).show();
    }

    private void setEditTextEnable(boolean enable) {
        for (MaterialEditText edit : serverEdits()) {
            edit.setEnabled(enable);
        }
    }

    ToggleButton.OnToggleChanged debugSwitchListener = new ToggleButton.OnToggleChanged() {
        static {
            fixHelper.fixfunc(new int[]{7572, 1});
        }

        @Override
        public void onToggle(boolean on) {
            // Switching off disables the fields again but keeps their text, which finish still
            // saves.
            setEditTextEnable(on);
            if (on && !hasShowTip) {
                showNoticeTip();
            }
        }
    };

    OnClickEffectiveListener viewOnClickListener = new OnClickEffectiveListener() {
        static {
            fixHelper.fixfunc(new int[]{7851, 1});
        }

        @Override
        public void onClickEffective(View view) {
            // Each dialog starts with the field's current text and an op code naming what to save.
            if (view.getId() == R.id.debugTvHosId) {
                showEditDialog(getString(R.string.wellebex_menu_debug_hos_id), debugTvHosId.getText().toString(), OP_HOS_ID);
            } else if (view.getId() == R.id.debugTvHosName) {
                showEditDialog(getString(R.string.wellebex_menu_debug_hos_name), debugTvHosName.getText().toString(), OP_HOS_NAME);
            } else {
                // The toolbar navigation button has no matching id and lands here.
                finish();
            }
        }
    };

    /**
     * 弹出编辑对话框，按op执行不同的动作
     */
    private MaterialEditText[] serverEdits() {
        // A new array on each call; its order must match SERVERS by ITEMS, because the loops map
        // index i to a server and an item.
        return new MaterialEditText[]{debugEtUdbPro, debugEtUdbHost, debugEtUdbPort, debugEtUdbPath,
                debugEtRestPro, debugEtRestHost, debugEtRestPort, debugEtRestPath,
                debugEtPushPro, debugEtPushHost, debugEtPushPort, debugEtPushPath,
                debugEtPayPro, debugEtPayHost, debugEtPayPort, debugEtPayPath};
    }

    /**
     * Gives DebugEditTextWatcher the current dialog's OK button.
     */
    static View access$0(DebugSettingActivity activity) {
        return activity.positiveAction;
    }

    private void showEditDialog(String title, String tips, int op) {
        MaterialDialog dialog = new MaterialDialog.Builder(this).title(title)
                .customView(R.layout.wellebex_dialog_debug_edit, false)
                .positiveText(R.string.wellebex_menu_ok).negativeText(R.string.wellebex_menu_cancel)
                .callback(new EditDialogCallback(this, op)).build();
        EditText input = (EditText) dialog.getCustomView().findViewById(R.id.debugDialogEt);
        // The text is set before the watcher is attached, so the prefilled text does not trigger
        // it.
        input.setText(tips);
        input.addTextChangedListener(new DebugEditTextWatcher(this));
        // Each new dialog replaces the stored button, so the watcher drives the latest dialog.
        positiveAction = dialog.getActionButton(MaterialDialog.DialogAction.POSITIVE);
        dialog.show();
    }


}
