/*
 * Shows the doctor list of one office. initBundle copies the office id, campus id and navigation
 * flag from the Intent into fields. initLayout sets up the toolbar and its menu button, then adds
 * an OfficeDocListFragment whose arguments carry those same three values. What the toolbar button
 * does depends on Utils.isHSTAppType(): in that mode it opens the office detail page, otherwise it
 * opens the hospital list. Picking a doctor only closes this page.
 */
package com.wellebex.hosinfo.v1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.v1.response.hos.HosDoctorListPageDocRes;
import com.wellebex.office.v1.fragment.OfficeDocListFragment;
import com.wellebex.office.v1.listener.IOfficeDocListener;

/**
 * 科室的医生列表
 */
public class HosDocListActivity extends WellebexBaseActivity implements IOfficeDocListener {

    /**
     * 0 when the Intent has no section id; the fragment and the office detail page receive it as
     * is.
     */
    private long sectionId = 0;//科室ID
    private long hosAreaId = 0; //院区ID
    @InjectView
    private Toolbar wellebexToolBar;
    private FragmentManager fragmentManager;
    /**
     * Forwarded both to the list fragment and to the office detail page.
     */
    private boolean isFromNavi = false; //默认=false  是从(科室导航)进入，还是从(转诊导航)进入

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_doc_list;
    }

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        //是否取到数据
        getIntentData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void initLayout() {
        //初始化ToolBar
        initViewData();
        //Toolbar上按钮
        initToolBarBtn();
        //初始化Fragment
        initFragment(R.id.hosp_doc_frame, HosConstant.INTENT_DATA_DOC, null);
    }

    /*
     * 获取传入数据
     */
    private boolean getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            sectionId = intent.getLongExtra(HosConstant.EXTRA_SECTION_ID, 0);
            hosAreaId = intent.getLongExtra(HosConstant.EXTRA_HOS_AREA_ID, 0);
            isFromNavi = intent.getBooleanExtra(HosConstant.EXTRA_HOS_FROM_NAVI, false);
        }
        // Always false; the list fragment loads its data itself.
        return false;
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

    // ActionBar 重建菜单时会清空 toolbar 上的菜单项，此时重新加入
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        initToolBarBtn();
        return true;
    }

    private void initToolBarBtn() {
        //菜单
        wellebexToolBar.inflateMenu(R.menu.wellebex_menu_doc_list);
        // The item is looked up in the toolbar's own menu, so the inflate above must come first or
        // findItem finds nothing.
        final MenuItem serviceItem = wellebexToolBar.getMenu().findItem(R.id.doc_menu_service);
        serviceItem.setEnabled(true);
        //设置MenuItem
        if(Utils.isHSTAppType()) {
            // Both branches use the same menu item and differ only in its icon and the page it
            // opens.
            serviceItem.setIcon(R.drawable.hosinfo_ic_add);
            wellebexToolBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // The office and campus ids from the Intent are passed through; the office
                    // name is null because this page does not receive it.
                    switch (item.getItemId()) {
                        case R.id.doc_menu_service:
                            //跳转到科室详情
                            HosIntentUtils.gotoHosOffDetGetHosData(sectionId, null, hosAreaId, isFromNavi, HosDocListActivity.this);
                            break;
                    }

                    // Returning false reports the click to the toolbar as not consumed.
                    return false;
                }
            });
        }
        else{
            serviceItem.setIcon(R.drawable.wellebex_ic_more_toolbar_selector);
            wellebexToolBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Opens the hospital list; none of this page's ids are passed along.
                    switch (item.getItemId()) {
                        case R.id.doc_menu_service:
                            //跳转到会话选择界面
                            HosIntentUtils.gotoHosListActivity(HosDocListActivity.this);
                            break;
                    }

                    return false;
                }
            });
        }
    }

    /*
     * Fragment初始化
     */
    private void initFragment(int vId, int fromInto, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }

        //传入口类型、sectionId、hosAreaId参数
        bundle.putInt(HosConstant.INTENT_DATA_FROM, fromInto);
        // The fragment reads the same ids this activity got from its Intent.
        bundle.putLong(HosConstant.EXTRA_SECTION_ID, sectionId);
        bundle.putLong(HosConstant.EXTRA_HOS_AREA_ID, hosAreaId);
        bundle.putBoolean(HosConstant.EXTRA_HOS_FROM_NAVI, isFromNavi);

        //获取FragmentManager对象
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        OfficeDocListFragment offDocFram = OfficeDocListFragment.newInstance(bundle);
        // add places the fragment without removing anything already in the container; it runs
        // once, from initLayout.
        fragmentTransaction.add(vId, offDocFram).commitAllowingStateLoss();
    }

    /**
     * 选择医生后调用
     *
     * @param docInfo 所选医生
     */
    @Override
    public void onSelectOfficeDocInfo(HosDoctorListPageDocRes docInfo) {
        // The selected doctor is not used; the page just closes.
        finish();
    }
}
