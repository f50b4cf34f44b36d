/*
 * Drives the department schedule screen reached from a department row of the search, and checks
 * that its title spinner and area wheel filter the rows. The test searches, clicks the first
 * adapter item whose data is a DeptSearchRes, then measures the schedule with rows(). Both pick()
 * and the area dialog change a filter, and each change is followed by waitFor on the new row count
 * because the list reloads after the click returns.
 */
package com.wellebex.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.wellebex.AppTestBase;
import com.wellebex.R;
import com.wellebex.hosinfo.HosInfoTest;
import com.wellebex.netbus.v1.response.main.DeptSearchRes;
import com.wellebex.search.SearchTest;
import com.wellebex.ui.wheel.AbstractWheel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/** Department schedule, opened from a department row of the search: rows by doctor, title and area filters. */
public class DeptDetailTest extends AppTestBase {

    /**
     * Counts exact matches of the fixture doctor's name among the shown texts, so each schedule
     * row for that doctor adds one: 2 with no filter, 0 under the third title, 1 in the second
     * area.
     */
    static int rows(Activity dept) {
        return Collections.frequency(shownTexts(dept), "王建国");
    }

    /** Opens the spinner's list and picks the item. */
    static void pick(Activity dept, int spinnerId, int index) {
        // Pause first so that a spinner click right after the previous tap is not swallowed.
        HosInfoTest.pause();
        dept.findViewById(spinnerId).performClick();
        // The spinner's list shows up as the application's newest popup window, so index is a
        // position in that popup's adapter.
        AbsListView items = (AbsListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView();
        items.performItemClick(null, index, index);
    }

    @Test
    public void departmentScheduleFiltersByTitleAndArea() {
        Activity search = SearchTest.openSearch();
        AbsListView list = (AbsListView) SearchTest.search(search, "老年").getContentView()
                .findViewById(R.id.globalSearchPhLvResult);
        // Search results mix row types, so only the first item whose data is a DeptSearchRes is
        // clicked, and it is clicked by adapter position.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof DeptSearchRes) {
                list.performItemClick(null, i, i);
                break;
            }
        }
        final Activity dept = follow(search);
        assertTrue(shownTexts(dept).contains("老年医学科"));
        waitFor(() -> rows(dept) == 2);

        // Title entry 2 is expected to read 主治医师, which matches no schedule row, so the count
        // drops to 0; entry 0 brings back both rows.
        pick(dept, R.id.offSchSpnTitle, 2);
        assertEquals("主治医师", ((TextView) dept.findViewById(R.id.offSchSpnTitle)).getText().toString());
        waitFor(() -> rows(dept) == 0);
        pick(dept, R.id.offSchSpnTitle, 0);
        waitFor(() -> rows(dept) == 2);

        HosInfoTest.pause();
        dept.findViewById(R.id.clinicFilterTvArea).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AbstractWheel) ((ViewGroup) dialog.findViewById(R.id.multiWheelContainer)).getChildAt(0)).setCurrentItem(1);
        dialog.findViewById(R.id.multiWheelOk).performClick();
        waitFor(() -> rows(dept) == 1);
        assertTrue(shownTexts(dept).contains("东院区"));
    }
}
