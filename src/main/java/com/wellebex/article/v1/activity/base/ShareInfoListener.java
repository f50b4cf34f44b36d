package com.wellebex.article.v1.activity.base;

import android.support.v7.widget.Toolbar;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.menu.MenuShareRes;

import java.util.List;

/**
 * 类名:ShareInfoListener.java<br>
 * 功能:分享内容监听器
 */
class ShareInfoListener implements IHttpRequestListener {
	/**
	 * Kept so that the native success and failure handlers can reach the toolbar menu listener
	 * that asked for the share info.
	 */
	final Toolbar.OnMenuItemClickListener menuItemListener;

	// 方法实现由 fixHelper 在运行时注册
	static {
		fixHelper.fixfunc(new int[]{6536, 6537, 6538});
	}

	/**
	 * Typed overload of the generic onSuccess below. Both are registered natively.
	 */
	public native void onSuccess(MenuShareRes resObj, List<MenuShareRes> resList, String code);

	@Override
	public native void onFail(String errorCode, String errorMess);

	ShareInfoListener(Toolbar.OnMenuItemClickListener listener) {
		menuItemListener = listener;
	}

	/**
	 * Raw-typed interface method. Its body is supplied natively, like the typed version.
	 */
	@Override
	public native void onSuccess(Object resObject, List resList, String code);
}
