/*
 * Tests the doctor detail screen. openDoctor() reaches it by searching, expanding the doctor
 * section's more link and clicking the first row of that list. One test checks the header and the
 * schedule, then switches the area filter to its second entry and checks that both the rows and
 * the dates offered by the date filter change; dateDialogTexts() reads those dates by opening the
 * date dialog and dismissing it again. The other tests check that the share menu leads to a share
 * panel, and that following first sends the user to the login screen and, once signed in, toggles
 * the follow count between 0 and 1.
 */
package com.wellebex.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.wellebex.AppTestBase;
import com.wellebex.R;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.hosinfo.HosInfoTest;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.search.SearchTest;
import com.wellebex.ui.wheel.AbstractWheel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.List;

/** Doctor detail, reached from the search's doctor rows: header, schedule with area filter, intro, follow. */
public class DocDetailTest extends AppTestBase {

    /** Search "科", more doctors, first row (王建国). */
    static Activity openDoctor() {
        Activity search = SearchTest.openSearch();
        AbsListView list = (AbsListView) SearchTest.search(search, "科").getContentView()
                .findViewById(R.id.globalSearchPhLvResult);
        // Only the result section whose texts include the doctor count line has its more link
        // clicked. Laid-out children are read here, not adapter items, so the list must already be
        // drawn.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shownTexts(list.getChildAt(i)).contains("医生 8")) {
                list.getChildAt(i).findViewById(R.id.globalSearchResultTvMore).performClick();
            }
        }
        final Activity more = follow(search);
        waitFor(() -> shownTexts(more).contains("王建国"));
        // The rows sit in the load-more list inside RefreshAndMoreListView, and position 0 is the
        // first doctor.
        AbsListView rows = ((RefreshAndMoreListView) more.findViewById(R.id.searchLvResult)).getLoadMoreView();
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        return follow(more);
    }

    @Test
    public void detailShowsScheduleFilteredByAreaAndIntro() {
        final Activity doc = openDoctor();
        waitFor(() -> shownTexts(doc).contains("门诊楼二层") || shownTexts(doc).toString().contains("门诊楼二层"));
        assertTrue(shownTexts(doc).contains("王建国"));
        assertTrue(shownTexts(doc).contains("主任医师"));
        assertTrue(shownTexts(doc).contains("约满"));
        // LocalDate.toString gives yyyy-MM-dd, the form the date wheel is expected to list, and
        // the first area's schedule must offer tomorrow.
        String firstAreaDate = LocalDate.now().plusDays(1).toString();
        String dates = dateDialogTexts(doc);
        // The wheel's joined texts are the assert message, so a failure shows exactly which dates
        // were offered.
        assertTrue(dates, dates.contains(firstAreaDate));

        doc.findViewById(R.id.clinicFilterTvArea).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        AbstractWheel wheel = (AbstractWheel) ((ViewGroup) dialog.findViewById(R.id.multiWheelContainer)).getChildAt(0);
        // Wheel item 1 is the second area. After OK, the filter label must show its name.
        wheel.setCurrentItem(1);
        dialog.findViewById(R.id.multiWheelOk).performClick();
        assertEquals("东院区", ((TextView) doc.findViewById(R.id.clinicFilterTvArea)).getText().toString());
        waitFor(() -> !shownTexts(doc).toString().contains("门诊楼二层"));
        assertTrue(shownTexts(doc).toString().contains("东院门诊一层"));
        // Pause before the date filter is tapped again so the tap is not dropped.
        HosInfoTest.pause();
        dates = dateDialogTexts(doc);
        // After the area switch the dates come from the second area: the day after tomorrow
        // appears and tomorrow no longer does.
        assertTrue(dates, dates.contains(LocalDate.now().plusDays(2).toString()) && !dates.contains(firstAreaDate));

        ViewGroup tabs = (ViewGroup) doc.findViewById(R.id.docExtraTabContainer);
        // Tab 1 of the extra tabs shows the doctor's intro text.
        tabs.getChildAt(1).performClick();
        waitFor(() -> shownTexts(doc).contains("从事老年医学三十年。"));
    }

    /** Opens the date filter's dialog and closes it again, giving the dates it lists. */
    static String dateDialogTexts(Activity doc) {
        doc.findViewById(R.id.clinicFilterTvDate).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        AbstractWheel wheel = (AbstractWheel) ((ViewGroup) dialog.findViewById(R.id.multiWheelContainer)).getChildAt(0);
        StringBuilder texts = new StringBuilder();
        // Each wheel entry is followed by ';', so contains() on a full date string still matches a
        // single entry. The dialog is dismissed so the next filter click opens a fresh dialog.
        for (int i = 0; i < wheel.getViewAdapter().getItemsCount(); i++) {
            texts.append(wheel.getViewAdapter().getText(i)).append(';');
        }
        dialog.dismiss();
        return texts.toString();
    }

    @Test
    public void shareMenuFetchesShareInfoThenShowsThePanel() {
        final Activity doc = openDoctor();
        waitFor(() -> shownTexts(doc).contains("王建国"));
        ((Toolbar) doc.findViewById(R.id.wellebexToolBar)).getMenu().performIdentifierAction(R.id.articleMenuShare, 0);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).containsAll(List.of("微信", "取消")));
    }

    @Test
    public void followNeedsSignInThenFollowsAndUnfollows() {
        final Activity doc = openDoctor();
        final TextView follow = (TextView) doc.findViewById(R.id.docBaseFollowBtn);
        waitFor(() -> shownTexts(doc).contains("王建国"));
        // Not signed in yet, so the click starts UserLoginActivity instead of following.
        follow.performClick();
        assertEquals("com.wellebex.user.v1.activity.UserLoginActivity",
                shadowOf(doc).getNextStartedActivity().getComponent().getClassName());

        // Signs in directly through WellebexUserManager. Once that login is real, the button
        // reloads and reads 关注 0.
        WellebexUserManager.singleLogin(RuntimeEnvironment.getApplication(), "13800000001", "abc123", null, null);
        waitFor(WellebexUserManager::isUserRealLogined);
        waitFor(() -> "关注 0".equals(follow.getText().toString()));
        HosInfoTest.pause();
        // Each tap waits for the label the server returns: 已关注 1 after following, then 关注 0 after
        // unfollowing. The pause between taps keeps the second tap from being dropped.
        follow.performClick();
        waitFor(() -> "已关注 1".equals(follow.getText().toString()));
        HosInfoTest.pause();
        follow.performClick();
        waitFor(() -> "关注 0".equals(follow.getText().toString()));
        assertFalse(shownTexts(doc).contains("已关注 1"));
    }
}
