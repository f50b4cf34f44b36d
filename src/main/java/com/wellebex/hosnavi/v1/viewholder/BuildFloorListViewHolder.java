/*
 * Row holder for the floor list: createView inflates a row and keeps its floor-name text and tag
 * cloud, and showData fills those views from a HosNaviFloorRes.
 */
package com.wellebex.hosnavi.v1.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.v1.response.hos.HosNaviFloorRes;
import com.wellebex.ui.tagview.TagCloudView;

/**
 * Function: 现代化医院-楼层列表-建筑ViewHolder.
 * 
 */
public class BuildFloorListViewHolder extends ViewHolderBase {

	private TagCloudView buildTagVOffNames;
	private TextView buildTvFloorName;

	// Registers the native method bodies with the hotfix runtime
	static {
		fixHelper.fixfunc(new int[]{3904, 3905, 3906});
	}

	@Override
	public View createView(LayoutInflater inflater) {
		// createView must run before showData, because showData writes into the two views cached
		// here.
		View view = inflater.inflate(R.layout.wellebex_hosnavi_floor_item, null);
		buildTvFloorName = (TextView) view.findViewById(R.id.buildTvFloorName);
		buildTagVOffNames = (TagCloudView) view.findViewById(R.id.buildTagVOffNames);
		return view;
	}

	public void showData(int position, HosNaviFloorRes data, View convertView) {
		buildTvFloorName.setText(data.floorName);
		buildTagVOffNames.setTags(data.offNames);
	}

	@Override
	public void showData(int position, Object data, View convertView) {
		// Items of any other type throw ClassCastException at this cast.
		showData(position, (HosNaviFloorRes) data, convertView);
	}
}
