package com.wellebex.article.v1.activity.base;

import android.graphics.Bitmap;
import android.view.View;

import com.ali.fixHelper;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 类名:PhotoImageLoadingListener.java<br>
 */
class PhotoImageLoadingListener extends SimpleImageLoadingListener {

	/**
	 * Activity that receives the image loading results. It is held strongly for as long as this
	 * listener lives.
	 */
	final ArticleDetailActivity activity;

	// 方法实现由 fixHelper 在运行时注册
	static {
		// Three ids registered here, one for each native callback below: cancelled, failed and
		// complete.
		fixHelper.fixfunc(new int[]{369, 370, 371});
	}

	PhotoImageLoadingListener(ArticleDetailActivity articledetailactivity) {
		activity = articledetailactivity;
	}

	@Override
	public native void onLoadingCancelled(String imageUri, View view);

	@Override
	public native void onLoadingFailed(String imageUri, View view, FailReason failReason);

	/**
	 * A load ends with one of cancelled, failed or complete. Each is handled natively.
	 */
	@Override
	public native void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);
}
