package com.wellebex.main.v1.fragment;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

/**
 * Click handler tied to one HosDocFragment; it extends OnClickEffectiveListener rather than a
 * plain click listener.
 */
class HosDocFragment$2 extends OnClickEffectiveListener {

	static {
		fixHelper.fixfunc(new int[]{2789, 1});
	}
	
	HosDocFragment$2(HosDocFragment hosDocFragment){this.hosDocFragment = hosDocFragment;}
	final HosDocFragment hosDocFragment;


	@Override
	public native void onClickEffective(View view);
}
