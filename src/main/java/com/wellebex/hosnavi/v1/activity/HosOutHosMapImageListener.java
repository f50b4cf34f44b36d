/*
 * Image load listener for the guide picture. Only a completed load acts: it attaches a matrix
 * listener to the PhotoView so that the marker follows zoom and pan. Start, failure and cancel do
 * nothing, so after a failed load no marker positioning happens.
 */
package com.wellebex.hosnavi.v1.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 院内外点位选中 图片监听器
 */
class HosOutHosMapImageListener implements ImageLoadingListener {

	final HosOutHosMapActivity hosOutHosMapActivity;

	HosOutHosMapImageListener(HosOutHosMapActivity hosOutHosMapActivity) {
		this.hosOutHosMapActivity = hosOutHosMapActivity;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		hosOutHosMapActivity.naviOffLocGraphView.setOnMatrixChangeListener(new HosOutHosMapMatrixListener(this));
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}
}
