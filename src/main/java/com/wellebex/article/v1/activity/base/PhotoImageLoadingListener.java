/*
 * Receives the result of loading a picked photo and reports it to the activity's photo callback: a
 * JPEG data URL on success, or an empty string on cancel or failure, matching what the activity
 * sends when no photo is picked.
 */
package com.wellebex.article.v1.activity.base;

import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;

import com.ali.fixHelper;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.ByteArrayOutputStream;

/**
 * 类名:PhotoImageLoadingListener.java<br>
 */
class PhotoImageLoadingListener extends SimpleImageLoadingListener {

	final ArticleDetailActivity activity;

	// 方法实现由 fixHelper 在运行时注册
	static {
		fixHelper.fixfunc(new int[]{369, 370, 371});
	}

	PhotoImageLoadingListener(ArticleDetailActivity articledetailactivity) {
		activity = articledetailactivity;
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		ArticleDetailActivity.access$7(activity).onCallBack("");
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		ArticleDetailActivity.access$7(activity).onCallBack("");
	}

	/**
	 * A load ends with one of cancelled, failed or complete.
	 */
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// 照片以 JPEG 的 data URL 交回网页
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The image is recompressed at JPEG quality 80 of 100, and NO_WRAP keeps the Base64 text
		// on one line, as a data URL needs.
		loadedImage.compress(Bitmap.CompressFormat.JPEG, 80, out);
		ArticleDetailActivity.access$7(activity).onCallBack("data:image/jpeg;base64,"
				+ Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
	}
}
