/*
 * Shows one wiki article and lets the user follow or unfollow it, change its font size and share
 * it. initLayout builds the custom share view and the config that renders the article, then
 * requests the article. The article's listener renders the text and triggers a follow-status
 * check, whose listener sets the follow button. Network callbacks live in package-level listener
 * classes, which reach private state through the static accessors below. The follow button is
 * disabled during a status check or unfollow request, and setFollowStatus or setUnFollowStatus
 * enables it again.
 */
package com.wellebex.wiki.v1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.app.CoreContext;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.core.util.AppUtils;
import com.wellebex.core.util.CoreToast;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.NetBus;
import com.wellebex.netbus.v1.response.menu.MenuShareRes;
import com.wellebex.netbus.v1.service.WikiService;
import com.wellebex.umeng.manager.ShareContentManager;
import com.wellebex.wiki.R;
import com.wellebex.wiki.v1.config.WikiArticleDetailConfig;
import com.wellebex.wiki.v1.constants.WikiConstant;
import com.wellebex.wiki.v1.dialog.WikiArticleFontSetDialog;

public class WikiArticleDetailActivity extends WellebexBaseActivity
        implements IUserStatusListener {

    /**
     * Read from the launch intent; zero when the extra is absent.
     */
    private long wikiBoardId;

    /**
     * A zero value makes initBundle close the screen.
     */
    private long articleId;

    private String articleName;

    private View wikiArticleShareFavBtn;

    private TextView wikiArticleShareFavText;

    private View wikiArticleShareFontBtn;

    /**
     * Null until a share info request returns a result; kept afterwards so later share clicks skip
     * the request.
     */
    private MenuShareRes wikiArticleShareInfo;

    private WikiArticleDetailConfig articleDetailConfig;

    private ShareContentManager shareContentManager;

    private View customShareView;

    /**
     * Screen size class from AppUtils, later replaced by the size chosen in the font dialog, and
     * passed to that dialog as its starting value.
     */
    private int dimenSuit;

    /**
     * The follow state as last applied by setFollowStatus or setUnFollowStatus; the fav button
     * click reads it to choose between follow and unfollow.
     */
    private boolean isFocused = false;


    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private LinearLayout wellebexWholeView;

    // 分享点击事件
    OnClickEffectiveListener shareViewBtnClickListener = new OnClickEffectiveListener() {
        @Override
        public void onClickEffective(View view) {
            int i = view.getId();
            // Both buttons of the custom share view use this listener and are told apart by view
            // id.
            if (i == R.id.wiki_article_detail_share_fav_btn) {
                // 收藏
                if (isFocused) {
                    unFollowArticle();
                } else {
                    followArticle();
                }

            } else if (i == R.id.wiki_article_detail_share_font_btn) {
                // The dialog starts from the current size; WikiArticleFontSizeListener writes the
                // new size back to the activity and to the article config.
                WikiArticleFontSetDialog fontSetDialog = new WikiArticleFontSetDialog(mContext, dimenSuit);
                fontSetDialog.setArticleFontSizeChageListener(
                        new WikiArticleFontSizeListener(WikiArticleDetailActivity.this));
                fontSetDialog.show();
            }

        }
    };

    // Menu分享点击事件
    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Sharing requires login: a logged-out user gets a toast, is sent to the login screen,
            // and the click is reported as not handled.
            if (!CoreContext.isLogin()) {
                CoreToast.showMessage(mContext, getString(R.string.please_login));
                NetBus.getInstance().gotoLoginActivity(WikiArticleDetailActivity.this);
                return false;
            }
            if (shareContentManager == null) {
                shareContentManager = new ShareContentManager(WikiArticleDetailActivity.this);
            }

            // 首次分享先获取分享信息
            if (wikiArticleShareInfo == null) {
                WikiService wikiService = new WikiService(WikiArticleDetailActivity.this.toString());
                // The share itself is done by WikiArticleShareInfoListener once the info arrives,
                // and that listener also stores the info here for later clicks.
                wikiService.getWikiShareInfo(articleId,
                        new WikiArticleShareInfoListener(WikiArticleDetailActivity.this),
                        WikiArticleDetailActivity.this);
                return true;
            }
            shareContentManager.doShare(wikiArticleShareInfo.getSharetitle(), wikiArticleShareInfo.getSharecontent(),
                    wikiArticleShareInfo.getSharelogo(), wikiArticleShareInfo.getShareurl(), customShareView, true);
            return true;
        }
    };

    // 供同包回调类访问
    static void endProgressOf(WikiArticleDetailActivity activity) {
        activity.endProgress();
    }

    static View setViewByStatusOf(WikiArticleDetailActivity activity, int status) {
        return activity.setViewByStatus(status);
    }

    /**
     * These three wrap the base class's protected view-status constants for the package-level
     * listeners, which are not subclasses and live in another package.
     */
    static int successViewStatus() {
        return SUCCESS_VIEW;
    }

    static int emptyViewStatus() {
        return EMPTY_VIEW;
    }

    static int failViewStatus() {
        return FAIL_VIEW;
    }

    static View getCustomShareView(WikiArticleDetailActivity activity) {
        return activity.customShareView;
    }

    static ShareContentManager getShareContentManager(WikiArticleDetailActivity activity) {
        return activity.shareContentManager;
    }

    static void setShareInfo(WikiArticleDetailActivity activity, MenuShareRes shareInfo) {
        activity.wikiArticleShareInfo = shareInfo;
    }

    static WikiArticleDetailConfig getArticleDetailConfig(WikiArticleDetailActivity activity) {
        return activity.articleDetailConfig;
    }

    static void setDimenSuit(WikiArticleDetailActivity activity, int dimenSuit) {
        activity.dimenSuit = dimenSuit;
    }

    static void getWikiArticleDetailOf(WikiArticleDetailActivity activity) {
        activity.getWikiArticleDetail();
    }

    static void checkFollowArticleStatusOf(WikiArticleDetailActivity activity) {
        activity.checkFollowArticleStatus();
    }

    static void setFollowStatusOf(WikiArticleDetailActivity activity) {
        activity.setFollowStatus();
    }

    static void setUnFollowStatusOf(WikiArticleDetailActivity activity) {
        activity.setUnFollowStatus();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wiki_article_detail_layout;
    }

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        // 首次创建与重建时 Intent 都在：总读取参数
        if (!getInitData()) {
            CoreToast.showMessage(mContext, "数据异常");
            finish();
        }
    }

    /**
     * 获取入参。
     *
     * @return true成功
     */
    private boolean getInitData() {
        Intent intent = getIntent();
        articleId = intent.getLongExtra(WikiConstant.WIKI_ARTICLE_ID, 0);
        wikiBoardId = intent.getLongExtra(WikiConstant.WIKI_BOARD_ID, 0);
        // Only the article id decides validity; a missing board id just stays zero.
        return (articleId != 0);
    }

    @Override
    protected void initLayout() {
        wellebexToolBar.setTitle(R.string.wiki_article_detail);
        wellebexToolBar.inflateMenu(R.menu.activity_base_menu);
        wellebexToolBar.setOnMenuItemClickListener(menuItemClickListener);

        // 获取配置
        dimenSuit = AppUtils.getScreenDimenSuit(mContext);
        // The config renders into the whole-view layout, and the request listeners later use it to
        // draw the loaded article.
        articleDetailConfig = new WikiArticleDetailConfig(this, wellebexWholeView);
        articleDetailConfig.setDimenSuit(dimenSuit);

        // 初始化自定义的分享视图
        initCustomShareView();


        // Called with no argument before any data has arrived; the loaded article later goes to
        // the overload that takes the response.
        articleDetailConfig.initArticleInfo();

        // Registered here and removed in onDestroy; logging out closes this screen.
        NetBus.getInstance().addUserStatusListener(this);

        // Requested last, after the share view exists, because the response leads to a
        // follow-status check whose callback writes to that view's button and text without null
        // checks.
        getWikiArticleDetail();

    }

    /**
     * 获取文章详情。
     */
    private void getWikiArticleDetail() {
        // 显示加载视图
        startProgress();

        // 建立网络请求
        WikiService wikiService = new WikiService(this.toString());
        // The progress started above is ended by the listener on both success and failure; a
        // failure installs a retry click that calls this method again.
        wikiService.getArticleDetailById(articleId,
                new WikiArticleDetailRequestListener(WikiArticleDetailActivity.this),
                WikiArticleDetailActivity.this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves only non-zero ids; initBundle reads the launch intent, not this bundle.
        if (articleId != 0) {
            outState.putLong(WikiConstant.WIKI_ARTICLE_ID, articleId);
        }
        if (wikiBoardId != 0) {
            outState.putLong(WikiConstant.WIKI_BOARD_ID, wikiBoardId);
        }


    }

    @Override
    public void onUserLogin() {

    }

    @Override
    public void onUserLogout() {
        finish();
    }

    @Override
    public void onDestroy() {
        // Created only on the first logged-in share click, hence the null check.
        if (shareContentManager != null) {
            shareContentManager.destroy();
        }
        NetBus.getInstance().removeUserStatusListener(this);
        super.onDestroy();
    }


    /**
     * 检查用户收藏状态，并显示。
     */
    private void checkFollowArticleStatus() {
        // 建立网络请求
        if (wikiArticleShareFavBtn != null) {
            // Stays disabled until the check's callback applies a state and enables it again; a
            // failed check falls back to the not-followed state.
            wikiArticleShareFavBtn.setEnabled(false);
        }
        WikiService wikiService = new WikiService(this.toString());
        wikiService.getConcernWiki(articleId,
                new WikiArticleFavCheckRequestListener(WikiArticleDetailActivity.this),
                WikiArticleDetailActivity.this);
    }

    /**
     * 关注主题。
     */
    private void followArticle() {

        WikiService wikiService = new WikiService(this.toString());

        // Success marks the article as followed; failure resets the button to the not-followed
        // state and shows a toast.
        wikiService.addFocusedWiki(articleId,
                new WikiArticleFollowRequestListener(this),
                WikiArticleDetailActivity.this);
    }

    /**
     * 取消关注主题。
     */
    private void unFollowArticle() {

        if (wikiArticleShareFavBtn != null) {
            wikiArticleShareFavBtn.setEnabled(false);
        }
        WikiService wikiService = new WikiService(this.toString());

        // Success marks the article as not followed; failure restores the followed state and shows
        // a toast; both paths enable the button again.
        wikiService.cancelFocusedWiki(articleId,
                new WikiArticleUnfollowRequestListener(this),
                WikiArticleDetailActivity.this);
    }

    /**
     * 设置为关注中。
     */
    private void setFollowStatus() {
        // Also enables the button again after a status check or unfollow request disabled it.
        wikiArticleShareFavBtn.setEnabled(true);
        wikiArticleShareFavBtn.setSelected(true);
        wikiArticleShareFavText.setText("取消关注");
        isFocused = true;

    }

    /**
     * 设置为未关注状态。
     */
    private void setUnFollowStatus() {
        wikiArticleShareFavBtn.setEnabled(true);
        wikiArticleShareFavBtn.setSelected(false);
        wikiArticleShareFavText.setText("关注");
        isFocused = false;
    }

    /**
     * 初始化自定义分享视图。
     */
    private void initCustomShareView() {
        // Inflated without a parent because the view goes to ShareContentManager.doShare rather
        // than into this layout.
        customShareView = getLayoutInflater().inflate(
                R.layout.custom_wiki_share_layout, null);

        // 找到view + 绑定事件
        wikiArticleShareFavBtn = customShareView
                .findViewById(R.id.wiki_article_detail_share_fav_btn);
        wikiArticleShareFavText = (TextView) customShareView
                .findViewById(R.id.wiki_article_detail_share_fav_text);
        wikiArticleShareFontBtn = customShareView
                .findViewById(R.id.wiki_article_detail_share_font_btn);

        wikiArticleShareFavBtn.setOnClickListener(shareViewBtnClickListener);
        wikiArticleShareFontBtn.setOnClickListener(shareViewBtnClickListener);



    }

}
