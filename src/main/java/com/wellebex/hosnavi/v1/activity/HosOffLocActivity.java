/*
 * Lists the places of one hospital area and filters them as the user types. initLayout reads the
 * area id, requests the place list and sets the item click listener, and the request listener
 * stores the full list in wholeOffLocList and shows it. afterTextChanged filters that stored list
 * by the name of each entry's first item. updateDatas creates the adapter and pinned header on its
 * first call and only swaps the data afterwards.
 */
package com.wellebex.hosnavi.v1.activity;

import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.core.util.ResourceUtil;
import com.wellebex.core.util.StringUtil;
import com.wellebex.hosnavi.R;
import com.wellebex.hosnavi.v1.adapter.HosOffLocSearchResultAdapter;
import com.wellebex.hosnavi.v1.constants.HosNaviConstant;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.request.HosOffLocRequester;
import com.wellebex.netbus.v1.response.hos.HosOffLocRes;
import com.wellebex.ui.edittext.CustomEditText;
import com.wellebex.ui.pinnedheaderlistview.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.List;

/**
 * desc : 院内导航-地点列表界面
 */
public class HosOffLocActivity extends WellebexBaseActivity implements CustomEditText.AfterTextChangedListener {

    private long hosAreaId = 0L;

    /**
     * Full unfiltered list from the last successful request; it stays null until then, which turns
     * searching off.
     */
    private List<HosOffLocRes> wholeOffLocList;
    /**
     * Created by the first updateDatas call and reused for every later list.
     */
    private HosOffLocSearchResultAdapter mAdapter;

    @InjectView
    private CustomEditText offLocRtSearch;
    @InjectView
    private PinnedHeaderListView offLocSearchPhLvResult;
    @InjectView
    private Toolbar wellebexToolBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_navi_off_loc;
    }

    @Override
    protected void initLayout() {
        setSupportActionBar(wellebexToolBar);
        if (!getInitData()) {
            return;
        }
        getHosNaviOffLocRes();
        offLocSearchPhLvResult.setOnItemClickListener(new HosOffLocItemClickListener(this));
    }

    /**
     * 获取传递数据
     */
    private boolean getInitData() {
        // The text listener is attached before the id check, so it is set even on a screen that
        // then finishes.
        offLocRtSearch.setAfterTextChangedListener(this);
        // -1 marks a missing extra, and any negative id finishes the screen.
        hosAreaId = getIntent().getLongExtra(HosNaviConstant.NAVI_OFF_LOC_AREA_ID, -1);
        wellebexToolBar.setTitle(getIntent().getStringExtra(HosNaviConstant.NAVI_OFF_LOC_AREA_TITLE_EXTRA));
        if (hosAreaId < 0) {
            finish();
            return false;
        }
        return true;
    }

    /**
     * 获取院内导航地点列表
     */
    private void getHosNaviOffLocRes() {
        HosOffLocRequester request = new HosOffLocRequester(this, new HosOffLocRequestListener());
        request.setAreaId(String.valueOf(hosAreaId));
        request.sendRequest();
    }

    @Override
    public void afterTextChanged(Editable s) {
        String searchString = s.toString();
        // 地点列表尚未加载时不做搜索
        if (wholeOffLocList == null) {
            return;
        }
        if (StringUtil.isNotEmpty(searchString)) {
            List<HosOffLocRes> searchOffLocResultList = new ArrayList<HosOffLocRes>();
            for (HosOffLocRes offLocRes : wholeOffLocList) {
                // Matching is a case-sensitive substring test on each entry's first item name; for
                // example, typing "lab" keeps "Main lab" but not "Lab A".
                if (offLocRes.getItem(0).getLocationName().contains(searchString)) {
                    searchOffLocResultList.add(offLocRes);
                }
            }
            // When nothing matches, the full list is shown instead of an empty one.
            if (null != searchOffLocResultList && searchOffLocResultList.size() > 0) {
                updateDatas(searchOffLocResultList);
            } else {
                updateDatas(wholeOffLocList);
            }
            // Each non-empty search scrolls back to the top.
            offLocSearchPhLvResult.setSelection(0);
        } else {
            updateDatas(wholeOffLocList);
        }
    }

    /**
     * 初始化搜索结果展示
     *
     * @param offLocList
     */
    private void updateDatas(List<HosOffLocRes> offLocList) {
        // The pinned header and scroll listener are set once together with the adapter, and later
        // lists only update its data.
        if ((null == mAdapter)) {
            mAdapter = new HosOffLocSearchResultAdapter(this, offLocList);
            offLocSearchPhLvResult.setAdapter(mAdapter);
            offLocSearchPhLvResult.setPinnedHeaderView(LayoutInflater.from(this).inflate(ResourceUtil.getLayoutId(this, "wellebex_list_pinned_header_item"), offLocSearchPhLvResult, false));
            offLocSearchPhLvResult.setOnScrollListener(mAdapter);
        } else {
            mAdapter.updateListDatas(offLocList);
        }
    }

    /**
     * desc: 获取院内导航-地点列表监听器
     */
    private class HosOffLocRequestListener implements IHttpRequestListener<HosOffLocRes> {

        /**
         * Runs on success; an empty or null list shows the empty view and leaves wholeOffLocList
         * unchanged, so searching stays off if no list was ever loaded.
         */
        @Override
        public void onSuccess(HosOffLocRes res, List<HosOffLocRes> resList, String resultNo) {
            endProgress();
            if (resList == null || resList.isEmpty()) {
                setViewByStatus(EMPTY_VIEW);
                return;
            }
            setViewByStatus(SUCCESS_VIEW);
            // Stored before display so that later searches filter this list.
            wholeOffLocList = resList;
            updateDatas(resList);
        }

        @Override
        public void onFail(String resultNo, String errorMsg) {
            endProgress();
            // 点击失败界面重新加载
            setViewByStatus(FAIL_VIEW).setOnClickListener(new OnClickEffectiveListener() {
                @Override
                public void onClickEffective(View v) {
                    getHosNaviOffLocRes();
                }
            });
        }
    }

}
