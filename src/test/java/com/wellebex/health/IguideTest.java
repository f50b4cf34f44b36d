/*
 * Tests the symptom guide opened from the home grid. The first test walks from the body part list
 * to a symptom, a finer symptom and the department result, then finishes the finer-symptom screen
 * and expects the symptom screen to stay open. The second taps the head on the body figure,
 * mapping image coordinates to view coordinates, and picks a finer part from the popup. The third
 * flips the sex switch and checks the button selection and the label.
 */
package com.wellebex.health;


import com.wellebex.ui.medclientuikit.BodyPartView;
import android.widget.ListView;
import android.view.ViewGroup;
import android.view.MotionEvent;
import android.os.SystemClock;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.AdapterView;

import com.wellebex.R;
import com.wellebex.hosinfo.HosInfoTest;
import com.wellebex.main.HomeTest;

import org.junit.Test;

/** Symptom guide from the home grid: body part, symptom, finer symptom, departments. */
public class IguideTest extends HealthTestBase {

    @Test
    public void partThenSymptomThenSubSymptomGivesDepartmentsAndBackGoesUpOneLevel() {
        Activity guide = openGridItem(HomeTest.openHome(), "智能导诊");
        // 第二个页签：部位列表，选中时加载
        ((ViewGroup) ((ViewGroup) guide.findViewById(R.id.iguideTabIndicator)).getChildAt(0)).getChildAt(1).performClick();
        // The part list loads only when its tab is selected, so wait for its four rows before
        // tapping.
        AdapterView<?> parts = (AdapterView<?>) guide.findViewById(R.id.bselectListView);
        waitFor(() -> parts.getCount() == 4, 100);
        tapRow(parts, "头部");
        Activity check = follow(guide);
        waitFor(() -> shownTexts(check).contains("头晕"));
        tapRow((AdapterView<?>) check.findViewById(R.id.sicknessListView), "头痛");
        // Tapping 头痛 adds finer symptoms to the same list instead of opening a screen. The pause
        // lets the next tap on that list register.
        waitFor(() -> shownTexts(check).contains("偏头痛"), 100);
        HosInfoTest.pause();
        tapRow((AdapterView<?>) check.findViewById(R.id.sicknessListView), "偏头痛");
        Activity result = follow(check);
        waitFor(() -> shownTexts(result).contains("神经内科"));
        assertTrue(shownTexts(result).contains("本部院区"));

        // 返回：细分症状页回到症状页
        check.finish();
        // isFinishing staying false shows the finish call was turned into going up one level, back
        // to the symptom list.
        waitFor(() -> shownTexts(check).contains("头晕"), 100);
        assertTrue(!check.isFinishing());
    }

    @Test
    public void tapOnTheBodyFigureListsFinerPartsAndOpensTheirSymptoms() {
        Activity guide = openGridItem(HomeTest.openHome(), "智能导诊");
        BodyPartView figure = (BodyPartView) guide.findViewById(R.id.iguide_fore_bpv);
        // 50, 15 is a point in the figure image's own coordinates. mapPoints rewrites the array in
        // place into view coordinates through the image matrix, so the tap lands on the head at
        // any scale.
        float[] head = {50, 15}; // 头部，图片坐标
        figure.getImageMatrix().mapPoints(head);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make one tap.
        figure.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, head[0], head[1], 0));
        figure.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, head[0], head[1], 0));
        waitFor(() -> shadowOf(guide.getApplication()).getLatestPopupWindow() != null, 100);
        // The popup's content is a group, and its first child is the finer part list, expected to
        // hold two parts for the head.
        ListView fine = (ListView) ((ViewGroup) shadowOf(guide.getApplication()).getLatestPopupWindow().getContentView())
                .getChildAt(0);
        waitFor(() -> fine.getCount() == 2);
        tapRow(fine, "眼");
        Activity check = follow(guide);
        waitFor(() -> shownTexts(check).contains("眼睛干涩"));
    }

    @Test
    public void theSexSwitchTurnsTheFigureToTheOtherSex() {
        Activity guide = openGridItem(HomeTest.openHome(), "智能导诊");
        ViewGroup flipper = (ViewGroup) guide.findViewById(R.id.iguide_sex_flipper);
        assertTrue(shownTexts(flipper).contains("男"));
        // Child 1 of the flipper switches to the other sex.
        flipper.getChildAt(1).performClick();
        assertTrue(guide.findViewById(R.id.iguide_female_btn).isSelected());
        assertTrue(!guide.findViewById(R.id.iguide_male_btn).isSelected());
        assertTrue(shownTexts(flipper).contains("女"));
    }
}
