/*
 * Handles the More button of the doctor section by looking up the navigation action configured for
 * the key doctor and opening it.
 */
package com.wellebex.main.v1.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.main.v1.config.NaviActionConfig;

class HosDocFragment$2 extends OnClickEffectiveListener {

	static {
		fixHelper.fixfunc(new int[]{2789, 1});
	}
	
	HosDocFragment$2(HosDocFragment hosDocFragment){this.hosDocFragment = hosDocFragment;}
	final HosDocFragment hosDocFragment;
	private static final String DOCTOR_ACTION = "doctor";


	@Override
	public void onClickEffective(View view) {
		// 更多：打开导航配置中 "doctor" 对应的医生列表界面
		String doctorList = NaviActionConfig.getInstance().getNaviAction(DOCTOR_ACTION, true);
		// With no configured action, the screen is treated as not yet available: a short
		// developing notice appears and nothing opens.
		if (TextUtils.isEmpty(doctorList)) {
			Toast.makeText(view.getContext(), R.string.wellebex_base_developing, Toast.LENGTH_SHORT).show();
			return;
		}
		HosDocFragment.access$2(hosDocFragment).openNewActivity(doctorList);
	}
}
