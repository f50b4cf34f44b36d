/*
 * Opens the doctor detail screen for a tapped doctor in the horizontal list.
 */
package com.wellebex.main.v1.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.base.constant.Key;
import com.wellebex.core.listener.OnItemClickEffectiveListener;
import com.wellebex.main.v1.entity.db.DoctorItemDB;

class HosDocFragment$4 extends OnItemClickEffectiveListener {

	static {
		fixHelper.fixfunc(new int[]{2991, 1});
	}
	
	HosDocFragment$4(HosDocFragment hosDocFragment){this.hosDocFragment = hosDocFragment;}
	final HosDocFragment hosDocFragment;
	private static final String DOC_DETAIL_ACTIVITY = "com.wellebex.doctor.v1.activity.DocDetailActivity";


	/**
	 * The tapped item is read back from the shared adapter by position; the detail screen is named
	 * by a class name string, with the doctor id and a type value of 0 in the extras.
	 */
	@Override
	public void onItemClickEffective(AdapterView<?> parent, View view,
			int position, long id) {
		// 打开医生详情（医生模块的界面，按类名打开）
		DoctorItemDB doctor = (DoctorItemDB) HosDocFragment.access$0(hosDocFragment).getItem(position);
		HosDocFragment.access$2(hosDocFragment).openNewActivity(DOC_DETAIL_ACTIVITY, new BaseJSONObject()
				.put(Key.KEY_PARAM_ID_IN_BUNDLE, doctor.getDocId()).put(Key.KEY_PARAM_TYPE_IN_BUNDLE, 0));
	}
}
