/*
 * Loads the hospital area list for the configured city and sends the user on to an area's detail
 * screen. initLayout sends the request, and its listener calls back doSuccessEvent or doFailEvent.
 * A list of exactly one area skips selection and opens HosNaviDetailActivity directly; any other
 * size shows HosDistrictNaviFragment, which reports the chosen area through onSelectDistriceInfo.
 * Both paths pass the area name and id as extras and finish this screen, so back navigation does
 * not return here.
 */
package com.wellebex.hosnavi.v1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.provider.SystemConfigProvider;
import com.wellebex.core.util.ResourceUtil;
import com.wellebex.district.v1.constants.DistrictExtras;
import com.wellebex.district.v1.listener.IDistrictSelectListener;
import com.wellebex.hosnavi.R;
import com.wellebex.hosnavi.v1.constants.HosNaviConstant;
import com.wellebex.hosnavi.v1.fragment.HosDistrictNaviFragment;
import com.wellebex.netbus.v1.request.HosAreaListRequester;
import com.wellebex.netbus.v1.response.hos.HosAreaListRes;

import java.io.Serializable;
import java.util.List;

/**
 * desc : HosNaviActivity 医院选择
 */
public class HosNaviActivity extends WellebexBaseActivity implements IDistrictSelectListener {

    @InjectView
    private Toolbar wellebexToolBar;
    private FragmentManager fragmentManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hosnavi;
    }

    @Override
    protected void initLayout() {
        setSupportActionBar(wellebexToolBar);
        loadHosAreaList();
    }

    /**
     * 加载医院列表
     */
    void loadHosAreaList() {
        // The listener holds this activity and calls back the package-private doSuccessEvent and
        // doFailEvent.
        HosAreaListRequester request = new HosAreaListRequester(this, new HosAreaListRequestListener(this));
        // The city code from the system config is sent as a string.
        request.setCity(String.valueOf(SystemConfigProvider.getInstance(this).getCityCode()));
        request.sendRequest();
    }

    /**
     * 加载失败，点击失败界面重新加载
     */
    void doFailEvent() {
        // The failure view's click listener calls loadHosAreaList again, so the user can retry as
        // many times as needed.
        setViewByStatus(FAIL_VIEW).setOnClickListener(new HosNaviClickListener(this));
    }

    /**
     * 加载成功
     */
    void doSuccessEvent(List<HosAreaListRes> hosAreaListResList) {
        // Only a single area opens its detail directly; for example, a list of three areas, or an
        // empty list, goes to the fragment instead.
        if (hosAreaListResList.size() == 1) {
            Intent mIntent = new Intent(this, HosNaviDetailActivity.class);
            mIntent.putExtra(DistrictExtras.EXTRA_DISTRICT_TITLE, hosAreaListResList.get(0).getDistName());
            mIntent.putExtra(HosNaviConstant.NAVI_OFF_LOC_AREA_ID, hosAreaListResList.get(0).getHosDistId());
            startActivity(mIntent);
            finish();
            return;
        }
        Bundle args = new Bundle();
        args.putString(DistrictExtras.EXTRA_SELECT_FUNCTION, (String) wellebexToolBar.getTitle());
        // putSerializable needs a Serializable, so the concrete list delivered by the request must
        // implement it for this cast to hold.
        args.putSerializable(DistrictExtras.EXTRA_DISTRICT_LIST, (Serializable) hosAreaListResList);
        initFragment(R.layout.activity_hosnavi, ResourceUtil.getId(this, "hosnavi_fragment"), args);
    }

    /**
     * 初始化医院列表Fragment
     */
    private void initFragment(int resId, int id, Bundle args) {
        // replace removes any fragment already in the container, so a later success does not stack
        // a second list.
        HosDistrictNaviFragment hosDistrictFragment = (HosDistrictNaviFragment) HosDistrictNaviFragment.instantiate(this, HosDistrictNaviFragment.class.getName(), args);
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transition = fragmentManager.beginTransaction();
        transition.replace(id, hosDistrictFragment);
        transition.commit();
    }

    /**
     * Fragment listView item 的点击事件
     *
     * @param hosAreaListRes districtInfo 医院信息
     */
    @Override
    public void onSelectDistriceInfo(HosAreaListRes hosAreaListRes) {
        // Sends the same two extras as the single-area path in doSuccessEvent, then finishes this
        // screen.
        Intent intent = new Intent(this, HosNaviDetailActivity.class);
        intent.putExtra(DistrictExtras.EXTRA_DISTRICT_TITLE, hosAreaListRes.getDistName());
        intent.putExtra(HosNaviConstant.NAVI_OFF_LOC_AREA_ID, hosAreaListRes.getHosDistId());
        startActivity(intent);
        finish();
    }
}
