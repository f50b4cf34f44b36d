/*
 * Tests the home screen and offers shared helpers that reach it. openHome runs the splash, swipes
 * through the guide and enters. swipeLeft fakes a finger drag, and gridItems collects the grid's
 * titled cells. The test checks the bottom tabs, the nine grid items from the server's menu, and
 * the toast for a module code with no screen.
 */
package com.wellebex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.AppTestBase;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.main.v1.listener.NaviItemOnClickListener;
import com.wellebex.main.v1.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The home screen: bottom tabs from the raw config, the home grid from the server's menu. */
public class HomeTest extends AppTestBase {

    public static Activity openHome() {
        // On a first run the splash leads to the guide, not to the home screen.
        Activity welcome = StartTest.runSplash();
        assertTrue(welcome instanceof WelcomeActivity);
        return enterFromGuide(welcome);
    }

    /** Swipes the guide to its last page as a finger does, then taps the 立即体验 button shown there. */
    public static Activity enterFromGuide(Activity welcome) {
        ViewPager pager = (ViewPager) welcome.findViewById(R.id.welcomeViewPager);
        // With n guide pages it swipes n - 1 times, and each swipe must advance exactly one page.
        for (int page = 1; page < pager.getAdapter().getCount(); page++) {
            swipeLeft(pager);
            assertEquals(page, pager.getCurrentItem());
        }
        View enter = welcome.findViewById(R.id.welcomeBtnSkip);
        // The enter button is shown only on the last page.
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        return follow(welcome);
    }

    /** A finger drags across the view from right to left. */
    static void swipeLeft(View view) {
        // Drags from 90% to 10% of the width at mid-height. Four moves, 20 ms apart, go to 0.7w,
        // 0.5w, 0.3w and 0.1w, and the up comes at 100 ms, fast enough to fling one page. The main
        // looper is then idled so the pager settles before the page is checked.
        int w = view.getWidth(), y = view.getHeight() / 2;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.9f, y, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, w * (0.9f - 0.2f * i), y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, w * 0.1f, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The grid's items, the views that hold a title, in order. */
    public static List<View> gridItems(Activity home) {
        List<View> items = new ArrayList<>();
        ViewGroup grid = (ViewGroup) home.findViewById(R.id.mainNaviContainer);
        // Non-group rows are skipped, and so are cells that show no text, so only titled items are
        // counted, in row order.
        for (int r = 0; r < grid.getChildCount(); r++) {
            if (grid.getChildAt(r) instanceof ViewGroup) {
                ViewGroup row = (ViewGroup) grid.getChildAt(r);
                for (int c = 0; c < row.getChildCount(); c++) {
                    if (!shownTexts(row.getChildAt(c)).isEmpty()) {
                        items.add(row.getChildAt(c));
                    }
                }
            }
        }
        return items;
    }

    @Test
    public void homeShowsTabAndServerMenuAndAnUnmappedCodeSaysDeveloping() {
        Activity home = openHome();
        ViewGroup bar = (ViewGroup) home.findViewById(R.id.mainBarGroup);
        // Three tabs, with the home tab's title among them.
        assertEquals(3, bar.getChildCount());
        assertTrue(shownTexts(bar).contains(home.getString(R.string.wellebex_main_tab_home)));

        List<View> items = gridItems(home);
        assertEquals(9, items.size());
        assertEquals("预约挂号", shownTexts(items.get(0)).get(0));

        // 没有配置界面的 appCode 提示功能开发中
        new NaviItemOnClickListener((WellebexBaseActivity) home, "noSuchModule", "0", null, "?").onClick(items.get(0));
        // An appCode with no matching screen shows the developing toast instead of opening
        // anything.
        assertEquals(home.getString(R.string.wellebex_base_developing), ShadowToast.getTextOfLatestToast());
    }
}
