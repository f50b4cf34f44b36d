/*
 * Lists the hospital's campuses and acts on the one picked, depending on how the page was opened.
 * The entry type and campus list come from the Intent. initLayout shows a fragment in
 * hosp_district_frame only when the list is non-empty. Picking a campus either returns it to the
 * caller through setResult and finishes, or, for the office-navigation entry, replaces the list
 * with that campus's office list. Picking an office there opens its detail page using the
 * remembered campus id.
 */
package com.wellebex.hosinfo.v1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;

import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.district.v1.fragment.DistrictListFragment;
import com.wellebex.district.v1.listener.IDistrictSelectListener;
import com.wellebex.netbus.v1.response.hos.HosAreaListRes;
import com.wellebex.netbus.v1.response.hos.HosOffListRes;
import com.wellebex.office.v1.fragment.OfficeListFragment;
import com.wellebex.office.v1.listener.IOfficeListListener;

import java.util.ArrayList;

/**
 * 区域列表页
 */
public class HosDistrictListActivity extends WellebexBaseActivity implements IDistrictSelectListener, IOfficeListListener {

    /**
     * Read from the Intent and forwarded unchanged to every fragment this page shows.
     */
    private ArrayList<HosAreaListRes> hosAreaList = null;//区域信息

    /**
     * Entry type from the Intent; it stays -1 when the extra is missing, and campus selections
     * then fall through to the default branch and do nothing.
     */
    private int introType = -1;
    /**
     * Stays 0 until a campus is picked in the navigation branch; the office detail page is opened
     * with this value.
     */
    private long hosAreaId = 0; //所选院区

    @InjectView
    private Toolbar wellebexToolBar;
    private FragmentManager fragmentManager;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_district_list;
    }

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        getInitData();
    }

    /**
     * 获取传过来的值
     *
     * @return 是否进行网络请求
     */
    private boolean getInitData() {
        //判断入口是[医院简介]进入，还是[科室导航]进入
        introType = getIntent().getIntExtra(HosConstant.INTENT_DATA_FROM, -1);
        hosAreaList = getIntent().getParcelableArrayListExtra(HosConstant.INTENT_DATA_AREA);
        // Always false; this page never requests data itself.
        return false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void initLayout() {
        //初始化页面的View
        initViewData();
        //界面
        if (hosAreaList != null && hosAreaList.size() > 0) {
            // No extra arguments are passed; initFragment creates the Bundle and adds the entry
            // type and list.
            initFragment(R.id.hosp_district_frame, introType, null);
        } else {
            // With a null or empty list no fragment is added and only a toast is shown.
            ToastUtils.showLongToast(mContext, getString(R.string.hos_get_data_fail));
        }
    }


    /**
     * 初始化获取界面中的组件
     */
    private void initViewData() {
        //自定义ToolBar
        setSupportActionBar(wellebexToolBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false); //去掉标题
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); //显示返回箭头
    }

    /**
     * Fragment初始化
     *
     * @param vId      FrameLayout的ID
     * @param fromInto 入口类型
     * @param bundle   参数
     */
    private void initFragment(int vId, int fromInto, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }

        //传入口类型、医院区域参数
        bundle.putInt(HosConstant.INTENT_DATA_FROM, fromInto);
        bundle.putParcelableArrayList(HosConstant.INTENT_DATA_AREA, hosAreaList);

        //获取FragmentManager对象
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // 科室导航选定院区后显示该院区的科室列表
        Fragment offDocFram = fromInto == HosConstant.INTENT_DATA_NAVI_DO_OFFICE_LIST ? new OfficeListFragment()
                : new DistrictListFragment();
        // Arguments have to be attached before the transaction commits the fragment.
        offDocFram.setArguments(bundle);
        // commitAllowingStateLoss lets the change go through even after the state is saved, since the
        // callback may fire late.
        fragmentTransaction.replace(vId, offDocFram).commitAllowingStateLoss();
    }

    /**
     * 选择院区后调用
     *
     * @param areaInfo 所选院区
     */
    @Override
    public void onSelectDistriceInfo(HosAreaListRes areaInfo) {
        // A null selection is ignored.
        if (areaInfo == null) {
            return;
        }
        switch (introType) {
            case HosConstant.INTENT_DATA_INTRO://简介
                // The chosen campus is returned under INTENT_AREA_DATA with result code 4444, the
                // same number HosIntroActivity uses as its request code when it opens this page.
                Intent intent = new Intent();
                intent.putExtra(HosConstant.INTENT_AREA_DATA, areaInfo);
                //返回所选院区
                this.setResult(4444, intent);
                finish();
                break;

            case HosConstant.INTENT_DATA_NAVI://科室导航
                //初始化Fragment
                hosAreaId = areaInfo.getHosDistId();
                // Only the campus id goes in here; initFragment adds the entry type and campus
                // list, and replace swaps out the district list.
                Bundle bundle = new Bundle();
                bundle.putLong(HosConstant.EXTRA_HOS_AREA_ID, hosAreaId);
                initFragment(R.id.hosp_district_frame, HosConstant.INTENT_DATA_NAVI_DO_OFFICE_LIST, bundle);
                break;
            // Any other entry type ignores the selection.
            default:
                break;
        }
    }

    /**
     * 选择科室后打开科室详情
     */
    @Override
    public void onSelectOfficeInfo(HosOffListRes officeInfo) {
        // Offices without a section id are ignored.
        if (officeInfo != null && officeInfo.depSectionid != null) {
            HosIntentUtils.gotoHosOffDetGetHosData(officeInfo.depSectionid, officeInfo.depSectionName, hosAreaId, true,
                    this);
        }
    }

}
