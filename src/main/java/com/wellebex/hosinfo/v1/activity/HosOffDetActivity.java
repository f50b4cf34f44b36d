/*
 * Office detail page that shows one office's picture and description. initBundle reads the office
 * name, id, campus id and navigation flag from the Intent and, when an Intent is present, requests
 * the office detail by id. The reply fills the image and text, and a failure shows a retry view.
 * The toolbar share item is left out when Utils.isHSTAppType() is true; otherwise it opens
 * HosDocListActivity for the same office and campus.
 */
package com.wellebex.hosinfo.v1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.hos.HosOffDetailRes;
import com.wellebex.ui.textview.CustomTextView;

import java.util.List;

/**
 * 医院科室
 */
public class HosOffDetActivity extends WellebexBaseActivity {
    //ToolBar
    @InjectView
    private Toolbar wellebexToolBar;
    //科室图标
    @InjectView
    private ImageView hIntroIvOffLogo;
    //科室简介
    @InjectView
    private CustomTextView hIntroIvOffIntro;
    //科室名称
    private String offName;
    //科室ID
    private long offId = 0;
    //院区ID
    private long hosAreaId = 0;
    //是科室导航进入
    private boolean isFromNavi = false;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_hosp_offi_intro;
    }

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        //是否需要网络请求
        boolean needGetData = getInitData();
        // getInitData returns true whenever the Intent exists, so the request starts here in
        // almost every case.
        if (needGetData) {
            getDeptData();
        }
    }

    /**
     * 后台网络请求成功后调用！
     *
     * @param retParam 返回结果数据
     */
    protected void doSuccessEvent(HosOffDetailRes retParam) {
        // The success view is shown before the null check; getDeptData only calls this with a
        // non-null reply.
        setViewByStatus(SUCCESS_VIEW);
        if (retParam != null) {
            // The picture address is the build-time host base with the relative picUrl appended.
            String picUrl = BuildConfig.WELLEBEX_HOST_BASE + retParam.picUrl;

            ImageLoaderUtils.showImg(hIntroIvOffLogo, picUrl, R.drawable.hosinfo_ic_center, R.drawable.hosinfo_ic_center);
            //科室简介
            hIntroIvOffIntro.setText(retParam.content);
        }
    }

    /**
     * 请求失败时调用！
     */
    protected void doFailEvent() {
        View failView = setViewByStatus(FAIL_VIEW);
        // Each tap on the failure view sends the request again with the same offId.
        failView.setOnClickListener(new OnClickEffectiveListener() {
            @Override
            public void onClickEffective(View v) {
                //重新请求
                getDeptData();
            }
        });
    }


    /**
     * 获取科室数据
     */
    private void getDeptData() {
        // offId is 0 when the Intent lacked the office id, and the request is still sent.
        HosOffDetailReq req = new HosOffDetailReq(offId);
        String url = HosConstant.GET_DEPT_INFO;
        NetReqHosOffDetail netReqHosOffDetail = new NetReqHosOffDetail();
        netReqHosOffDetail.getHosOffDetailDataRequest(url, mTag, req, new IHttpRequestListener<HosOffDetailRes>() {
            @Override
            public void onSuccess(HosOffDetailRes retParam, List<HosOffDetailRes> tArr, String requestUrl) {
                // Progress is ended before either outcome, so doSuccessEvent and doFailEvent do
                // not end it themselves.
                endProgress();
                if (retParam != null) {
                    doSuccessEvent(retParam);
                } else {
                    // A reply with no body shows the empty view.
                    setViewByStatus(EMPTY_VIEW);
                }
            }

            @Override
            public void onFail(String code, String errMsg) {
                endProgress();
                doFailEvent();
            }
        });
    }

    /*
     * 获取传入数据
     */
    private boolean getInitData() {
        Intent intent = getIntent();
        if (intent != null) {
            // offName may be null; it is only forwarded to the doctor list.
            offName = intent.getStringExtra(HBConstant.EXTRA_OFF_NAME);
            offId = intent.getLongExtra(HBConstant.EXTRA_OFFICE_ID, 0);
            hosAreaId = intent.getLongExtra(HosConstant.EXTRA_HOS_AREA_ID, 0);
            isFromNavi = intent.getBooleanExtra(HosConstant.EXTRA_HOS_FROM_NAVI, false);

            // True as soon as the Intent exists, even if every extra is missing and fell back to
            // its default.
            return true;
        }
        return false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void initLayout() {
        //初始化ToolBar
        setSupportActionBar(wellebexToolBar);
        //去掉标题
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        //显示返回箭头
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //初始化ToolBar按钮
        initToolBarBtn();
    }


    // ActionBar 重建菜单时会清空 toolbar 上的菜单项，此时重新加入
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        initToolBarBtn();
        return true;
    }

    private void initToolBarBtn() {
        // In HST app mode the toolbar gets no menu and no click listener.
        if (Utils.isHSTAppType()) return;
        wellebexToolBar.inflateMenu(R.menu.wellebex_menu_off_det);
        // Looked up after inflating, so the item must exist in this menu resource.
        final MenuItem shareItem = wellebexToolBar.getMenu().findItem(R.id.off_det_menu_share);
        shareItem.setEnabled(true);
        shareItem.setIcon(R.drawable.hosinfo_ic_share);

        wellebexToolBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.off_det_menu_share:
                        //跳转科室医生列表
                        Intent intent = new Intent(HosOffDetActivity.this, HosDocListActivity.class);
                        // The office id is sent under the section-id key, which HosDocListActivity
                        // reads into its sectionId.
                        intent.putExtra(HosConstant.EXTRA_SECTION_ID, offId);
                        intent.putExtra(HBConstant.EXTRA_OFF_NAME, offName);
                        intent.putExtra(HosConstant.EXTRA_HOS_AREA_ID, hosAreaId);
                        startActivity(intent);
                        break;
                }

                // Returns false so the click is not reported as consumed.
                return false;
            }
        });
    }

}
