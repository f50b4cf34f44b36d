package com.wellebex.district.v1.fragment;

import android.widget.ListView;

import com.ali.fixHelper;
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
		// This runs once at class load, before any instance can call the native methods below.
		fixHelper.fixfunc(new int[]{966, 967, 968});
	}

	/**
	 * getLayoutId:获取布局 <br/>
	 * 
	 * @see com.wellebex.base.fragment.WellebexBaseFragment#getLayoutId()
	 */
	@Override
	protected native int getLayoutId();

	/**
	 * Declared but not part of the base-class contract, so only this class's native code can call
	 * it.
	 */
	private native boolean getInitData();

	/**
	 * initLayout:初始化视图 <br/>
	 * 
	 * @see com.wellebex.base.fragment.WellebexBaseFragment#initLayout()
	 */
	@Override
	protected native void initLayout();
}
