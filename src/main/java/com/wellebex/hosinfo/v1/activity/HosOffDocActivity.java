/*
 * Office navigation page built on a single fragment container, hosp_off_doc_fm2. Loading runs as a
 * chain: initLayout requests the campus list. On success the first campus becomes the default
 * hosAreaId, the list is stored, a campus menu is added to the toolbar and the office category
 * list is requested. Once that succeeds, an OfficeCateListFragment is shown. The menu swaps in a
 * DistrictListFragment; picking a campus stores its id and swaps the category list back. Picking
 * an office opens the office detail page with the current campus id.
 */
package com.wellebex.hosinfo.v1.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.district.v1.fragment.DistrictListFragment;
import com.wellebex.district.v1.listener.IDistrictSelectListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.request.HosRequestManager;
import com.wellebex.netbus.v1.response.hos.HosAreaListRes;
import com.wellebex.netbus.v1.response.hos.HosOffCategoryRes;
import com.wellebex.netbus.v1.response.hos.HosOffListRes;
import com.wellebex.office.v1.fragment.OfficeCateListFragment;
import com.wellebex.office.v1.listener.IOfficeListListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 科室导航主页面
 */
public class HosOffDocActivity extends WellebexBaseActivity implements IDistrictSelectListener, IOfficeListListener {

    @InjectView
    private Toolbar wellebexToolBar;
    /**
     * 0 until the campus list loads with a usable first entry, then replaced by any campus the
     * user picks.
     */
    private long hosAreaId = 0; //院区ID
    /**
     * Null until the campus request succeeds; onCreateOptionsMenu uses this to decide whether to
     * show the menu.
     */
    private ArrayList<HosAreaListRes> hosAreaList; //院区列表

