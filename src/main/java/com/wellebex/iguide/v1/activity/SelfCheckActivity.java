/*
 * Walks a body part's symptoms through two levels in one container. Level 0 lists the body part's
 * symptoms. Picking one with a nonzero itemId pushes level 1, its sub-symptoms, onto the back
 * stack. Any other pick opens CheckResultActivity with the interface number for the current level.
 * finish is overridden so that leaving level 1 pops back to level 0 and restores that level's
 * title from titleMap.
 */
package com.wellebex.iguide.v1.activity;

import com.wellebex.netbus.v1.request.IguideRequestManager;
import com.wellebex.iguide.v1.fragment.SicknessListFragment;
import com.wellebex.core.util.CoreToast;
import com.wellebex.R;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.Fragment;
import android.content.Intent;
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
	 * This is the highest level index, so only levels 0 and 1 exist.
	 */
	private static final int ALL_COUNT = 1;
	public static final String EXTRA_BODY_PART_ID = "bodypartId", EXTRA_TITLE = "title", EXTRA_SEX = "sex",
			EXTRA_POSITION = "position";
	private long bodypartId;
	private int currentPostion = 0;
	private String sicknessFragmentClass;
	private FragmentManager fragmentManager;
	@InjectView
	private Toolbar wellebexToolBar;
	private String title;
	/**
	 * Holds the toolbar title for each level, keyed by level index.
	 */
	private SparseArray<String> titleMap = new SparseArray();
	private int mSex = -1;

	// Registers the native method bodies with the hotfix runtime
	static {
		fixHelper.fixfunc(new int[]{1913, 1914, 1915, 1916, 1917, 1918, 1919, 1920});
	}

	private boolean getInitData() {
		bodypartId = getIntent().getLongExtra(EXTRA_BODY_PART_ID, 0);
		title = getIntent().getStringExtra(EXTRA_TITLE);
		// A missing sex extra gives 0, which replaces the -1 set on the field.
		mSex = getIntent().getIntExtra(EXTRA_SEX, 0);
		sicknessFragmentClass = SicknessListFragment.class.getName();
		// Only the body part id is required; a null title or a missing sex still passes.
		return bodypartId != 0;
	}

	@Override
	public void finish() {
		// 细分症状页返回上一级症状页
		if (currentPostion > 0 && !isDestroyed()) {
			fragmentManager.popBackStack();
			currentPostion--;
			wellebexToolBar.setTitle(titleMap.get(currentPostion));
			return;
		}
		super.finish();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_activity_iguide_self_check;
	}

	@Override
	protected void initBundle(Bundle savedInstanceState) {
		if (!getInitData()) {
			CoreToast.showMessage(this, "数据异常");
			finish();
		}
	}

	@Override
	protected void initLayout() {
		fragmentManager = getSupportFragmentManager();
		titleMap.put(0, title);
		setSelectedFragment(0, bodypartId);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putLong(EXTRA_BODY_PART_ID, bodypartId);
		outState.putInt(EXTRA_SEX, mSex);
	}

	@Override
	public void selectSickness(long sicknessId, String sicknessName, long itemId) {
		// For example, at level 0 with itemId 5, level 1 opens for item 5. At level 0 with itemId
		// 0, or at any pick from level 1, the result page opens.
		if (currentPostion < ALL_COUNT && itemId != 0) {
			titleMap.put(currentPostion + 1, sicknessName);
			setSelectedFragment(currentPostion + 1, itemId);
			return;
		}
		Intent intent = new Intent(this, CheckResultActivity.class);
		// Level 0 sends INTERFACE_SYMPTOM and level 1 sends INTERFACE_SUB_SYMPTOM.
		intent.putExtra(CheckResultActivity.EXTRA_INTERFACE_NO, currentPostion == 0
				? IguideRequestManager.INTERFACE_SYMPTOM : IguideRequestManager.INTERFACE_SUB_SYMPTOM);
		intent.putExtra(CheckResultActivity.EXTRA_SYMP_ID, sicknessId);
		startActivity(intent);
	}

	public void setSelectedFragment(int position, long itemId) {
		// 0：部位的症状；1：症状的细分症状
		currentPostion = position;
		Bundle args = new Bundle();
		// The same key carries the body part id at level 0 and the chosen item id at level 1.
		args.putLong(EXTRA_BODY_PART_ID, itemId);
		args.putInt(EXTRA_POSITION, position);
		args.putInt(EXTRA_SEX, mSex);
		FragmentTransaction transaction = fragmentManager.beginTransaction()
				.replace(R.id.selfCheckContainer, Fragment.instantiate(this, sicknessFragmentClass, args));
		// Only level 1 goes on the back stack, so popBackStack in finish always returns to level
		// 0, and level 0 itself is never popped.
		if (position > 0) {
			transaction.addToBackStack(null);
		}
		// commitAllowingStateLoss lets the replacement go ahead even after state was saved; the
		// change may then be lost on restore.
		transaction.commitAllowingStateLoss();
		// titleMap must already hold this position's title; initLayout and selectSickness put it
		// before calling here.
		wellebexToolBar.setTitle(titleMap.get(position));
	}
}
