/*
 * Shows a hospital area's detail by hosting HosNaviFragment, given the area id and title from the
 * launching intent. initLayout reads the extras, finishes the screen when the id is missing, and
 * otherwise passes the id as a string argument to the fragment placed in the
 * hosnavi_detail_fragment container.
 */
package com.wellebex.hosnavi.v1.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.util.ResourceUtil;
import com.wellebex.district.v1.constants.DistrictExtras;
import com.wellebex.hosnavi.R;
import com.wellebex.hosnavi.v1.constants.HosNaviConstant;
import com.wellebex.hosnavi.v1.fragment.HosNaviFragment;

/**
 * desc : 院内导航-院区详情界面
 */
public class HosNaviDetailActivity extends WellebexBaseActivity {
    private long hosAreaId = 0;
    private FragmentManager fragmentManager;

    @InjectView
    private Toolbar wellebexToolBar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hosnavi_detail;
    }

    @Override
    protected void initLayout() {
        setSupportActionBar(wellebexToolBar);
        if (!getInitData())
            return;
        Bundle args = new Bundle();
        // The fragment receives the id as text; for example, id 12 is passed as "12".
        args.putString(DistrictExtras.EXTRA_DISTRICT_ID, String.valueOf(hosAreaId));
        initFragment(R.layout.fragment_hosnavi_detail, ResourceUtil.getId(this, "hosnavi_detail_fragment"), args);
    }

    /**
     * 获取传递数据
     *
     * @return
     */
    private boolean getInitData() {
        // A missing extra reads as -1, which the check below treats as invalid; zero is accepted.
        hosAreaId = getIntent().getLongExtra(HosNaviConstant.NAVI_OFF_LOC_AREA_ID, -1);
        // The title is set before the id check, so it is applied even to a screen that is about to
        // finish.
        wellebexToolBar.setTitle(getIntent().getStringExtra(DistrictExtras.EXTRA_DISTRICT_TITLE));
        if (hosAreaId < 0) {
            finish();
            return false;
        }
        return true;
    }

    /**
     * 匹配Fragment数据
     *
     * @param resId
     * @param id
     * @param args
     */
    private void initFragment(int resId, int id, Bundle args) {
        HosNaviFragment hosDetailFragment = (HosNaviFragment) HosNaviFragment.instantiate(this, HosNaviFragment.class.getName(), args);
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transition = fragmentManager.beginTransaction();
        // replace swaps out any fragment already in that container.
        transition.replace(id, hosDetailFragment);
        transition.commit();
    }
}
