/*
 * Tests the health wiki opened from the home grid. openArticle() walks from a board to the module
 * list, where it checks that the search filter narrows the list to one module and that clearing it
 * restores the list, then on to the module's tabs and its first article. Several tests build on
 * that: share asks for sign-in when signed out, and when signed in the share panel toggles follow,
 * the font slider resizes the article and the followed article appears under the user's list.
 * Other tests check that a category tab lists its article, and that search shows hot words and
 * module sections with a more link and keeps the typed word.
 */
package com.wellebex.health;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import com.wellebex.wiki.v1.activity.MyWikiListActivity;
import android.widget.TextView;
import android.view.MotionEvent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.wellebex.R;
import com.wellebex.main.HomeTest;
import com.wellebex.ui.edittext.CustomEditText;
import com.wellebex.user.AccountTest;
import com.wellebex.wiki.v1.activity.WikiArticleDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Wiki from the home grid: boards, modules, article tabs, detail, follow and favourites, search. */
public class WikiTest extends HealthTestBase {

    /**
     * Runs a toolbar menu item by id, as if the user had chosen it.
     */
    static void menu(Activity a, int id) {
        ((Toolbar) a.findViewById(R.id.wellebexToolBar)).getMenu().performIdentifierAction(id, 0);
    }

    /** Board "孕产保健", module "孕期营养", its tabs, then the first article. */
    public static Activity openArticle(Activity home) {
        Activity main = openGridItem(home, "健康百科");
        waitFor(() -> shownTexts(main).contains("慢病防治"));
        tapRow((AdapterView<?>) main.findViewById(R.id.wikiMainGvContainer), "孕产保健");
        Activity modules = follow(main);
        waitFor(() -> shownTexts(modules).contains("孕期营养"));
        AdapterView<?> moduleList = (AdapterView<?>) modules.findViewById(R.id.wikiModuleLvContainer);
        ((CustomEditText) modules.findViewById(R.id.wikiModuleRtSearch)).setText("产前");
        // The count is read straight after typing, so the filter must apply as soon as the text is
        // set. Typing 产前 leaves one module.
        assertEquals(1, moduleList.getCount());
        ((CustomEditText) modules.findViewById(R.id.wikiModuleRtSearch)).setText("");
        tapRow(moduleList, "孕期营养");
        Activity tabs = follow(modules);
        waitFor(() -> shownTexts(tabs).contains("孕早期为什么要补充叶酸"), 100);
        // The tab strip must show the whole-list tab plus both stage categories.
        assertTrue(shownTexts(tabs).containsAll(java.util.List.of("分类显示", "孕早期", "孕晚期")));
        AdapterView<?> list = (AdapterView<?>) tabs.findViewById(R.id.wellebexBaseList);
        tapRow(list, "孕早期为什么要补充叶酸");
        Activity detail = follow(tabs);
        waitFor(() -> shownTexts(detail).contains("适用人群"));
        return detail;
    }

