package com.wellebex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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
        Activity welcome = StartTest.runSplash();
        assertTrue(welcome instanceof WelcomeActivity);
        welcome.findViewById(R.id.welcomeBtnSkip).performClick();
        return follow(welcome);
    }

    /** The grid's items, the views that hold a title, in order. */
    public static List<View> gridItems(Activity home) {
        List<View> items = new ArrayList<>();
        ViewGroup grid = (ViewGroup) home.findViewById(R.id.mainNaviContainer);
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
        assertEquals(3, bar.getChildCount());
        assertTrue(shownTexts(bar).contains(home.getString(R.string.wellebex_main_tab_home)));

        List<View> items = gridItems(home);
        assertEquals(9, items.size());
        assertEquals("预约挂号", shownTexts(items.get(0)).get(0));

        // 没有配置界面的 appCode 提示功能开发中
        new NaviItemOnClickListener((WellebexBaseActivity) home, "noSuchModule", "0", null, "?").onClick(items.get(0));
        assertEquals(home.getString(R.string.wellebex_base_developing), ShadowToast.getTextOfLatestToast());
    }
}
