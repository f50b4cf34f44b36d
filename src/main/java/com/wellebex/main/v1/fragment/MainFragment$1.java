/*
 * Runs after MainFragment posts it to the refresh view, turning the spinner on and then starting
 * the refresh.
 */
package com.wellebex.main.v1.fragment;

import com.ali.fixHelper;

class MainFragment$1 implements Runnable{
	
	static {
		fixHelper.fixfunc(new int[]{4161, 1});
	}
	
	MainFragment$1(MainFragment mainFragment){this.mainFragment = mainFragment;}
	final MainFragment mainFragment;


	/**
	 * 先显示刷新圈，再开始刷新
	 */
	@Override
	public void run() {
		MainFragment.access$0(mainFragment).setRefreshing(true);
		mainFragment.onRefresh();
	}
}
