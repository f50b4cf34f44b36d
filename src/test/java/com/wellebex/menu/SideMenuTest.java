/*
 * Tests the home screen's side drawer. openMenuItem, also used by other tests, opens the drawer,
 * clicks the first item whose subtree shows a given title, and opens the screen it started. One
 * test checks the version line, sign-in entry, item titles and the two phone rows. The other makes
 * the installed version older so that an update dialog appears. It then follows the download to an
 * install intent and queries its content address for a non-empty size.
 */
package com.wellebex.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.wellebex.AppTestBase;
import com.wellebex.R;
import com.wellebex.main.HomeTest;
import com.wellebex.ui.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The side menu in the home screen's drawer: version, sign-in prompt, phones, upgrade check. */
public class SideMenuTest extends AppTestBase {

    /** Opens the home screen's drawer and taps the menu item with that title (taps count 0.5 s apart). */
    public static Activity openMenuItem(Activity home, String title) {
        try {
            // 550 ms of wall-clock time leaves a margin over the half-second interval between
            // counted taps.
            Thread.sleep(550);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        DrawerLayout drawer = (DrawerLayout) home.findViewById(R.id.mainDrawerLayout);
        // Without animation the drawer is open at once, so its items can be searched right away.
        drawer.openDrawer(Gravity.START, false);
        ViewGroup items = (ViewGroup) home.findViewById(R.id.menuItemContainer);
        for (int i = 0; i < items.getChildCount(); i++) {
            // An item matches if any visible text in its subtree equals the title; the first match
            // wins.
            if (shownTexts(items.getChildAt(i)).contains(title)) {
                items.getChildAt(i).performClick();
                return follow(home);
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    @Test
    public void drawerShowsVersionSignInPromptAndHospitalPhones() {
        Activity home = HomeTest.openHome();
        DrawerLayout drawer = (DrawerLayout) home.findViewById(R.id.mainDrawerLayout);
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(Gravity.START));
        drawer.openDrawer(Gravity.START, false);
        ListView phones = (ListView) home.findViewById(R.id.menuPhoneLv);
        // Waits for exactly two phone rows from the server, moving the clock 50 ms each round.
        waitFor(() -> phones.getAdapter() != null && phones.getAdapter().getCount() == 2, 50);
        List<String> texts = shownTexts(home.findViewById(R.id.mainMenuFrame));
        assertTrue(texts.toString(), texts.contains("当前版本 2.1.0"));
        assertTrue(texts.contains("登录/注册"));
        assertTrue(texts.containsAll(List.of("关于我们", "意见反馈", "使用帮助", "推荐有奖", "检查更新")));
        // A fresh row view is built from the adapter, so it does not depend on which rows are laid
        // out.
        View first = phones.getAdapter().getView(0, null, phones);
        assertEquals(List.of("预约咨询", "010-83970001", "8:00-17:00"), shownTexts(first));

        home.findViewById(R.id.menuUserContainer).performClick();
        // While signed out, the user area starts the login screen; only its class name is checked.
        assertEquals("com.wellebex.user.v1.activity.UserLoginActivity",
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void olderVersionGetsUpdateDialogThenDownloadsAndOpensInstaller() {
        // The installed version is lowered before the home screen opens, below the 2.1.0 offered
        // in the dialog.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "2.0.0";
        Activity home = HomeTest.openHome();
        // The dialog must both be a MaterialDialog and be showing before it is read.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ShadowDialog.getLatestDialog().isShowing(), 50);
        MaterialDialog update = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(shownTexts(update.getWindow().getDecorView()).containsAll(List.of("新版本 2.1.0", "新增首页医生推荐")));
        update.getActionButton(MaterialDialog.DialogAction.POSITIVE).performClick();
        waitFor(() -> {
            Intent next = shadowOf(home).peekNextStartedActivity();
            // peek leaves the intent queued, so getNextStartedActivity below returns the same one.
            return next != null && Intent.ACTION_VIEW.equals(next.getAction());
        }, 50);
        Intent install = shadowOf(home).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // the installer, another app, reads the download through a content address
        assertEquals("content", install.getData().getScheme());
        // The cursor is closed by try-with-resources; a SIZE above 0 shows the downloaded file is
        // not empty.
        try (android.database.Cursor apk = home.getContentResolver().query(install.getData(), null, null, null, null)) {
            assertTrue(apk.moveToFirst() && apk.getLong(apk.getColumnIndexOrThrow(android.provider.OpenableColumns.SIZE)) > 0);
        }
    }
}
