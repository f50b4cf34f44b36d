/*
 * Robolectric tests of global search, opened from the home toolbar's search item. A key is typed
 * and sent with the keyboard's search action. The results come in a popup grouped by kind, each
 * group with a count and a "more" link that opens a screen listing only that kind. The tests also
 * check that the typed key is kept in the history until the clear dialog is confirmed. Tapping
 * doctor and app results from these lists leads to the doctor detail screen, a toast, or the
 * search screen closing.
 */
package com.wellebex.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.wellebex.AppTestBase;
import com.wellebex.R;
import com.wellebex.base.constant.Key;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.main.HomeTest;
import com.wellebex.ui.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Global search from the home toolbar: results by kind, history kept and cleared, and more results of one kind. */
public class SearchTest extends AppTestBase {

    static View searchButton(Activity home) {
        // Walks the toolbar's children to its menu view, then to the item view whose menu id is
        // the search item. Null is returned until that view exists, which openSearch waits on.
        Toolbar toolbar = (Toolbar) home.findViewById(R.id.wellebexToolBar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ActionMenuView) {
                ActionMenuView menu = (ActionMenuView) toolbar.getChildAt(i);
                for (int j = 0; j < menu.getChildCount(); j++) {
                    View child = menu.getChildAt(j);
                    // A listener is required so the returned view is one whose performClick does
                    // something.
                    if (child instanceof ActionMenuItemView && child.hasOnClickListeners()
                            && ((ActionMenuItemView) child).getItemData().getItemId() == R.id.mainMenuSearch) {
                        return child;
                    }
                }
            }
        }
        return null;
    }

    public static Activity openSearch() {
        final Activity home = HomeTest.openHome();
        waitFor(() -> searchButton(home) != null);
        searchButton(home).performClick();
        return follow(home);
    }

    /** Types the key, presses the search key and waits for the result popup. */
    public static PopupWindow search(Activity search, String key) {
        // The popup shown before is kept so the wait compares by identity and only passes when a
        // new popup is shown.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The text field is the first child of the key-word container.
        EditText input = (EditText) ((ViewGroup) search.findViewById(R.id.searchEtKeyWord)).getChildAt(0);
        input.setText(key);
        // Sends the search action as the keyboard's search key would, which starts the search.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The popup row whose texts include the given one. */
    static View popupRow(PopupWindow popup, String text) {
        // Only rows laid out as children are searched; a missing row fails with the list's shown
        // texts.
        AbsListView list = (AbsListView) popup.getContentView().findViewById(R.id.globalSearchPhLvResult);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shownTexts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + shownTexts(list));
    }

    @Test
    public void searchShowsKindsAndKeepsHistoryUntilCleared() {
        Activity search = openSearch();
        // Before any search, no history is shown.
        assertEquals(View.GONE, search.findViewById(R.id.rl_search_history).getVisibility());

        PopupWindow popup = search(search, "王");
        assertTrue(popup.isShowing());
        // Group headers show the kind and its count, here two doctors for this key.
        assertTrue(shownTexts(popup.getContentView()).contains("医生 2"));
        assertTrue(shownTexts(popup.getContentView()).contains("王丽"));
        assertFalse(shownTexts(popup.getContentView()).contains("张伟"));

        // Closing the popup shows the history with exactly the one key searched.
        popup.dismiss();
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_tv_del).getVisibility());
        assertEquals(1, shownTexts(search.findViewById(R.id.searchContainerHistory)).size());
        assertTrue(shownTexts(search.findViewById(R.id.searchContainerHistory)).contains("王"));

        // Tapping the history area opens a confirmation dialog; its positive button clears and
        // hides the history.
        search.findViewById(R.id.rl_search_history).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(MaterialDialog.DialogAction.POSITIVE).performClick();
        assertEquals(View.GONE, search.findViewById(R.id.searchContainerHistory).getVisibility());
    }

    @Test
    public void moreListsOneKindAndOpensDoctorDetail() {
        Activity search = openSearch();
        PopupWindow popup = search(search, "科");
        // 科室与医生同列一组（4 个科室在前），弹窗只列前 3 条
        assertTrue(shownTexts(popup.getContentView()).contains("医生 8"));
        assertFalse(shownTexts(popup.getContentView()).contains("张伟"));
        // The group's "more" link opens the screen that lists only that kind.
        popupRow(popup, "医生 8").findViewById(R.id.globalSearchResultTvMore).performClick();
        final Activity more = follow(search);
        waitFor(() -> shownTexts(more).contains("张伟"));
        // The shown texts are passed as the failure message so a wrong header can be read from the
        // failure.
        assertTrue(shownTexts(more).toString(), shownTexts(more).contains("“科”的医生4条结果"));

        // The result rows sit in the list's load-more view.
        AbsListView rows = (AbsListView) ((RefreshAndMoreListView) more.findViewById(R.id.searchLvResult)).getLoadMoreView();
        // The doctor detail start is only read from the record, checked by class name and by the
        // id extra 2001 of the first doctor.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Intent next = shadowOf(more).getNextStartedActivity();
        assertEquals("com.wellebex.doctor.v1.activity.DocDetailActivity", next.getComponent().getClassName());
        assertEquals(2001L, next.getLongExtra(Key.KEY_PARAM_ID_IN_BUNDLE, 0));
    }

    @Test
    public void appsOfTheHospitalsMenusFillTheirGroup() {
        Activity search = openSearch();
        PopupWindow popup = search(search, "预约");
        // 两院首页菜单中含“预约”的：预约挂号（两院）、检查预约、体检预约
        popupRow(popup, "相关应用 4").findViewById(R.id.globalSearchResultTvMore).performClick();
        final Activity more = follow(search);
        waitFor(() -> shownTexts(more).contains("体检预约"));
        assertTrue(shownTexts(more).containsAll(java.util.Arrays.asList("“预约”的相关应用4条结果", "检查预约",
                "北京老年医院西院")));
        AbsListView rows = (AbsListView) ((RefreshAndMoreListView) more.findViewById(R.id.searchLvResult)).getLoadMoreView();
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        // Apps in the more list are not opened yet and only answer with a toast.
        assertEquals("还未实现", ShadowToast.getTextOfLatestToast());

        // 弹窗中点应用：关闭搜索页
        AbsListView list = (AbsListView) popup.getContentView().findViewById(R.id.globalSearchPhLvResult);
        View row = popupRow(popup, "检查预约");
        // The position is the child index plus the first visible position, as in
        // RegisterBookTest.clickRow.
        list.performItemClick(row, list.indexOfChild(row) + list.getFirstVisiblePosition(), 0);
        // Picking an app from the popup closes the search screen.
        assertTrue(search.isFinishing());
    }
}
