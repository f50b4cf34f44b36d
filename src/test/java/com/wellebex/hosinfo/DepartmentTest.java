/*
 * Tests the departments screen opened from the home grid. Categories load from the server, the
 * first child department opens its intro, and that screen's off_det_menu_share toolbar item opens
 * the department's doctor list. The second test stops the server before opening the screen so that
 * loading fails, then restarts it on the same port and clicks the fail view to load again.
 */
package com.wellebex.hosinfo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AbsListView;

import com.wellebex.AppTestBase;
import com.wellebex.R;
import com.wellebex.base.view.RefreshListView;
import com.wellebex.main.HomeTest;

import org.junit.Test;

import server.HospitalServer;

/** Departments from the home grid: categories and their departments, a department's intro and its doctors. */
public class DepartmentTest extends AppTestBase {

    @Test
    public void categoryDepartmentDetailAndDoctors() {
        final Activity list = HosInfoTest.openGridItem("科室医生");
        waitFor(() -> shownTexts(list).contains("神经内科"));
        assertTrue(shownTexts(list).contains("外科"));
        // 骨科 must not appear, so only the served categories are shown.
        assertFalse(shownTexts(list).contains("骨科"));

        AbsListView children = ((RefreshListView) list.findViewById(R.id.offChildLv)).getListView();
        // Child 0 of the inner list is the first department, and its intro must be the 老年医学科 text.
        children.performItemClick(children.getChildAt(0), 0, 0);
        final Activity dept = follow(list);
        waitFor(() -> shownTexts(dept).contains("老年医学科负责老年多病共存的综合诊治。"));

        ((Toolbar) dept.findViewById(R.id.wellebexToolBar)).getMenu().performIdentifierAction(R.id.off_det_menu_share, 0);
        // Here the off_det_menu_share item starts the doctor list, followed as the next activity.
        final Activity doctors = follow(dept);
        waitFor(() -> shownTexts(doctors).contains("王丽"));
        assertTrue(shownTexts(doctors).contains("王建国"));
        // Only this department's doctors are listed, so a doctor from elsewhere must not appear.
        assertFalse(shownTexts(doctors).contains("张伟"));
    }

    @Test
    public void failedCategoryLoadShowsRetryThatLoadsAgain() {
        final Activity home = HomeTest.openHome();
        // The port is kept so the restarted server answers at the address the app already uses.
        int port = server.getPort();
        server.stop();
        for (View item : HomeTest.gridItems(home)) {
            if (shownTexts(item).contains("科室医生")) {
                item.performClick();
            }
        }
        final Activity list = follow(home);
        final String failText = list.getString(R.string.wellebex_base_load_fail);
        waitFor(() -> shownTexts(list).contains(failText));

        // The server is restarted before the retry click so that the reload can reach it; the
        // category names appear once it succeeds.
        server = HospitalServer.start(port);
        list.findViewById(R.id.wellebexBaseFailView).performClick();
        waitFor(() -> shownTexts(list).contains("神经内科"));
    }
}
