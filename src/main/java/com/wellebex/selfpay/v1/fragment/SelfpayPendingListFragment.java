/*
 * Lists a patient's pending charges for one campus id and patient id, paged through
 * PagedListDataModel, and opens the detail screen for a tapped record. initLayout first builds the
 * adapter and reads the page size; getBundleData then reads the ids and, only when arguments
 * exist, creates the model over the adapter's list and binds the list view. loadData asks
 * SelfpayProxy for a page and passes a callback that forwards the result to the model. A
 * SelfPayEvent refresh requests page 0 again, and EventBus is registered in onResume and
 * unregistered in onDestroy.
 */
package com.wellebex.selfpay.v1.fragment;

import android.os.Bundle;

import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.core.app.ActivityMgr;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.request.SelfpayProxy;
import com.wellebex.netbus.v1.response.selfpay.SelfpayPendingListRes;
import com.wellebex.netbus.v1.response.selfpay.SelfpayPendingRes;
import com.wellebex.selfpay.R;
import com.wellebex.selfpay.v1.contants.SelfpayConstant;
import com.wellebex.selfpay.v1.entity.event.SelfPayEvent;
import com.wellebex.selfpay.v1.listener.ISelfPayPendingItemListener;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 待缴费列表
 */
public class SelfpayPendingListFragment extends WellebexBaseFragment implements PagedListDataModel.PagedListDataHandler{

    @InjectView
    private RefreshAndMoreListView selfpayPendingListView;

    /**
     * 待缴费列表数据
     */
    private PagedListDataModel<SelfpayPendingRes> pageListDataModel;

    private PagedListViewDataAdapter<SelfpayPendingRes> mAdapter;

    /**
     * Read from resources in initLayout, before getBundleData builds the model with it.
     */
    private int PAGE_SIZE;
    /**
     *  院区id与病人id
     */
    private long pcId ;
    /**
     * Both ids default to 0 when absent and are sent unchanged with every page request.
     */
    private long patId ;

    private boolean needRefresh = false;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_selfpay_pendinglist;
    }

    @Override
    protected void initLayout() {
        // The adapter must exist before getBundleData, because the model is built over
        // mAdapter.getDatas().
        initAdapter();
        setHeadTitle(R.string.label_selfpay_pending_list_fragment_headtitle);
        setHeadLeftIcoResource(R.drawable.umeinfo_icon_back, null);
        PAGE_SIZE = getResources().getInteger(R.integer.rcd_smc_page_size);
        getBundleData();
    }

    private void getBundleData() {
        Bundle bundle = getArguments();
        if (null != bundle) {

            pcId = bundle.getLong(SelfpayConstant.KEY_INTENT_BUNDLE_PC_ID,0);
            patId = bundle.getLong(SelfpayConstant.KEY_INTENT_BUNDLE_PAT_ID,0);

            // Built only when arguments exist; with no bundle, pageListDataModel stays null.
            pageListDataModel = new PagedListDataModel<SelfpayPendingRes>(this,
                    mAdapter.getDatas(), PAGE_SIZE, true);

            selfpayPendingListView.setAdapter(mAdapter, getWellebexBaseActivity(),selfpayPendingListView);
        }
    }

    private void initAdapter() {
        mAdapter = new PagedListViewDataAdapter<SelfpayPendingRes>(new SelfpayPendingListItemCreator(
        ), getWellebexBaseActivity());
    }

    /**
     * 创建PagedListDataModel对象后系统自动调用的方法, 主要用于加载数据
     * @param pageIndex 当前页
     * @param pageSize 每页数量
     * @param forceRequest 是否强制刷新
     */
    @Override
    public void loadData(int pageIndex, int pageSize, boolean forceRequest) {
        // Page index 0 counts as a refresh. The flag is kept on a fresh callback for each request,
        // so overlapping requests keep their own value.
        boolean isRefresh = pageIndex == 0;
        SelfpayProxy.queryPendingList(pcId, patId, pageSize, pageIndex, new SelfpayPendingListDataCallback(isRefresh));
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        if (needRefresh) {
            // The rows are cleared before the model loads again, so the reload does not append to
            // stale entries.
            mAdapter.clearMAdapter();
            pageListDataModel.loadMore();
        }
        // Registration is checked because onResume repeats and EventBus rejects registering a
        // subscriber twice; it is undone in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onResume();
    }

    public void onEventMainThread(SelfPayEvent event){
        if (event == null){
            return;
        }

        if (SelfPayEvent.SELFPAY_PENDING_LIST_REFRESH_DATA.equals(event.getKey())){
            // This calls loadData directly for page 0 with forceRequest true, so the model does
            // not start this request, but the response still reaches it through
            // SelfpayPendingListDataCallback.
            loadData(0,PAGE_SIZE,true);
        }
    }

    class SelfpayPendingListItemCreator implements ViewHolderCreator<SelfpayPendingRes> {

        @Override
        public ViewHolderBase<SelfpayPendingRes> createViewHolder(int position) {
            // Each holder gets its own listener instance, and taps come back as the tapped
            // SelfpayPendingRes.
            SelfpayPendingListHolder holder = new SelfpayPendingListHolder(new SelfpayPendingListItemListener());
            return holder;
        }

        class SelfpayPendingListItemListener implements ISelfPayPendingItemListener {

            @Override
            public void onClickItem(SelfpayPendingRes item) {

                Bundle bundle = new Bundle();
                // The refresh flag is always true here; SelfpayPendingDetailFragment reads this
                // key as isRefresh, which turns on its resume and event reloads.
                bundle.putBoolean(SelfpayConstant.KEY_INTENT_BUNDLE_REFRESH_FLAG,true);
                bundle.putBoolean(SelfpayConstant.KEY_INTENT_BUNDLE_IS_PENDING_LIST,true);
                bundle.putLong(SelfpayConstant.KEY_INTENT_BUNDLE_PC_ID, pcId);
                bundle.putLong(SelfpayConstant.KEY_INTENT_BUNDLE_PAT_ID, patId);
                bundle.putString(SelfpayConstant.KEY_INTENT_BUNDLE_ACCCONSUME_DATA, item.getAccConsumeId());
                // Opens the screen registered as selfpayPendingDetail, passing the ids and the
                // item's accConsumeId.
                ActivityMgr.gotoActivity(mParent, "selfpayPendingDetail", bundle);

            }
        }
    }

    class SelfpayPendingListDataCallback implements IHttpRequestListener<SelfpayPendingListRes> {

        private final boolean isRefresh;

        SelfpayPendingListDataCallback(boolean isRefresh) {
            this.isRefresh = isRefresh;
        }

        @Override
        public void onSuccess(SelfpayPendingListRes selfpayPendingListRes, List<SelfpayPendingListRes> list, String s) {
            // Both outcomes are forwarded unchanged to the model, which owns paging and the shared
            // row list.
            pageListDataModel.onSuccess(selfpayPendingListRes, list, s);
        }

        @Override
        public void onFail(String errorNo, String errorMsg) {
            pageListDataModel.onFail(errorNo, errorMsg);
        }

    }

}
