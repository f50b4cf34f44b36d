/*
 * Binds one HosAreaListRes to a district row. createView inflates the row layout and keeps
 * references to its logo, name and address views. showData later writes the item's name, address
 * and picture into those same references. For this reason createView must run before showData on
 * the same holder.
 */
package com.wellebex.district.v1.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.wellebex.R;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.v1.response.hos.HosAreaListRes;

/**  
 * @Title DistrictListViewHolder.java 
 */
public class DistrictListViewHolder extends ViewHolderBase<HosAreaListRes> {

	/** 
	 * @Fields districtIvLogo : 院区 logo
	 */
	private ImageView districtIvLogo;
	/** 
	 * @Fields districtTvName : 院区名称
	 */
	private TextView districtTvName;
	/** 
	 * @Fields districtTvAddr : 院区地址
	 */
	private TextView districtTvAddr;

	static {
		fixHelper.fixfunc(new int[]{8046, 8047, 8048});
	}

	/**
	 * 
	 * createView:(创建视图). <br/>
	 *
	 * @return
	 * @see com.wellebex.core.adapter.ViewHolderBase#createView(android.view.LayoutInflater)
	 */
	@Override
	public View createView(LayoutInflater layoutInflater) {
		// Inflated with a null root, so the root element's layout params are not resolved against
		// a parent here.
		View view = layoutInflater.inflate(R.layout.wellebex_item_district, null);
		districtIvLogo = (ImageView) view.findViewById(R.id.districtIvLogo);
		districtTvName = (TextView) view.findViewById(R.id.districtTvName);
		districtTvAddr = (TextView) view.findViewById(R.id.districtTvAddr);
		return view;
	}

	/**
	 * 
	 * showData:(展示数据). <br/>
	 *
	 * @param position
	 * @param districtListRes
	 * @param itemView
	 * @see com.wellebex.core.adapter.ViewHolderBase#showData(int, java.lang.Object, android.view.View)
	 */
	@Override
	public void showData(int position, HosAreaListRes districtListRes, View itemView) {
		districtTvName.setText(districtListRes.getDistName());
		districtTvAddr.setText(districtListRes.getAddress());
		// The picture id from the response is passed directly to ImageLoader as the image URI, and
		// the image is loaded into the logo view asynchronously.
		ImageLoader.getInstance().displayImage(districtListRes.getDistPicId(), districtIvLogo);
	}

}