    @Test
    public void prenatalModuleListsItsArticle() {
        Activity main = openGridItem(HomeTest.openHome(), "健康百科");
        tapRow((AdapterView<?>) main.findViewById(R.id.wikiMainGvContainer), "孕产保健");
        Activity modules = follow(main);
        tapRow((AdapterView<?>) modules.findViewById(R.id.wikiModuleLvContainer), "产前检查");
        Activity tabs = follow(modules);
        waitFor(() -> shownTexts(tabs).contains("第一次产检查什么"), 100);
        // 分类页“首次产检”也列出它
        com.wellebex.main.HomeSectionsTest.findByText(tabs.findViewById(R.id.wikiArticleTabView), "首次产检").performClick();
        // FragmentPagerAdapter tags its pages android:switcher:<pager id>:<position>, so this tag
        // finds page 1. The wait also needs that page's view to exist before its texts can be
        // read.
        waitFor(() -> {
            android.support.v4.app.Fragment page = ((android.support.v4.app.FragmentActivity) tabs)
                    .getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.wikiArticleViewPager + ":1");
            return page != null && page.getView() != null && shownTexts(page.getView()).contains("第一次产检查什么");
        }, 100);
    }

    @Test
    public void boardsModulesTabsAndDetailAskSignInToShare() {
        Activity detail = openArticle(HomeTest.openHome());
        assertTrue(shownTexts(detail).contains("孕早期为什么要补充叶酸"));
        menu(detail, R.id.wellebex_menu_share);
        // Signed out, share only shows a toast asking the user to sign in.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signedInFollowFromTheSharePanelFontSizeAndFavourites() {
        Activity home = AccountTest.signIn(AccountTest.PHONE, AccountTest.PSW);
        WikiArticleDetailActivity detail = (WikiArticleDetailActivity) openArticle(home);
        menu(detail, R.id.wellebex_menu_share);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // The panel is the decor view of the dialog's window. Its follow button changes from 关注 to
        // 取消关注 only after the request returns, hence the waits.
        View panel = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitFor(() -> shownTexts(panel).contains("关注"));
        AccountTest.tap(panel.findViewById(R.id.wiki_article_detail_share_fav_btn));
        waitFor(() -> shownTexts(panel).contains("取消关注"));

        AccountTest.tap(panel.findViewById(R.id.wiki_article_detail_share_font_btn));
        // The font button opens a new dialog that holds the slider.
        ViewGroup slider = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.articleFontSliderContainer);
        // 滑到最右一档：文章按新字号重排
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10000, 1, 0));
        assertTrue(slider.getChildAt(4).isSelected());
        TextView title = (TextView) ((ViewGroup) detail.findViewById(R.id.wellebexWholeView)).getChildAt(0);
        // getTextSize is in pixels, so dividing by scaledDensity gives sp; the title must be 26 sp
        // within 0.1.
        assertEquals(26, title.getTextSize() / detail.getResources().getDisplayMetrics().scaledDensity, 0.1);

        detail.finish();
        Activity main = openGridItem(home, "健康百科");
        // The mine item only queues an intent. The test builds MyWikiListActivity from that intent
        // so that it can drive the screen's lifecycle itself and destroy it at the end.
        menu(main, R.id.wiki_menu_mine);
        // 收藏页监听登录状态：测试结束前销毁，注销监听
        ActivityController<MyWikiListActivity> controller = Robolectric.buildActivity(MyWikiListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        waitFor(() -> shownTexts(controller.get()).contains("孕早期为什么要补充叶酸"));
        controller.pause().stop().destroy();
    }

    @Test
    public void searchShowsHotWordsResultsByModuleAndKeepsHistory() {
        Activity main = openGridItem(HomeTest.openHome(), "健康百科");
        menu(main, R.id.wiki_menu_search);
        Activity search = follow(main);
        waitFor(() -> shownTexts(search).contains("血压"));

        // The keyword field is a group, and its first child is the EditText that takes the text.
        EditText edit = (EditText) ((ViewGroup) search.findViewById(R.id.wikiSearchEtKeyWord)).getChildAt(0);
        edit.setText("孕");
        // IME_ACTION_SEARCH runs the search as the keyboard's search key would, and the results
        // appear in a popup.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> shadowOf(search.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(search.getApplication()).getLatestPopupWindow();
        ListView results = (ListView) popup.getContentView();
        // Three result rows are expected. Row 0 is a module section, built from the adapter so
        // that its more link can be clicked.
        waitFor(() -> results.getCount() == 3);
        View section = results.getAdapter().getView(0, null, results);
        assertTrue(shownTexts(section).containsAll(java.util.List.of("孕期营养", "更多")));
        section.findViewById(R.id.wikiSearchResultTvMore).performClick();
        Activity all = follow(search);
        waitFor(() -> shownTexts(all).contains("孕晚期控制体重"));
        // Back on the search screen, the keyword 孕 is still shown.
        assertTrue(shownTexts(search).contains("孕"));
    }
}
