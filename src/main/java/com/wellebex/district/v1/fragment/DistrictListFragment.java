/*
 * Shows the district list passed in through the fragment arguments. initLayout attaches a
 * ListViewDataAdapter built from DistrictListCreator and a DistrictItemClickListener to the
 * injected ListView. It then loads the parcelable list stored under KEY_AREA_LIST into the
 * adapter. When there are no arguments or no list, the adapter stays empty.
 */
package com.wellebex.district.v1.fragment;

import android.widget.ListView;

import com.ali.fixHelper;
import android.os.Bundle;
import com.wellebex.R;
import com.wellebex.core.adapter.ListViewDataAdapter;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.netbus.v1.response.hos.HosAreaListRes;

import java.util.ArrayList;

/**  
 * @Title DistrictListFragment.java 
 */
public class DistrictListFragment extends WellebexBaseFragment {

	/** 
	 * @Fields hosAreaList : 院区列表 
	 */
	private ArrayList<HosAreaListRes> hosAreaList = null;
	/** 
	 * @Fields districtLvList : 院区列表 
	 */
	@InjectView
	private ListView districtLvList;

	static {
		fixHelper.fixfunc(new int[]{966, 967, 968});
	}

	/**
	 * getLayoutId:获取布局 <br/>
	 * 
	 * @see com.wellebex.base.fragment.WellebexBaseFragment#getLayoutId()
	 */
	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_fragment_district_list;
	}

	/**
	 * Stores the list in hosAreaList and reports whether one was found; a null Bundle gives false
	 * instead of throwing.
	 */
	private boolean getInitData() {
		Bundle args = getArguments();
		hosAreaList = args == null ? null : args.<HosAreaListRes>getParcelableArrayList(KEY_AREA_LIST);
		return hosAreaList != null;
	}

	/**
	 * initLayout:初始化视图 <br/>
	 * 
	 * @see com.wellebex.base.fragment.WellebexBaseFragment#initLayout()
	 */
	@Override
	protected void initLayout() {
		ListViewDataAdapter<HosAreaListRes> adapter = new ListViewDataAdapter<HosAreaListRes>(new DistrictListCreator(this));
		districtLvList.setAdapter(adapter);
		districtLvList.setOnItemClickListener(new DistrictItemClickListener(this));
		// The adapter and the click listener are attached before any data is set, so the list view
		// is wired up even when getInitData returns false.
		if (getInitData()) {
			adapter.setItemList(hosAreaList);
		}
	}

	// 院区列表参数，与宿主页的键一致
	private static final String KEY_AREA_LIST = "hosAreaList";
}
