/*
 * Hospital introduction landing page. initLayout wires three buttons and requests the
 * introduction; a successful reply fills the logo, name, grade and text and is kept in hosData.
 * The hospital button hands hosData to HosDetailActivity, which fetches the record itself if it
 * arrives null. The office-navigation button loads the campus list once and caches it in
 * hosAreaList. It then opens HosDistrictListActivity for a result with request code 4444 and the
 * navigation entry type. The doctor button opens a separate guide page.
 */
package com.wellebex.hosinfo.v1.activity;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.hos.HosAreaListRes;
import com.wellebex.netbus.v1.response.hos.HosIntroDetailRes;
import com.wellebex.ui.textview.CustomTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 医院简介页
 */
public class HosIntroActivity extends WellebexBaseActivity {
    //ToolBar
    @InjectView
    private Toolbar wellebexToolBar;

    @InjectView
    private ImageView hInfoIvLogo;
    @InjectView
    private CustomTextView hInfoTvName;
    @InjectView
    private CustomTextView hInfoTvGrade;//医院等级
    @InjectView
    private View hInfoHosBtn;//医院
    @InjectView
    private View hInfoOffBtn;//科室
    @InjectView
    private View hInfoDocBtn;//医生
    @InjectView
    private CustomTextView hInfoTvIntro;//简介

    /**
     * Null until the introduction request succeeds.
     */
    private HosIntroDetailRes hosData;
    /**
     * Cached after the first successful non-empty campus load, so later taps skip the request.
     */
    private ArrayList<HosAreaListRes> hosAreaList = null;//区域信息
    /**
     * Set when the office button is tapped and sent to the campus list page as its entry type.
     */
    private int introType = -1;

    //医院、科室、医生按钮的点击监听
    OnClickEffectiveListener viewOnClickListener = new OnClickEffectiveListener() {
        @Override
        public void onClickEffective(View v) {
            switch (v.getId()) {

                case R.id.hInfoHosBtn://医院详情
                    Intent hosIntent = new Intent(HosIntroActivity.this, HosDetailActivity.class);
                    // If the introduction has not loaded yet this extra is null, and
                    // HosDetailActivity falls back to its own request.
                    hosIntent.putExtra(HBConstant.EXTRA_HOS_INTRO_DETAIL, hosData);
                    startActivity(hosIntent);
                    break;

                case R.id.hInfoOffBtn://科室导航
                    // Set before branching so that both paths hand the navigation entry type to
                    // selectHosArea.
                    introType = HosConstant.INTENT_DATA_NAVI;
                    //先加载院区，再选择
                    if (hosAreaList == null) {
                        // The first tap requests the campus list, and selectHosArea then runs from
                        // the callback; later taps reuse the cached list.
                        loadHosAreaList();
                    } else {
                        selectHosArea();
                    }
                    break;
                case R.id.hInfoDocBtn://专业导医
                    //跳转到URL一体化
                    HosIntentUtils.gotoHosUrlIntroTransActivity(HosIntroActivity.this);
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_hosp_intro;
    }

    /**
     * 医院简介网络请求
     */
    private void getHosIntroHttp() {
        HosIntroDetailReq req = new HosIntroDetailReq();
        String url = HosConstant.GET_DETAIL;
        NetReqHosIntro netReqHosIntro = new NetReqHosIntro();
        netReqHosIntro.getHosIntroDetailDataRequest(url, mTag, req, new IHttpRequestListener<HosIntroDetailRes>() {
            @Override
            public void onSuccess(HosIntroDetailRes retParam, List<HosIntroDetailRes> tArr, String requestUrl) {
                // A reply with no body shows the empty view and does not go through
                // doSuccessEvent.
                if (retParam != null) {
                    doSuccessEvent(retParam);
                } else {
                    endProgress();
                    setViewByStatus(EMPTY_VIEW);
                }
            }

            @Override
            public void onFail(String code, String errMsg) {
                doFailEvent();
            }
        });
    }

    /**
     * 后台网络请求成功后调用！
     *
     * @param data 返回结果数据
     */
    private void doSuccessEvent(HosIntroDetailRes data) {
        // Ends the progress indicator and shows the content view; hosData is set before the views
        // are filled because every field is read from it.
        endProgress();
        setViewByStatus(SUCCESS_VIEW);
        hosData = data;
        //医院Logo
        if (!StringUtils.isEmpty(hosData.hosLogoUrl)) {
            // An empty or missing logo path skips the image load entirely, leaving the ImageView
            // as it was.
            String logoUrl = BuildConfig.WELLEBEX_HOST_BASE+ hosData.hosLogoUrl;

            ImageLoaderUtils.showImg(hInfoIvLogo, logoUrl, R.drawable.wellebex_icon, R.drawable.wellebex_icon);
        }

        //医院名称
        hInfoTvName.setText(hosData.hosName);
        //医院等级
        hInfoTvGrade.setText(hosData.gradeDesc);
        //医院简介
        hInfoTvIntro.setText(hosData.intro);
    }

    /**
     * 请求失败时调用！
     */
    private void doFailEvent() {
        endProgress();
        View failView = setViewByStatus(FAIL_VIEW);
        // Each tap on the failure view retries the introduction request.
        failView.setOnClickListener(new OnClickEffectiveListener() {
            @Override
            public void onClickEffective(View v) {
                //重新请求
                getHosIntroHttp();
            }
        });
    }


    private void loadHosAreaList() {//加载医院区域信息
        //网络请求
        HosIntentUtils.gotoHosDetailGetHosData(new IHttpRequestListener<HosAreaListRes>() {
            @Override
            public void onSuccess(HosAreaListRes retParam, List<HosAreaListRes> tArr, String requestUrl) {
                // A null or empty list leaves hosAreaList null and opens nothing, so the next tap
                // requests again.
                if (tArr != null && !tArr.isEmpty()) {
                    // Copied into an ArrayList because putParcelableArrayListExtra needs that
                    // type.
                    hosAreaList = new ArrayList<HosAreaListRes>(tArr);
                    //选择院区
                    selectHosArea();
                }
            }

            @Override
            public void onFail(String code, String errMsg) {
                // On failure only the server message is toasted; no retry view is shown.
                ToastUtils.showShortToast(HosIntroActivity.this, errMsg);
            }
        }, false);
    }

    /**
     * 初始化
     */
    @Override
    protected void initLayout() {
        //自定义ToolBar 显示标题、返回箭头
        setSupportActionBar(wellebexToolBar);

        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, so the flags are set only when a bar is present.
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true); //显示标题
            actionBar.setDisplayHomeAsUpEnabled(true); //显示返回箭头
        }

        //为控件绑定监听器
        hInfoHosBtn.setOnClickListener(viewOnClickListener);
        hInfoOffBtn.setOnClickListener(viewOnClickListener);
        // The listeners are in place before the request starts, so the buttons respond while the
        // introduction is loading or after it fails.
        hInfoDocBtn.setOnClickListener(viewOnClickListener);

        //请求医院简介
        getHosIntroHttp();
    }

    /**
     * 选择院区：先加载，在选择
     */
    private void selectHosArea() {
        //获取数据
        Intent intent = new Intent(this, HosDistrictListActivity.class);
        //入口标记
        intent.putExtra(HosConstant.INTENT_DATA_FROM, introType);
        //医院院区
        intent.putParcelableArrayListExtra(HosConstant.INTENT_DATA_AREA, hosAreaList);
        //院区切换监听
        this.startActivityForResult(intent, 4444);
    }

}
