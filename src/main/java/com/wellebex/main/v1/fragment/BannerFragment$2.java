package com.wellebex.main.v1.fragment;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.main.BannerInfoRes;

import java.util.List;

/**
 * Callback for the banner request; it holds a strong reference to the fragment until the request
 * ends.
 */
class  BannerFragment$2 implements IHttpRequestListener{
	
	static {
		fixHelper.fixfunc(new int[]{2871, 2872, 2873});
	}
	
	BannerFragment$2(BannerFragment bannerFragment){this.bannerFragment = bannerFragment;}
	final BannerFragment bannerFragment;

	@Override
	public native void onFail(String errorCode, String msg);
	
	public native void onSuccess(BannerInfoRes res, List<BannerInfoRes> bannerResList, String msg);

	/**
	 * Generic overload required by IHttpRequestListener; the typed overload above carries
	 * BannerInfoRes.
	 */
	@Override
	public native void onSuccess(Object res, List resList, String msg);
}
