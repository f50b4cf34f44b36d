/*
 * Handles a tap on a schedule row by passing the row's item, the host activity's title text and
 * the visit type from the fragment arguments to the host activity.
 */
package com.wellebex.office.v1.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.netbus.v1.response.hos.HosGeneralSchListRes;
import com.wellebex.office.v1.listener.IDeptDocListener;
import com.wellebex.core.listener.OnItemClickEffectiveListener;

class DeptDocListFragment$7 extends OnItemClickEffectiveListener{
	final DeptDocListFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{9287, 1});
	}
	
	DeptDocListFragment$7(DeptDocListFragment fragment)
	{
	 super();
	 this.fragment = fragment;
	}
	
	@Override
    public void onItemClickEffective(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // Nothing happens unless the row holds a HosGeneralSchListRes and the host activity
        // implements IDeptDocListener. The visit type falls back to -1 when the argument key is
        // absent.
        if (item instanceof HosGeneralSchListRes && DeptDocListFragment.access$19(fragment) instanceof IDeptDocListener) {
            ((IDeptDocListener) DeptDocListFragment.access$19(fragment)).onSelectDeptDocInfo((HosGeneralSchListRes) item,
                    DeptDocListFragment.access$19(fragment).getTitle().toString(), fragment.getArguments().getInt(
                            com.wellebex.base.constant.Key.KEY_PARAM_TYPE_IN_BUNDLE, -1));
        }
    }
	
}
