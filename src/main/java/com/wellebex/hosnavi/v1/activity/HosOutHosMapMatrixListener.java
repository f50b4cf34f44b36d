/*
 * Matrix listener on the guide picture; each change to the PhotoView's display matrix calls
 * addHosMarker on the activity, reached through the image listener, to reposition the marker.
 */
package com.wellebex.hosnavi.v1.activity;

import android.graphics.RectF;

import com.wellebex.ui.photoview.PhotoViewAttacher;

/**
 * 院内外点位选中 矩阵监听器
 */
class HosOutHosMapMatrixListener implements PhotoViewAttacher.OnMatrixChangedListener {
	final HosOutHosMapImageListener hosOutHosMapImageListener;

	HosOutHosMapMatrixListener(HosOutHosMapImageListener hosOutHosMapImageListener) {
		this.hosOutHosMapImageListener = hosOutHosMapImageListener;
	}

	@Override
	public void onMatrixChanged(RectF rect) {
		hosOutHosMapImageListener.hosOutHosMapActivity.addHosMarker();
	}
}
