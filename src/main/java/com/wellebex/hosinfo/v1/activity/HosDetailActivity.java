/*
 * Shows one hospital's detail page (logo, name, address, phone, website, bus info, introduction
 * and grade) from a HosIntroDetailRes. initBundle reads the record from the launching Intent into
 * hosData. initLayout then either fills the views straight from it or, when nothing was passed,
 * requests it over the network and fills them from the response. hosData is the state shared
 * between these steps, so initLayout only makes the right choice once initBundle has filled it.
 */
package com.wellebex.hosinfo.v1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.hos.HosIntroDetailRes;
import com.wellebex.ui.textview.CustomTextView;

import java.util.List;

/**
 * 医院简介页
 */
public class HosDetailActivity extends WellebexBaseActivity {

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private ImageView hDetIvLogo;
    @InjectView
    private CustomTextView hDetTvName;
    @InjectView
    private CustomTextView hDetTvAddr;
    @InjectView
    private CustomTextView hDetTvPhone;
    @InjectView
    private CustomTextView hDetTvWeb;
    @InjectView
    private CustomTextView hDetTvBus;
    @InjectView
    private CustomTextView hDetTvIntro;
    @InjectView
    private CustomTextView hDetTvGrade;//医院等级

    /**
     * Set from the Intent extra or from a successful request; null means the page still has to be
     * fetched.
     */
    private HosIntroDetailRes hosData;



    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activtiy_hosp_detail;
    }

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        getInitData();
    }

    /**
     * 获取传入数据
     *
     * @return 是否请求网络数据
     */
    private boolean getInitData() {
        Intent intent = getIntent();
        if (intent != null) {
            hosData = intent.getParcelableExtra(HBConstant.EXTRA_HOS_INTRO_DETAIL);
            // Returns true when the extra is absent, meaning the data must be requested; a missing
            // Intent also gives true.
            return hosData == null;
        }
        return true;
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void initLayout() {
        //自定义ToolBar
        setSupportActionBar(wellebexToolBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false); //去掉标题
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); //显示返回箭头
        //初始化界面
        if (hosData == null) {
            // No record was passed in, so it is fetched here; the views stay unfilled until the
            // request returns.
            initViewData();
        } else {
            setViewData();
        }
    }



    /**
     * 请求医院简介数据
     */
    private void initViewData() {
        HosIntroDetailReq req = new HosIntroDetailReq();
        String url = HosConstant.GET_DETAIL;
        NetReqHosIntro netReqHosIntro = new NetReqHosIntro();
        netReqHosIntro.getHosIntroDetailDataRequest(url, mTag, req, new IHttpRequestListener<HosIntroDetailRes>() {
            @Override
            public void onSuccess(HosIntroDetailRes retParam, List<HosIntroDetailRes> tArr, String requestUrl) {
                // In each branch the progress indicator is ended before the status view is
                // switched.
                endProgress();
                if (retParam != null) {
                    setViewByStatus(SUCCESS_VIEW);
                    // hosData is stored before setViewData runs, because setViewData reads only
                    // this field.
                    hosData = retParam;
                    setViewData();
                } else {
                    // A successful call with no body shows the empty view and leaves hosData null.
                    setViewByStatus(EMPTY_VIEW);
                }
            }

            @Override
            public void onFail(String code, String errMsg) {
                endProgress();
                View failView = setViewByStatus(FAIL_VIEW);
                // Each tap on the failure view runs the whole request again with a fresh request
                // object, with no limit on retries.
                failView.setOnClickListener(new OnClickEffectiveListener() {
                    @Override
                    public void onClickEffective(View v) {
                        //重新请求
                        initViewData();
                    }
                });
            }
        });
    }

    /**
     * 为界面设置数据
     */
    private void setViewData() {
        //医院Logo
        String logoUrl = BuildConfig.WELLEBEX_HOST_BASE + hosData.hosLogoUrl;

        // The logo address is the build-time host base with the relative hosLogoUrl appended; the
        // same drawable is passed as both fallback images.
        ImageLoaderUtils.showImg(hDetIvLogo, logoUrl, R.drawable.hosinfo_ic_center, R.drawable.hosinfo_ic_center);

        //医院名称
        hDetTvName.setText(hosData.hosName);
        //地址
        hDetTvAddr.setText(hosData.address);
        //电话
        hDetTvPhone.setText(hosData.contactNo);
        //网址
        hDetTvWeb.setText(hosData.webSite);
        //公交
        hDetTvBus.setText(hosData.busInfo);
        //医院简介
        hDetTvIntro.setText(hosData.intro);
        //医院等级
        hDetTvGrade.setText(hosData.gradeDesc);

    }

}
