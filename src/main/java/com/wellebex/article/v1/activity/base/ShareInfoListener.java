package com.wellebex.article.v1.activity.base;

import android.support.v7.widget.Toolbar;
import android.widget.Toast;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.menu.MenuShareRes;

import java.util.List;

/**
 * 类名:ShareInfoListener.java<br>
 * 功能:分享内容监听器
 */
class ShareInfoListener implements IHttpRequestListener<MenuShareRes> {
	/**
	 * Kept so that the success and failure handlers can reach the toolbar menu listener
	 * that asked for the share info.
	 */
	final Toolbar.OnMenuItemClickListener menuItemListener;
	// 匿名的菜单监听取不到所在界面，由调用处一并传入
	final ArticleDetailActivity activity;

	// 方法实现由 fixHelper 在运行时注册
	static {
		fixHelper.fixfunc(new int[]{6536, 6537, 6538});
	}

	public void onSuccess(MenuShareRes resObj, List<MenuShareRes> resList, String code) {
		if (resObj == null || activity.isFinishing()) {
			return;
		}
		ArticleDetailActivity.access$5(activity, resObj);
		menuItemListener.onMenuItemClick(activity.wellebexToolBar.getMenu().findItem(R.id.articleMenuShare));
	}

	@Override
	public void onFail(String errorCode, String errorMess) {
		Toast.makeText(activity, errorMess, Toast.LENGTH_SHORT).show();
	}

	ShareInfoListener(Toolbar.OnMenuItemClickListener listener, ArticleDetailActivity activity) {
		menuItemListener = listener;
		this.activity = activity;
	}
}
