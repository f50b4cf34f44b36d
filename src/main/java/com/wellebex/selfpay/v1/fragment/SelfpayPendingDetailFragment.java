/*
 * Shows the fee items behind one or more pending charges, with a pay button carrying the total,
 * and hands all the state on to the pay-type screen. The arguments pick one of two query modes: a
 * fee JSON string (isByList true) or a list of fee ids. initLayout reads the arguments, builds the
 * adapter and paged model over a shared list, then starts the first load. loadData sends the
 * request for the chosen mode, and pendingCallBack fills the adapter and sets the button text.
 * Further reloads run on resume and on SelfPayEvent refresh events, but only when the arguments
 * set the refresh flag; EventBus is registered in onResume and unregistered in onDestroy.
 */
package com.wellebex.selfpay.v1.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.base.view.RoundCornerButton;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.core.app.ActivityMgr;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.core.util.CurrencyUtil;
import com.wellebex.core.util.DebugUtil;
import com.wellebex.core.util.StringUtils;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.request.SelfpayProxy;
import com.wellebex.netbus.v1.response.selfpay.SelfpayPendingDetailChildItemRes;
import com.wellebex.netbus.v1.response.selfpay.SelfpayPendingDetailRes;
import com.wellebex.selfpay.R;
import com.wellebex.selfpay.v1.contants.SelfpayConstant;
import com.wellebex.selfpay.v1.entity.event.SelfPayEvent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import de.greenrobot.event.EventBus;

/**
 * 待缴费详情
 */
public class SelfpayPendingDetailFragment extends WellebexBaseFragment implements PagedListDataModel.PagedListDataHandler {

    @InjectView
    private RefreshAndMoreListView selfpayPendingDetailListView;

    @InjectView
    private TextView selfpayTvTotalCost;

    @InjectView
    private RoundCornerButton selfpayBtnPay;

    /**
     * 待缴费清单数据
     */
    private PagedListDataModel<SelfpayPendingDetailChildItemRes> pageListDataModel;

    private PagedListViewDataAdapter<SelfpayPendingDetailChildItemRes> mAdapter;


    /**
     * Filled only in fee-id mode (isByList false); stays null in fee-JSON mode, and is passed
     * through StringUtils.getLongArr to the pay-type screen either way.
     */
    private List<Long> feeIdList;
    /**
     * Set in onSuccess: for the one-card pay type it is selfPayCost times 100, otherwise the
     * server's totalSelfCost, so both branches end up in the same unit before
     * CurrencyUtil.changeF2Y2 formats it.
     */
    private double payCost;
    //是否只查询一个收费项目的详情
    private boolean isByList = true;
    private String patCardNo;
    private int patCardType;
    private String payType;
    private long pcId; // 院区ID
    private long patId; //病人ID

    private JSONArray feesJsonArray;
    private String feesJsonStr; //单个缴费项目

    /**
     * Read from resources in initViewData, before the paged model is built with it.
     */
    private int PAGE_SIZE;

    private String accUnpaidFeeId;//一卡通缴费id
    private String accessVisitNo; //就诊编号；（一卡通）
    /**
     * Only overwritten when a response carries a non-empty accUnpaidFeeId; otherwise it keeps its
     * earlier value, 0 at first.
     */
    private double selfPayCost; //所填金额 没有附带单位  元 （一卡通）
    /**
     * Defaults to false when the argument is absent; it gates every reload after the first one,
     * both in onResume and in onEventMainThread.
     */
    private boolean isRefresh ; //是否需要刷新

