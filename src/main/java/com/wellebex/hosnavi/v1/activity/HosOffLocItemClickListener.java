/*
 * Opens HosOutHosMapActivity for the tapped place in the place list. The place's details come from
 * the clicked row's view tag. Its name and address are always passed; the picture, point location
 * and left and top coordinates are added only when its overall type is "2".
 */
package com.wellebex.hosnavi.v1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.hosnavi.v1.constants.HosNaviConstant;
import com.wellebex.netbus.v1.response.hos.HosOffLocDetail;
import com.wellebex.ui.pinnedheaderlistview.PinnedHeaderListView;

/**
 * desc: 列表item点击监听器
 */
class HosOffLocItemClickListener implements PinnedHeaderListView.OnItemClickListener {
    final HosOffLocActivity hosOffLocActivity;

    HosOffLocItemClickListener(HosOffLocActivity hosOffLocActivity) {
        this.hosOffLocActivity = hosOffLocActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, int section, long id) {
    	 
		// The row view's tag must hold a HosOffLocDetail, or this cast throws.
		HosOffLocDetail hosOffLocDetail = (HosOffLocDetail) view.getTag();
		Intent intent = new Intent(hosOffLocActivity, HosOutHosMapActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString(HosNaviConstant.NAVI_OFF_LOC_NAME_EXTRA, hosOffLocDetail.getLocationName());
		bundle.putString(HosNaviConstant.NAVI_OFF_LOC_ADDR_EXTRA, hosOffLocDetail.getAddress());
		if ("2".equals(hosOffLocDetail.getOverallType())) {
			bundle.putString(HosNaviConstant.NAVI_OFF_LOC_PICTURE_EXTRA, hosOffLocDetail.getPicture());
			bundle.putString(HosNaviConstant.NAVI_OFF_LOC_POINT_LOCATION_EXTRA, hosOffLocDetail.getAttrs().getPointLocation());
			// Left and top go in as Serializable values, and the map screen reads them back with
			// getIntExtra, falling back to -1 when they are absent.
			bundle.putSerializable(HosNaviConstant.NAVI_OFF_LOC_LEFT_LOCATION_EXTRA, hosOffLocDetail.getAttrs().getLeft());
			bundle.putSerializable(HosNaviConstant.NAVI_OFF_LOC_TOP_LOCATION_EXTRA, hosOffLocDetail.getAttrs().getTop());
		}
		intent.putExtras(bundle);
		hosOffLocActivity.startActivity(intent);
    }

	/**
	 * Section header clicks do nothing.
	 */
	@Override
	public void onSectionClick(AdapterView<?> adapterView, View view, int index, long id) {
		
	}
}
