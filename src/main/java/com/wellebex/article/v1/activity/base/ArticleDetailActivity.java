/*
 * Base screen that shows one web page under a toolbar with an optional share button. Launch
 * extras, or saved state under the same keys, give the URL, title and article id, and with no URL
 * the screen closes at once. Subclasses name the web view client, JavaScript interface and Chrome
 * client classes, which initFragment creates by reflection. Tapping share first fetches share info
 * by article id; ShareInfoListener stores it and re-runs the menu handler, which then opens the
 * share panel. Photo picks started by the page return through onActivityResult and
 * PhotoImageLoadingListener to the stored callback.
 */
package com.wellebex.article.v1.activity.base;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ali.fixHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.wellebex.R;
import com.wellebex.article.v1.listener.IArticleLoginListener;
import com.wellebex.article.v1.listener.IArticlePhotoListener;
import com.wellebex.article.v1.listener.IArticleWebViewListener;
import com.wellebex.article.v1.web.entity.request.JsToolBarActionBtnEntity;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.view.CustomWebView;
import com.wellebex.bridge.view.web.WellebexJavascriptInterface;
import com.wellebex.bridge.view.web.WellebexWebChromeClient;
import com.wellebex.bridge.view.web.WellebexWebViewClient;
import com.wellebex.core.app.Ioc;
import com.wellebex.core.jsbridge.WellebexCallBackFunction;
import com.wellebex.main.v1.listener.NaviItemOnClickListener;
import com.wellebex.netbus.v1.request.MenuRequestManager;
import com.wellebex.netbus.v1.response.menu.MenuShareRes;
import com.wellebex.umeng.manager.ShareContentManager;

