/*
 * Drives two routes through the UI to a department's detail page. One starts at the home grid's
 * navigation item and switches area with a toolbar menu action; the other starts at the hospital
 * intro's department button. Loading is asynchronous, so every step waits on shown text before
 * acting. follow then picks up the activity the previous screen started.
 */
package com.wellebex.hosinfo;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.widget.AbsListView;
import android.widget.ListView;

import com.wellebex.AppTestBase;
import com.wellebex.R;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.base.view.RefreshListView;
import com.wellebex.health.HealthTestBase;
import com.wellebex.main.HomeTest;

import org.junit.Test;

/** Department navigation: by area and category (home grid), and the area's department list (hospital intro). */
public class OffNaviTest extends AppTestBase {

    @Test
    public void areaMenuThenCategoryThenDepartmentDetail() {
        final Activity navi = HealthTestBase.openGridItem(HomeTest.openHome(), "科室导航");
        // Waits for the default area's list to load first, so the menu action cannot race that
        // first load.
        waitFor(() -> shownTexts(navi).contains("神经内科"));

        ((Toolbar) navi.findViewById(R.id.wellebexToolBar)).getMenu().performIdentifierAction(R.id.off_doc_menu_service, 0);
        waitFor(() -> shownTexts(navi).contains("东院区"));
        ListView areas = (ListView) navi.findViewById(R.id.districtLvList);
        // Position 1 picks the second area. The next wait and assert check that the list was
        // replaced: the new area's department appears and the old one's is gone.
        areas.performItemClick(areas.getChildAt(1), 1, 0);
        waitFor(() -> shownTexts(navi).contains("心内科"));
        assertFalse(shownTexts(navi).contains("神经内科"));

        // The refreshing wrapper is not itself the list, so item clicks must go to the AbsListView
        // it holds.
        AbsListView children = ((RefreshListView) navi.findViewById(R.id.offChildLv)).getListView();
        children.performItemClick(children.getChildAt(1), 1, 0);
        final Activity dept = follow(navi);
        waitFor(() -> shownTexts(dept).contains("心内科擅长高血压、冠心病。"));
    }

    @Test
    public void introDepartmentButtonListsTheAreaDepartments() {
        final Activity intro = HosInfoTest.openGridItem("医院介绍");
        waitFor(() -> shownTexts(intro).contains("三级甲等"));
        intro.findViewById(R.id.hInfoOffBtn).performClick();
        // The button starts the area list asynchronously, so follow would find nothing if called
        // before a started activity is recorded.
        waitFor(() -> shadowOf(intro).peekNextStartedActivity() != null);
        final Activity areas = follow(intro);
        waitFor(() -> shownTexts(areas).contains("东院区"));

        ListView list = (ListView) areas.findViewById(R.id.districtLvList);
        list.performItemClick(list.getChildAt(1), 1, 0);
        waitFor(() -> shownTexts(areas).contains("心内科"));
        // Checks that picking the area filtered out departments belonging to the other area.
        assertFalse(shownTexts(areas).contains("骨科"));

        AbsListView rows = ((RefreshAndMoreListView) areas.findViewById(R.id.officeLv)).getListView();
        // Position 0 of the filtered list is the department whose description the detail page must
        // show.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        final Activity dept = follow(areas);
        waitFor(() -> shownTexts(dept).contains("老年医学科负责老年多病共存的综合诊治。"));
    }
}