    private boolean needRefresh = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selfpay_pendingdetail;
    }

    @Override
    protected void initLayout() {
        setHeadTitle(R.string.label_selfpay_pending_list_fragment_headtitle);
        setHeadLeftIcoResource(R.drawable.umeinfo_icon_back, null);
        // Arguments must be read before the first load, since loadData depends on isByList,
        // feesJsonStr and feeIdList.
        getBundleData();
        initViewData();
        initViewListener();
        showLoading();
        // The first request goes through the paged model, which is created in initViewData, so
        // this must come after that call.
        pageListDataModel.loadMore();
    }

    private void getBundleData() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            // A missing key keeps fee-JSON mode, the same as the field default when there are no
            // arguments at all.
            isByList = bundle.getBoolean(SelfpayConstant.KEY_INTENT_BUNDLE_IS_BY_LIST, true);
            patCardNo = bundle.getString(SelfpayConstant.KEY_INTENT_BUNDLE_PATCARDNO, "");
            patCardType = bundle.getInt(SelfpayConstant.KEY_INTENT_BUNDLE_PATCARDTYPE, 0);
            pcId = bundle.getLong(SelfpayConstant.KEY_INTENT_BUNDLE_PC_ID, 0);
            patId = bundle.getLong(SelfpayConstant.KEY_INTENT_BUNDLE_PAT_ID, 0);
            accUnpaidFeeId = bundle.getString(SelfpayConstant.KEY_INTENT_BUNDLE_ACCUNPAIDFEEID, "");
            accessVisitNo = bundle.getString(SelfpayConstant.KEY_INTENT_BUNDLE_ACCESSVISITNO, "");

            isRefresh = bundle.getBoolean(SelfpayConstant.KEY_INTENT_BUNDLE_REFRESH_FLAG,false);
            // No default here, so payType may be null; onSuccess then returns before it computes
            // payCost or sets a priced button text.
            payType = bundle.getString(SelfpayConstant.KEY_INTENT_BUNDLE_PAYTYPE);

            if (isByList) {
                //根据待缴费项目进入
                feesJsonStr = bundle.getString(SelfpayConstant.KEY_INTENT_BUNDLE_FEEDATA, "");
                // If parsing fails, feesJsonArray stays null and only a debug log is written; the
                // raw feesJsonStr is still what loadData sends.
                try {
                    feesJsonArray = new JSONArray(feesJsonStr);
                } catch (JSONException e) {
                    DebugUtil.debug("请求参数错误==>", "feesJsonArray:" + feesJsonArray);
                }

            } else {
                //根据清单
                feeIdList = new ArrayList<Long>();
                // The bundle holds a primitive long[], so each value is boxed into feeIdList,
                // which the proxy takes as List<Long>. A missing array leaves the list empty, not
                // null.
                long[] feeIdTrans = bundle.getLongArray(SelfpayConstant.KEY_INTENT_BUNDLE_FEEIDLIST);

                if (null != feeIdTrans) {
                    for (int i = 0; i < feeIdTrans.length; i++) {
                        feeIdList.add(feeIdTrans[i]);
                    }
                }

            }
        }
    }


    private void initViewData() {
        initAdapter();
        PAGE_SIZE = getResources().getInteger(R.integer.rcd_smc_page_size);

        // The model is given the adapter's own data list, so the two share the same rows.
        pageListDataModel = new PagedListDataModel<SelfpayPendingDetailChildItemRes>(this, mAdapter.getDatas(), PAGE_SIZE, true);


        selfpayPendingDetailListView.setAdapter(mAdapter, getWellebexBaseActivity(), selfpayPendingDetailListView);


    }

    private void initViewListener() {
        selfpayBtnPay.setOnClickListener(new SelfpayPendingDetailClickListener());
    }

    private void initAdapter() {
        mAdapter = new PagedListViewDataAdapter<SelfpayPendingDetailChildItemRes>(new SelfpayPendingDetailItemCreator(), getWellebexBaseActivity());
    }


    /**
     * The model supplies the page and pageSize; the mode flag chosen in getBundleData picks the
     * request, and both requests report to pendingCallBack.
     */
    @Override
    public void loadData(int page, int pageSize, boolean cleanDataSet) {
        if (isByList) {
            SelfpayProxy.queryPendingDetailListByFees(feesJsonStr, pageSize, page, pendingCallBack);
        } else {
            SelfpayProxy.queryPendingDetailListByList(feeIdList, pageSize, page, pendingCallBack);
        }
    }


    IHttpRequestListener<SelfpayPendingDetailRes> pendingCallBack = new IHttpRequestListener<SelfpayPendingDetailRes>() {
        @Override
        public void onSuccess(SelfpayPendingDetailRes selfpayPendingDetailRes, List<SelfpayPendingDetailRes> list, String s) {
            // Loading is hidden on every success path, including the early returns below.
            hideLoading();
            selfpayBtnPay.setVisibility(View.VISIBLE);
            // With no response body, the button shows a fixed zero total and payCost keeps its
            // earlier value.
            if (selfpayPendingDetailRes == null) {
                selfpayBtnPay.setText("合计0.00元(自由支付)");
                return;
            }
            // Each response replaces the rows instead of appending to them. Each child's items are
            // flattened into one list: for example, children holding 3 and 1 items give 4 rows.
            // The loop test checks getChilds for null, so a null child list leaves the adapter
            // empty.
            mAdapter.clearMAdapter();
            for (int i = 0; selfpayPendingDetailRes.getChilds() != null && i < selfpayPendingDetailRes.getChilds().size(); i++) {
                mAdapter.getDatas().addAll(selfpayPendingDetailRes.getChilds().get(i).getItems());
            }
            if (StringUtils.isNotEmpty(selfpayPendingDetailRes.getAccUnpaidFeeId())) {
                selfPayCost = selfpayPendingDetailRes.getAmount();
            }
            // Without a pay type the button keeps whatever text it had, and payCost is not
            // updated.
            if (payType == null || "".equals(payType)) {
                DebugUtil.debug("请求参数==>", "payType is null");
                return;
            }
            // One-card amounts come in yuan, e.g. selfPayCost 12.5 gives payCost 1250.0; other
            // types take totalSelfCost as it is.
            if (SelfpayConstant.TAG_EKT_NAME.equals(payType)) {
                payCost = selfPayCost * 100; //一卡通得到的是元
            } else {
                DebugUtil.debug("selfpay detail cost", String.valueOf(selfpayPendingDetailRes.getTotalSelfCost()));
                payCost = selfpayPendingDetailRes.getTotalSelfCost();

            }
            // For example, payCost 1250.0 with payType X gives the text 合计, then the changeF2Y2
            // result, then 元(X支付).
            selfpayBtnPay.setText("合计" + CurrencyUtil.changeF2Y2(payCost + "") + "元(" + payType + "支付)");
        }


        @Override
        public void onFail(String errorNo, String errorMsg) {
            // Every failure shows the same empty-items message and hides the pay button, so no
            // payment can start without a loaded list.
            showError("缴费项目为空！");
            selfpayBtnPay.setVisibility(View.GONE);

        }
    };


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    public void onResume() {
        // When refresh was requested, each resume re-runs the load through the model.
        if (isRefresh){
            showLoading();
            pageListDataModel.loadMore();
        }
        // onResume runs many times, while EventBus rejects registering the same subscriber twice,
        // so the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onResume();
    }

    /**
     * EventBus calls this on the main thread by the onEventMainThread naming convention. Only the
     * pending-list refresh key is handled, and only when isRefresh is set.
     */
    public void onEventMainThread(SelfPayEvent event){
        if (event == null){
            return;
        }
        if (SelfPayEvent.SELFPAY_PENDING_LIST_REFRESH_DATA.equals(event.getKey())){
            if (isRefresh){
                showLoading();
                pageListDataModel.loadMore();
            }
        }
    }

    class SelfpayPendingDetailItemCreator implements ViewHolderCreator<SelfpayPendingDetailChildItemRes> {

        @Override
        public ViewHolderBase<SelfpayPendingDetailChildItemRes> createViewHolder(int position) {
            SelfpayPendingDetailHolder holder = new SelfpayPendingDetailHolder(SelfpayPendingDetailFragment.this);
            return holder;
        }
    }

    class SelfpayPendingDetailClickListener extends OnClickEffectiveListener {

        @Override
        public void onClickEffective(View v) {
            // Only the pay button is handled; the bundle passes on every argument this fragment
            // received, together with the computed payCost, selfPayCost and the one-card flag, so
            // the next screen can rebuild the same query and amount.
            int id = v.getId();
            switch (id) {
                case R.id.selfpay_btn_pay:
                    Bundle bundle1 = new Bundle();
                    bundle1.putDouble(SelfpayConstant.KEY_INTENT_BUNDLE_COSTDATA, payCost);
                    // True only when payType equals the one-card tag; a null payType gives false.
                    bundle1.putBoolean(SelfpayConstant.KEY_INTENT_BUNDLE_IS_EKT, SelfpayConstant.TAG_EKT_NAME.equals(payType));
                    bundle1.putLongArray(SelfpayConstant.KEY_INTENT_BUNDLE_FEEIDLIST, StringUtils.getLongArr(feeIdList));
                    bundle1.putString(SelfpayConstant.KEY_INTENT_BUNDLE_ACCUNPAIDFEEID, accUnpaidFeeId);
                    bundle1.putString(SelfpayConstant.KEY_INTENT_BUNDLE_ACCESSVISITNO, accessVisitNo);
                    bundle1.putDouble(SelfpayConstant.KEY_INTENT_BUNDLE_SELFPAYCOST, selfPayCost);
                    bundle1.putLong(SelfpayConstant.KEY_INTENT_BUNDLE_PC_ID, pcId);
                    bundle1.putLong(SelfpayConstant.KEY_INTENT_BUNDLE_PAT_ID, patId);
                    bundle1.putString(SelfpayConstant.KEY_INTENT_BUNDLE_PATCARDNO, patCardNo);
                    bundle1.putInt(SelfpayConstant.KEY_INTENT_BUNDLE_PATCARDTYPE, patCardType);
                    bundle1.putBoolean(SelfpayConstant.KEY_INTENT_BUNDLE_IS_BY_LIST, isByList);
                    bundle1.putString(SelfpayConstant.KEY_INTENT_BUNDLE_FEEDATA, feesJsonStr);
                    bundle1.putString(SelfpayConstant.KEY_INTENT_BUNDLE_PAYTYPE, payType);
                    // Opens the screen registered under the name selfpayPaytypeList, hosted from
                    // mParent.
                    ActivityMgr.gotoActivity(mParent, "selfpayPaytypeList", bundle1);
                    break;
                default:
                    break;
            }
        }

    }

}
