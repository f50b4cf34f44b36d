package com.wellebex.hosnavi.v1.fragment;

import com.wellebex.district.v1.fragment.DistrictListFragment;

/**
 * 院内导航的院区列表，选择回调宿主的 IDistrictSelectListener
 */
public class HosDistrictNaviFragment extends DistrictListFragment {
}
