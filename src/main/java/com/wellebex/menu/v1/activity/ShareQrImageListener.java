/*
 * Ties the QR code's caption to the image load: the caption is shown when the image finishes
 * loading and hidden when loading fails, while start and cancel leave it unchanged.
 */
package com.wellebex.menu.v1.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.ali.fixHelper;
import com.wellebex.R;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ShareQrImageListener implements ImageLoadingListener {
	final ShareActivity shareActivity;

	static {
		fixHelper.fixfunc(new int[]{3324, 3325, 3326, 3327});
	}

	ShareQrImageListener(ShareActivity shareActivity){
		this.shareActivity = shareActivity;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {

	}
	@Override
	public void onLoadingFailed(String imageUri, View view,
									   FailReason failReason) {
		// 二维码取不到时不显示其说明
		shareActivity.findViewById(R.id.shareTvLabel).setVisibility(View.GONE);
	}
	@Override
	public void onLoadingComplete(String imageUri, View view,
										 Bitmap loadedImage) {
		// The caption is looked up by id on each call, since the listener holds only the activity.
		shareActivity.findViewById(R.id.shareTvLabel).setVisibility(View.VISIBLE);
	}
	@Override
	public void onLoadingCancelled(String imageUri, View view) {

	}
}