    private FragmentManager fragmentManager;


    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_off_doc;
    }

    @Override
    protected void initLayout() {
        //设置ToolBar
        setSupportActionBar(wellebexToolBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false); //去掉标题
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); //显示返回箭头
        //加载医院区域列表，成功后加载科室分类列表
        loadHosAreaList();
    }


    // ActionBar 重建菜单时会清空 toolbar 上的菜单项，院区已加载时重新加入
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Before the campus list arrives, the options menu stays empty.
        if (hosAreaList != null) {
            getMenuInflater().inflate(R.menu.wellebex_menu_off_doc, menu);
        }
        return true;
    }

    private void loadHosAreaList() {//加载医院区域信息
        //网络请求
        HosIntentUtils.gotoHosDetailGetHosData(new IHttpRequestListener<HosAreaListRes>() {
            @Override
            public void onSuccess(HosAreaListRes retParam, List<HosAreaListRes> tArr, String requestUrl) {
                // For a reply of [A with id 7, B with id 9], hosAreaId becomes 7; a null or empty
                // reply, or a null first entry, leaves it at 0.
                endProgress();
                setViewByStatus(SUCCESS_VIEW);
                //默认第一个院区
                if (tArr != null && !tArr.isEmpty() && tArr.get(0) != null) {
                    hosAreaId = tArr.get(0).getHosDistId();
                }
                // A null reply still stores an empty list, so hosAreaList is non-null after any
                // success and the menu check passes.
                hosAreaList = tArr == null ? new ArrayList<HosAreaListRes>() : new ArrayList<HosAreaListRes>(tArr);
                //选择院区菜单
                wellebexToolBar.inflateMenu(R.menu.wellebex_menu_off_doc);
                // The campus item swaps the district list into the shared container; the entry
                // type decides which fragment initFragment builds.
                wellebexToolBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        switch (menuItem.getItemId()) {
                            case R.id.off_doc_menu_service://选择院区
                                initFragment(R.id.hosp_off_doc_fm2, HosConstant.INTENT_DATA_NAVI, null);
                                break;
                        }

                        // Returns false so the click is not reported as consumed.
                        return false;
                    }
                });
                //加载科室分类列表
                loadOffCategory();
            }

            @Override
            public void onFail(String code, String errMsg) {
                endProgress();
                // A failure here stops the chain, and the category list is not requested until a
                // retry succeeds.
                View failView = setViewByStatus(FAIL_VIEW);
                failView.setOnClickListener(new OnClickEffectiveListener() {
                    @Override
                    public void onClickEffective(View v) {
                        //重新请求
                        loadHosAreaList();
                    }
                });
            }
        }, false);
    }


    /**
     * Runs only after the campuses have loaded; on success it shows the category fragment for the
     * current hosAreaId.
     */
    private void loadOffCategory() {
        //网络请求
        HosRequestManager.getOffCategoryList(this, new IHttpRequestListener<HosOffCategoryRes>() {
            @Override
            public void onSuccess(HosOffCategoryRes retParam, List<HosOffCategoryRes> tArr, String requestUrl) {
                endProgress();
                setViewByStatus(SUCCESS_VIEW);
                //初始化Fragment
                initFragment(R.id.hosp_off_doc_fm2, HosConstant.INTENT_DATA_DOC, null);
            }

            @Override
            public void onFail(String code, String errMsg) {
                endProgress();
                View failView = setViewByStatus(FAIL_VIEW);
                // The retry repeats only the category request, and the campus data already loaded
                // is kept.
                failView.setOnClickListener(new OnClickEffectiveListener() {
                    @Override
                    public void onClickEffective(View v) {
                        //重新请求
                        loadOffCategory();
                    }
                });
            }
        });
    }

    /*
     * Fragment初始化
     */
    private void initFragment(int vId, int fromInto, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }

        //传入口类型、hosAreaId参数
        bundle.putInt(HosConstant.INTENT_DATA_FROM, fromInto);
        // The fragment gets the campus id current at call time, so hosAreaId must be set before
        // this runs.
        bundle.putLong(HosConstant.EXTRA_HOS_AREA_ID, hosAreaId);
        // The same campus list goes to both fragment types.
        bundle.putParcelableArrayList(HosConstant.INTENT_DATA_AREA, hosAreaList);

        //获取FragmentManager对象
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // 院区入口为院区列表，其余为科室分类
        Fragment offDocFram = fromInto == HosConstant.INTENT_DATA_NAVI ? new DistrictListFragment()
                : new OfficeCateListFragment();
        // Arguments are attached before the commit.
        offDocFram.setArguments(bundle);
        // replace removes whatever fragment is in the container, so the district and category
        // lists never stack.
        fragmentTransaction.replace(vId, offDocFram).commitAllowingStateLoss();
    }

    /**
     * 选择院区后调用
     *
     * @param areaInfo 所选院区
     */
    @Override
    public void onSelectDistriceInfo(HosAreaListRes areaInfo) {
        // A null selection keeps the previous campus id, but the category list is still reloaded.
        if (areaInfo != null) {
            this.hosAreaId = areaInfo.getHosDistId();
        }
        //重新加载所选院区的科室分类
        initFragment(R.id.hosp_off_doc_fm2, HosConstant.INTENT_DATA_DOC, null);
    }

    /**
     * 选择科室后调用
     *
     * @param officeInfo 所选科室
     */
    @Override
    public void onSelectOfficeInfo(HosOffListRes officeInfo) {
        //跳转科室详情，传入科室ID、名称
        long sectionId = (officeInfo == null) ? 0 : (officeInfo.depSectionid == null) ? 0 : officeInfo.depSectionid;
        // A null office or null fields become 0 and an empty name; for example, an office with id
        // 12 and no name opens the detail page with 12 and "". The campus id passed is the one
        // currently selected.
        HosIntentUtils.gotoHosOffDetGetHosData(
                sectionId, (officeInfo == null) ? "" : (officeInfo.depSectionName == null) ? "" : officeInfo.depSectionName,
                hosAreaId, true, this);
    }

}
