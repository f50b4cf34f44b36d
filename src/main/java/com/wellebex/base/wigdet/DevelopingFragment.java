/*
 * Placeholder page fragment: it supplies the wellebex_base_developing layout to the base fragment
 * and leaves initLayout empty, so nothing beyond that layout is set up.
 */
package com.wellebex.base.wigdet;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.fragment.WellebexBaseFragment;

public class DevelopingFragment extends WellebexBaseFragment {

	static {
		fixHelper.fixfunc(new int[]{5601, 5602});
	}

	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_base_developing;
	}

	@Override
	protected void initLayout() {
		// 只显示"开发中"提示
	}

}
