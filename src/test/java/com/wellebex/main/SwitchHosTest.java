/*
 * Checks switching hospitals from the home title. A popup list sets the hospital id to "2" and
 * restarts at the splash, which reloads that hospital's menu, banners and doctors. The second
 * hospital's menu has more modules than fit the nine-slot grid, so the last slot opens a page with
 * the rest. A web item there loads its address in the module web screen. openSecondHospital is the
 * shared path to that second home screen.
 */
package com.wellebex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.wellebex.AppTestBase;
import com.wellebex.R;
import com.wellebex.article.v1.activity.ModuleAdvertActivity;
import com.wellebex.bridge.view.CustomWebView;
import com.wellebex.main.v1.activity.ModuleMoreActivity;
import com.wellebex.main.v1.activity.SplashActivity;
import com.wellebex.netbus.v1.manager.WellebexServerManager;

import org.junit.Test;

import java.util.List;

/** Switching hospital from the home title; the other hospital's larger menu gets a "more" page. */
public class SwitchHosTest extends AppTestBase {

    /** From the start, picks 北京老年医院西院 from the home title; its home screen. */
    public static Activity openSecondHospital() {
        Activity home = HomeTest.openHome();
        home.findViewById(R.id.mainTvTitle).performClick();
        // Tapping the title opens a popup whose content holds the hospital list as its first
        // child.
        PopupWindow popup = shadowOf(home.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) ((android.view.ViewGroup) popup.getContentView()).getChildAt(0);
        // Position 1 picks the second hospital; the server manager's hospital id must then be "2".
        list.performItemClick(null, 1, 1);
        assertEquals("2", WellebexServerManager.getWellebexHosId());

        // The switch restarts at the splash, which reloads data for the new hospital before the
        // home screen.
        Activity splash = follow(home);
        assertTrue(splash instanceof SplashActivity);
        waitFor(splash::isFinishing, 200);
        return follow(splash);
    }

    @Test
    public void pickingAnotherHospitalReloadsItsMenuWhoseRestIsUnderMore() {
        Activity home2 = openSecondHospital();
        assertTrue(shownTexts(home2).contains("北京老年医院-西院"));
        List<View> items = HomeTest.gridItems(home2);
        assertEquals(9, items.size());
        // The grid is capped at nine, with 更多 in the last slot holding the rest.
        assertEquals("更多", shownTexts(items.get(8)).get(0));

        items.get(8).performClick();
        Activity more = follow(home2);
        assertTrue(more instanceof ModuleMoreActivity);
        assertTrue(shownTexts(more).containsAll(List.of("体检预约", "孕期助手", "健康资讯")));

        // 网页项由模块网页界面打开
        ((android.view.ViewGroup) more.findViewById(R.id.moreNaviGroup)).getChildAt(2).performClick();
        // The third entry of the more page is a web item; it opens the module web screen, not a
        // native one.
        Activity web = follow(more);
        assertTrue(web instanceof ModuleAdvertActivity);
        WebView view = ((CustomWebView) ((android.view.ViewGroup) web.findViewById(R.id.articleContainer)).getChildAt(0)).getWebView();
        // The address is loaded exactly as the menu gave it.
        assertEquals("https://health.example/news", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void secondHospitalShowsItsBannerAndDoctors() {
        Activity home2 = openSecondHospital();
        AdapterView<?> strip = (AdapterView<?>) home2.findViewById(R.id.mainDocLvInfo);
        // The adapter can be null before the first load, hence the null check.
        waitFor(() -> strip.getAdapter() != null && strip.getAdapter().getCount() == 1, 50);
        assertEquals(View.VISIBLE, home2.findViewById(R.id.mainDocContainer).getVisibility());
        assertTrue(shownTexts(strip).contains("陈静"));

        // One indicator dot means the second hospital has a single banner.
        waitFor(() -> ((ViewGroup) home2.findViewById(R.id.bannerIndicator)).getChildCount() == 1, 50);
        ViewGroup pager = (ViewGroup) home2.findViewById(R.id.bannerViewPager);
        HomeSectionsTest.shownPage(pager).performClick();
        Activity advert = follow(home2);
        assertTrue(shownTexts(advert).contains("西院康复门诊开诊"));
    }
}
