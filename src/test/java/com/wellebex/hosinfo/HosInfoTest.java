/*
 * Tests the hospital intro screen opened from the home grid, and holds two helpers used across the
 * test package. openGridItem() opens a new home and clicks the first grid cell that shows a title.
 * pause() is used before a tap that would come too soon after the last one. The test checks the
 * intro texts, the hospital detail and the area list opened by the department button.
 */
package com.wellebex.hosinfo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.wellebex.AppTestBase;
import com.wellebex.R;
import com.wellebex.main.HomeTest;

import org.junit.Test;

/** Hospital intro from the home grid: intro, detail, and the area list behind the department button. */
public class HosInfoTest extends AppTestBase {

    public static Activity openGridItem(String title) {
        // Each call opens a new home, so callers always start from a fresh screen; a title with no
        // matching cell fails the test.
        Activity home = HomeTest.openHome();
        for (View item : HomeTest.gridItems(home)) {
            if (shownTexts(item).contains(title)) {
                item.performClick();
                return follow(home);
            }
        }
        throw new AssertionError("no grid item " + title);
    }

    /** Lets the debounced click listeners accept the next tap. */
    public static void pause() {
        try {
            // The wait is 600 ms. An interrupt is turned into an AssertionError, so the test fails
            // instead of going on too early.
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void introOpensDetailAndAreas() {
        final Activity intro = openGridItem("医院介绍");
        waitFor(() -> shownTexts(intro).contains("三级甲等"));
        assertTrue(shownTexts(intro).contains("北京老年医院"));

        intro.findViewById(R.id.hInfoHosBtn).performClick();
        Activity detail = follow(intro);
        assertTrue(shownTexts(detail).contains("北京市海淀区温泉路118号"));

        // The intro's hospital button was just tapped, so wait before tapping the department
        // button. The area screen is started after the click, hence polling
        // peekNextStartedActivity.
        pause();
        intro.findViewById(R.id.hInfoOffBtn).performClick();
        waitFor(() -> shadowOf(intro).peekNextStartedActivity() != null);
        Activity areas = follow(intro);
        waitFor(() -> shownTexts(areas).contains("东院区"));
        assertTrue(shownTexts(areas).contains("本部院区"));
    }
}
