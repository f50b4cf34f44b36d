/*
 * Exercises the home banner, the doctor strip and the first-run mask. The banner tests open the
 * advert page and drive its share panel, once with the share target missing and once with it
 * registered in the package manager. findByText and shownPage are static helpers that other tests
 * reuse to pick a clickable view by its text and the banner page currently on screen.
 */
package com.wellebex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;

import com.wellebex.AppTestBase;
import com.wellebex.R;
import com.wellebex.article.v1.activity.BannerAdvertActvity;
import com.wellebex.base.constant.Key;
import com.wellebex.bridge.view.CustomWebView;
import com.wellebex.ui.loopviewpager.MyViewPager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home page's banner and doctor strip, and the first-run mask over the home screen. */
public class HomeSectionsTest extends AppTestBase {

    /**
     * Depth-first: returns the first view whose only shown text equals text and that has a click
     * listener, so a cell is chosen over the bare label inside it; null when nothing matches.
     */
    public static View findByText(View root, String text) {
        if (shownTexts(root).size() == 1 && shownTexts(root).get(0).equals(text) && root.hasOnClickListeners()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findByText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The banner page that the pager shows now, or null while it moves. */
    static View shownPage(ViewGroup pager) {
        // A page is on screen when its left edge equals the pager's scroll offset. If several
        // match, the last one wins.
        View shown = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                shown = pager.getChildAt(i);
            }
        }
        return shown;
    }

    @Test
    public void bannerLoopsServerPicturesAndATapOpensItsPageWithShare() {
        Activity home = HomeTest.openHome();
        ViewGroup dots = (ViewGroup) home.findViewById(R.id.bannerIndicator);
        // Two indicator dots mean the server's two banners have loaded.
        waitFor(() -> dots.getChildCount() == 2, 50);
        ViewGroup pager = (ViewGroup) home.findViewById(R.id.bannerViewPager);
        shownPage(pager).performClick();
        Activity advert = follow(home);
        assertTrue(advert instanceof BannerAdvertActvity);
        assertTrue(shownTexts(advert).contains("老年健康讲座"));
        WebView web = ((CustomWebView) ((ViewGroup) advert.findViewById(R.id.articleContainer)).getChildAt(0)).getWebView();
        // The advert loads the page the server gave for the first banner.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/files/banner_1.html"));

        // 分享：取分享内容后打开面板，点微信（未安装）提示失败
        ((android.support.v7.widget.Toolbar) advert.findViewById(R.id.wellebexToolBar)).getMenu()
                .performIdentifierAction(R.id.articleMenuShare, 0);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 50);
        Dialog panel = ShadowDialog.getLatestDialog();
        // Nothing is installed to take the share, so tapping the item ends with the failure toast.
        findByText(panel.getWindow().getDecorView(), "微信").performClick();
        assertEquals("微信分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void secondBannersPageSharesItsOwnTitleAndPage() {
        Activity home = HomeTest.openHome();
        ViewGroup dots = (ViewGroup) home.findViewById(R.id.bannerIndicator);
        waitFor(() -> dots.getChildCount() == 2, 50);
        MyViewPager pager = (MyViewPager) home.findViewById(R.id.bannerViewPager);
        // 滑到第二张
        pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        waitFor(() -> shownPage(pager) != null);
        shownPage(pager).performClick();
        Activity advert = follow(home);
        assertTrue(shownTexts(advert).contains("冬季流感防护"));

        // 装有微信时，分享交给它的是这张轮播图的标题与网页
        ResolveInfo weixin = new ResolveInfo();
        // Registering this activity makes the package manager report an app able to take a
        // text/plain ACTION_SEND for that package, so the share proceeds.
        weixin.activityInfo = new ActivityInfo();
        weixin.activityInfo.packageName = "com.tencent.mm";
        weixin.activityInfo.name = "com.tencent.mm.ShareImgUI";
        shadowOf(advert.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage("com.tencent.mm"), weixin);
        ((android.support.v7.widget.Toolbar) advert.findViewById(R.id.wellebexToolBar)).getMenu()
                .performIdentifierAction(R.id.articleMenuShare, 0);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 50);
        findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信").performClick();
        // The share starts a send intent whose subject and text carry the second banner's title
        // and page.
        Intent sent = shadowOf(advert).getNextStartedActivity();
        assertEquals("冬季流感防护", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT), sent.getStringExtra(Intent.EXTRA_TEXT).contains("/files/banner_2.html"));
    }

    @Test
    public void doctorStripShowsServerDoctorsAndOpensDoctorDetail() {
        Activity home = HomeTest.openHome();
        AdapterView<?> strip = (AdapterView<?>) home.findViewById(R.id.mainDocLvInfo);
        // Three doctors from the server fill the strip.
        waitFor(() -> strip.getAdapter().getCount() == 3, 50);
        assertEquals(View.VISIBLE, home.findViewById(R.id.mainDocContainer).getVisibility());
        // A null view is passed; the click is identified by position 1, whose doctor id must be
        // 2002 in the started intent.
        strip.performItemClick(null, 1, 1);
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals("com.wellebex.doctor.v1.activity.DocDetailActivity", detail.getComponent().getClassName());
        assertEquals(2002, detail.getLongExtra(Key.KEY_PARAM_ID_IN_BUNDLE, 0));
        assertEquals(0, detail.getIntExtra(Key.KEY_PARAM_TYPE_IN_BUNDLE, -1));
    }

    @Test
    public void firstHomeShowsMaskPagesThatTapsTurnAway() {
        Activity home = HomeTest.openHome();
        ViewGroup decor = (ViewGroup) home.getWindow().getDecorView();
        // The mask is added last, so it sits on top as the decor's final child.
        View mask = decor.getChildAt(decor.getChildCount() - 1);
        // The first tap turns to the next mask page and keeps the mask attached; the second tap
        // removes it and records maskShown.
        mask.performClick();
        assertTrue(mask.getParent() != null);
        mask.performClick();
        assertTrue(mask.getParent() == null);
        assertTrue(home.getSharedPreferences("wellebexMainMask", 0).getBoolean("maskShown", false));
        // 再次进入首页不再显示
        home.finish();
        // A fresh MainActivity in the same test reads the same preferences, so the mask must not
        // return.
        Activity again = org.robolectric.Robolectric.buildActivity(com.wellebex.main.v2.activity.MainActivity.class).setup().get();
        ViewGroup decor2 = (ViewGroup) again.getWindow().getDecorView();
        assertFalse(decor2.getChildAt(decor2.getChildCount() - 1) instanceof android.widget.ImageView);
    }
}