public abstract class ArticleDetailActivity extends WellebexBaseActivity implements IArticlePhotoListener,
		IArticleLoginListener {

	protected abstract JsToolBarActionBtnEntity.ActionItemType getActionEnum();

	/**
	 * This and the next two return fully qualified class names that initFragment loads with
	 * Class.forName and a no-arg constructor, casting them to WellebexWebViewClient,
	 * WellebexJavascriptInterface and WellebexWebChromeClient.
	 */
	protected abstract String getWebViewClient();

	protected abstract String getJavascriptInterface();

	protected abstract String getWebChromeClient();

	/**
	 * Set only once initFragment has built the web view; while null, the back key falls through to
	 * the default behaviour.
	 */
	private IArticleWebViewListener articleWebViewListener = null;
	// 打开时的文章 id（long，用于取分享内容）；网址、标题见 NaviItemOnClickListener
	public static final String EXTRA_ARTICLE_ID = "articleId";
	private static final int REQUEST_PHOTO = 0x0701;
	@InjectView
	protected Toolbar wellebexToolBar;
	private JsToolBarActionBtnEntity.ActionItemType actionEnum;
	private WellebexCallBackFunction articleLoginCallBack;
	private WellebexCallBackFunction articlePhotoCallBack;
	private String articlePhotoPath;
	private String articleUrl;
	private long articleId;
	/**
	 * Cached share content; null until the first fetch succeeds, after which a tap opens the share
	 * panel without a new request.
	 */
	private MenuShareRes shareInfo;
	private String articleFragment;
	private String articleTitle;
	private ShareContentManager shareContentManager;
	private FragmentManager fragmentManager;
	private ActionMenuItemView toolBarShareBtn;

	// 方法实现由 fixHelper 在运行时注册
	static {
		fixHelper.fixfunc(new int[]{7269, 7270, 7271, 7272, 7273, 7274, 7275, 7276, 7277, 7278, 7279});
	}

	// 供运行时注册的方法按名称访问私有字段
	static MenuShareRes access$3(ArticleDetailActivity activity) {
		return activity.shareInfo;
	}

	static void access$5(ArticleDetailActivity activity, MenuShareRes shareInfo) {
		activity.shareInfo = shareInfo;
	}

	static ShareContentManager access$1(ArticleDetailActivity activity) {
		return activity.shareContentManager;
	}

	static void access$2(ArticleDetailActivity activity, ShareContentManager shareContentManager) {
		activity.shareContentManager = shareContentManager;
	}

	static IArticleWebViewListener access$6(ArticleDetailActivity activity) {
		return activity.articleWebViewListener;
	}

	static JsToolBarActionBtnEntity.ActionItemType access$0(ArticleDetailActivity activity) {
		return activity.actionEnum;
	}

	static WellebexCallBackFunction access$7(ArticleDetailActivity activity) {
		return activity.articlePhotoCallBack;
	}

	static long access$4(ArticleDetailActivity activity) {
		return activity.articleId;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_activity_article_detail;
	}

	@Override
	protected void initBundle(Bundle bundle) {
		// 打开时的参数与保存的状态用同样的键
		if (bundle != null) {
			articleUrl = bundle.getString(NaviItemOnClickListener.EXTRA_URL);
			articleTitle = bundle.getString(NaviItemOnClickListener.EXTRA_TITLE);
			articleId = bundle.getLong(EXTRA_ARTICLE_ID, 0);
		}
	}

	/**
	 * True only when a non-empty URL arrived; initLayout finishes the activity otherwise.
	 */
	private boolean getInitData() {
		return !TextUtils.isEmpty(articleUrl);
	}

	@Override
	protected void initLayout() {
		toolBarTitleView = (TextView) wellebexToolBar.findViewById(R.id.wellebexToolBarTitle);
		setTitle(articleTitle);
		wellebexToolBar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
		wellebexToolBar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Checked after the back button is wired but before the menu is inflated, so a screen
		// without a URL never creates a web view.
		if (!getInitData()) {
			finish();
			return;
		}
		wellebexToolBar.inflateMenu(R.menu.wellebex_menu_article);
		wellebexToolBar.setOnMenuItemClickListener(menuItemOnCLickListener);
		// Must follow inflateMenu, since changeActionBtn looks up the share item in the inflated
		// menu.
		changeActionBtn(getActionEnum());
		initFragment(R.id.articleContainer, articleUrl, null);
	}

	/***
	 * 动态设置按钮事件
	 */
	@TargetApi(21)
	public void changeActionBtn(JsToolBarActionBtnEntity.ActionItemType actionType) {
		actionEnum = actionType;
		// Only Share makes the button visible; a null or any other action hides it.
		wellebexToolBar.getMenu().findItem(R.id.articleMenuShare).setVisible(actionType == JsToolBarActionBtnEntity.ActionItemType.Share);
	}

	/**
	 * Instance field, so every activity gets its own listener.
	 */
	Toolbar.OnMenuItemClickListener menuItemOnCLickListener = new Toolbar.OnMenuItemClickListener() {
		// Lazily built map from action ordinal to switch case: Share maps to 1, and every other
		// ordinal stays 0 and reaches the default branch.
		private static int[] $SWITCH_TABLE$com$wellebex$article$v1$web$entity$request$JsToolBarActionBtnEntity$ActionItemType;

		static {
			fixHelper.fixfunc(new int[]{287, 1});
		}

		static int[] $SWITCH_TABLE$com$wellebex$article$v1$web$entity$request$JsToolBarActionBtnEntity$ActionItemType() {
			int[] table = $SWITCH_TABLE$com$wellebex$article$v1$web$entity$request$JsToolBarActionBtnEntity$ActionItemType;
			if (table == null) {
				table = new int[JsToolBarActionBtnEntity.ActionItemType.values().length];
				try {
					// If Share is missing from the enum at run time, the NoSuchFieldError is
					// swallowed and its entry stays 0.
					table[JsToolBarActionBtnEntity.ActionItemType.Share.ordinal()] = 1;
				} catch (NoSuchFieldError e) {}
				$SWITCH_TABLE$com$wellebex$article$v1$web$entity$request$JsToolBarActionBtnEntity$ActionItemType = table;
			}
			return table;
		}

		@Override
		public boolean onMenuItemClick(MenuItem item) {
			// Taps that arrive before any action is set, and taps on other menu items, are
			// reported as unhandled.
			if (actionEnum == null || item.getItemId() != R.id.articleMenuShare) {
				return false;
			}
			switch ($SWITCH_TABLE$com$wellebex$article$v1$web$entity$request$JsToolBarActionBtnEntity$ActionItemType()[actionEnum.ordinal()]) {
			case 1:
				// 先取分享内容，取到后再次进入这里打开分享面板
				if (shareInfo == null) {
					// Returns at once; ShareInfoListener stores the reply and calls this handler
					// again with the share item, which then reaches the share code below, but a
					// null reply or a finishing screen opens nothing.
					MenuRequestManager.getShareMsg(ArticleDetailActivity.this, articleId, new ShareInfoListener(this, ArticleDetailActivity.this));
					return true;
				}
				if (shareContentManager == null) {
					shareContentManager = new ShareContentManager(ArticleDetailActivity.this);
				}
				shareContentManager.addShareInfo(shareInfo.getSharetitle(), shareInfo.getSharecontent(),
						shareInfo.getShareurl(), shareInfo.getSharelogo());
				shareContentManager.startShare();
				return true;
			default:
				return false;
			}
		}
	};

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Same keys that initBundle reads, so a recreated activity restores the URL, title and id.
		outState.putString(NaviItemOnClickListener.EXTRA_URL, articleUrl);
		outState.putString(NaviItemOnClickListener.EXTRA_TITLE, articleTitle);
		outState.putLong(EXTRA_ARTICLE_ID, articleId);
	}

	/********************************************* 拍照/选照片 ********************************************/
	@Override
	public void setArticlePhotoCallBack(WellebexCallBackFunction articlePhotoCallBack, String photoDir) {
		this.articlePhotoCallBack = articlePhotoCallBack;
		this.articlePhotoPath = photoDir;
		Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
		pick.setType("image/*");
		startActivityForResult(pick, REQUEST_PHOTO);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first steps back through the web page history; only when goBack reports no history
		// does the key reach the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && articleWebViewListener != null && articleWebViewListener.goBack()) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/** 初始化webView */
	private void initFragment(int viewId, String url, Bundle bundle) {
		final CustomWebView webView = new CustomWebView(this);
		// A failure at any step is only logged and steps already done stay, so the web view may
		// load with default or partly set clients.
		try {
			// 各页面用的 WebViewClient、JS 接口、WebChromeClient 由子类按类名给出
			WellebexWebViewClient client = (WellebexWebViewClient) Class.forName(getWebViewClient()).newInstance();
			webView.setWebViewClient(client);
			WellebexJavascriptInterface jsInterface = (WellebexJavascriptInterface) Class.forName(getJavascriptInterface()).newInstance();
			jsInterface.setContext(this);
			jsInterface.setCustomWebView(webView);
			client.setJavascriptInterface(jsInterface);
			WellebexWebChromeClient chromeClient = (WellebexWebChromeClient) Class.forName(getWebChromeClient()).newInstance();
			chromeClient.setActivity(this);
			webView.setWebChromeClient(chromeClient);
		} catch (Exception e) {
			Ioc.getIoc().getLogger().e(e);
		}
		((ViewGroup) findViewById(viewId)).addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// Captures the same web view so the back key walks its history; canGoBack decides whether
		// the key is consumed.
		articleWebViewListener = new IArticleWebViewListener() {
			@Override
			public boolean goBack() {
				if (!webView.canGoBack()) {
					return false;
				}
				webView.getWebView().goBack();
				return true;
			}
		};
		webView.loadUrl(url);
	}

	public void setArticleId(long articleId) {
		this.articleId = articleId;
	}

	@Override
	public void setArticleLoginCallBack(WellebexCallBackFunction callBackFunction) {
		this.articleLoginCallBack = callBackFunction;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result reaches the share manager, whatever its request code, once sharing has been
		// used.
		if (shareContentManager != null) {
			shareContentManager.onActivityResult(requestCode, resultCode, data);
		}
		// Results for the photo request are ignored unless a page callback is waiting.
		if (requestCode == REQUEST_PHOTO && articlePhotoCallBack != null) {
			if (resultCode == RESULT_OK && data != null && data.getData() != null) {
				// The URI is loaded through ImageLoader; PhotoImageLoadingListener later calls
				// back with a data URL or an empty string.
				ImageLoader.getInstance().loadImage(data.getData().toString(), new PhotoImageLoadingListener(this));
			} else {
				// Cancelled or empty picks answer the page with an empty string.
				articlePhotoCallBack.onCallBack("");
			}
		}
	}

}
