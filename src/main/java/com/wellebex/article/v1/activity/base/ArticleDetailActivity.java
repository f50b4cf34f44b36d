package com.wellebex.article.v1.activity.base;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.internal.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.ali.fixHelper;
import com.wellebex.article.v1.listener.IArticleLoginListener;
import com.wellebex.article.v1.listener.IArticlePhotoListener;
import com.wellebex.article.v1.listener.IArticleWebViewListener;
import com.wellebex.article.v1.web.entity.request.JsToolBarActionBtnEntity;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.jsbridge.WellebexCallBackFunction;
import com.wellebex.netbus.v1.response.menu.MenuShareRes;
import com.wellebex.umeng.manager.ShareContentManager;

public abstract class ArticleDetailActivity extends WellebexBaseActivity implements IArticlePhotoListener,
		IArticleLoginListener {

	protected abstract JsToolBarActionBtnEntity.ActionItemType getActionEnum();

	protected abstract String getWebViewClient();

	protected abstract String getJavascriptInterface();

	protected abstract String getWebChromeClient();

	private IArticleWebViewListener articleWebViewListener = null;
	@InjectView
	protected Toolbar wellebexToolBar;
	private JsToolBarActionBtnEntity.ActionItemType actionEnum;
	private WellebexCallBackFunction articleLoginCallBack;
	private WellebexCallBackFunction articlePhotoCallBack;
	private String articlePhotoPath;
	private String articleUrl;
	private long articleId;
	private MenuShareRes shareInfo;
	private String articleFragment;
	private String articleTitle;
	private ShareContentManager shareContentManager;
	private FragmentManager fragmentManager;
	private ActionMenuItemView toolBarShareBtn;

	// 方法实现由 fixHelper 在运行时注册
	static {
		// The native methods of this class depend on this registration. It runs when the class is
		// first loaded, before any instance exists.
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
	protected native int getLayoutId();

	@Override
	protected native void initBundle(Bundle bundle);

	private native boolean getInitData();

	@Override
	protected native void initLayout();

	/***
	 * 动态设置按钮事件
	 */
	@TargetApi(21)
	public native void changeActionBtn(JsToolBarActionBtnEntity.ActionItemType actionType);

	/**
	 * Instance field, so every activity gets its own listener. Its click handling is native.
	 */
	Toolbar.OnMenuItemClickListener menuItemOnCLickListener = new Toolbar.OnMenuItemClickListener() {
		// Maps each ActionItemType ordinal to a switch case. Entries that stay 0 match no case.
		private static int[] $SWITCH_TABLE$com$wellebex$article$v1$web$entity$request$JsToolBarActionBtnEntity$ActionItemType;

		static {
			fixHelper.fixfunc(new int[]{287, 1});
		}

		// Built lazily on first use and cached afterwards. Building it twice is harmless because
		// each build gives the same contents.
		static int[] $SWITCH_TABLE$com$wellebex$article$v1$web$entity$request$JsToolBarActionBtnEntity$ActionItemType() {
			int[] table = $SWITCH_TABLE$com$wellebex$article$v1$web$entity$request$JsToolBarActionBtnEntity$ActionItemType;
			if (table == null) {
				table = new int[JsToolBarActionBtnEntity.ActionItemType.values().length];
				try {
					table[JsToolBarActionBtnEntity.ActionItemType.Share.ordinal()] = 1;
				} catch (NoSuchFieldError e) {}
				$SWITCH_TABLE$com$wellebex$article$v1$web$entity$request$JsToolBarActionBtnEntity$ActionItemType = table;
			}
			return table;
		}

		@Override
		public native boolean onMenuItemClick(MenuItem item);
	};

	@Override
	protected native void onSaveInstanceState(Bundle outState);

	/********************************************* 拍照/选照片 ********************************************/
	@Override
	public native void setArticlePhotoCallBack(WellebexCallBackFunction articlePhotoCallBack, String photoDir);

	@Override
	public native boolean onKeyDown(int keyCode, KeyEvent event);

	/** 初始化webView */
	private native void initFragment(int viewId, String url, Bundle bundle);

	/**
	 * Plain setter. A value of 0 is stored as is, with no check.
	 */
	public void setArticleId(long articleId) {
		this.articleId = articleId;
	}

	@Override
	public void setArticleLoginCallBack(WellebexCallBackFunction callBackFunction) {
		this.articleLoginCallBack = callBackFunction;
	}

	@Override
	protected native void onActivityResult(int requestCode, int resultCode, Intent data);

}
