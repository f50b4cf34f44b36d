package com.wellebex.iguide.v1.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.iguide.v1.listener.ISicknessSelectListener;

/**
 * Function:视图导诊-自查诊.
 */
public class SelfCheckActivity extends WellebexBaseActivity implements
		ISicknessSelectListener {

	/**
	 * Used as the item count for the all-sicknesses entry.
	 */
	private static final int ALL_COUNT = 1;
	private long bodypartId;
	/**
	 * Index of the currently shown fragment; starts at the first one.
	 */
	private int currentPostion = 0;
	private String sicknessFragmentClass;
	private FragmentManager fragmentManager;
	@InjectView
	private Toolbar wellebexToolBar;
	private String title;
	/**
	 * Maps fragment position to toolbar title.
	 */
	private SparseArray<String> titleMap = new SparseArray();
	/**
	 * -1 means no sex filter has been passed in.
	 */
	private int mSex = -1;

	// Registers the native method bodies with the hotfix runtime
	static {
		// Eight ids match the eight native methods here.
		fixHelper.fixfunc(new int[]{1913, 1914, 1915, 1916, 1917, 1918, 1919, 1920});
	}

	private native boolean getInitData();

	@Override
	public native void finish();

	@Override
	protected native int getLayoutId();

	@Override
	protected native void initBundle(Bundle savedInstanceState);

	@Override
	protected native void initLayout();

	@Override
	protected native void onSaveInstanceState(Bundle outState);

	@Override
	public native void selectSickness(long sicknessId, String sicknessName, long itemId);

	/**
	 * itemId is passed along with position so the selected fragment can load the matching item.
	 */
	public native void setSelectedFragment(int position, long itemId);
}
