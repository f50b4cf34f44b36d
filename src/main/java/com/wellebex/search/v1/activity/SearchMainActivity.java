/*
 * Search screen. It shows past keywords taken from the last stored response, runs a global search
 * for a typed or tapped keyword, and passes the response to SearchKeyWordsListener, which stores
 * it and shows a popup. The history is a single GlobalSearchV2Res JSON string in preferences, and
 * initSearchHistoryView re-reads it after every store or clear. Listener classes in this package
 * reach mPopupWindow, searchContainer and the history rebuild through the static package-level
 * accessors.
 */
package com.wellebex.search.v1.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.constants.PreferenceConstant;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.core.util.JsonUtil;
import com.wellebex.core.util.PreferenceUtils;
import com.wellebex.net.helper.RemoteDataRequestHelper;
import com.wellebex.net.helper.RequestControl;
import com.wellebex.netbus.v1.request.MainRequestCreator;
import com.wellebex.netbus.v1.request.MainRequestManager.GlobalSearchType;
import com.wellebex.netbus.v1.response.RespBasicData;
import com.wellebex.netbus.v1.response.main.DeptSearchRes;
import com.wellebex.netbus.v1.response.main.DocSearchRes;
import com.wellebex.netbus.v1.response.main.GlobalSearchV2Res;
import com.wellebex.netbus.v1.response.main.OffSearchRes;
import com.wellebex.search.R;
import com.wellebex.search.v1.dialog.GlobalSearchResultPopupWindow;
import com.wellebex.search.v1.entity.GlobalSearchResultEntity;
import com.wellebex.ui.edittext.CustomEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页/导航页搜索
 */
public class SearchMainActivity extends WellebexBaseActivity {

    @InjectView
    private CustomEditText searchEtKeyWord;
    @InjectView
    private TextView searchTvCancel;

    @InjectView
    private LinearLayout searchContainerHistory;
    @InjectView
    private View searchContainer;
    @InjectView
    private View searchRlContainer;
    private String lastKey = null;
    /**
     * Replaced through setPopupWindow by each search response; null after an empty result.
     */
    private GlobalSearchResultPopupWindow mPopupWindow;
    private int searchResultNum;
    private int historyNum;

    /**
     * Package-visible so SearchEditorActionListener can run the same search from the keyboard. It
     * ignores its view argument.
     */
    OnClickEffectiveListener viewOnClickListener = new OnClickEffectiveListener() {
        @Override
        public void onClickEffective(View v) {
            // 按输入框中的关键字执行搜索
            searchInfoByKeyWord(searchEtKeyWord.getText().toString());
        }
    };

    /**
     * These static accessors give the package's listener classes access to private members without
     * widening their visibility.
     */
    static View getSearchContainer(SearchMainActivity activity) {
        return activity.searchContainer;
    }

    static void setPopupWindow(SearchMainActivity activity, GlobalSearchResultPopupWindow popupWindow) {
        activity.mPopupWindow = popupWindow;
    }

    static List<GlobalSearchResultEntity> parseResult(SearchMainActivity activity, GlobalSearchV2Res res) {
        return activity.parseSearchResult(res);
    }

    static void refreshSearchHistory(SearchMainActivity activity) {
        activity.initSearchHistoryView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_main_activity;
    }

    @Override
    protected void initLayout() {
        // Builds the history, including the clear-history click, before the cancel and keyboard
        // listeners are attached.
        initSearchHistoryView();

        searchTvCancel.setOnClickListener(new SearchCancelClickListener(this));
        searchEtKeyWord.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    private void initSearchHistoryView() {
        // Cleared first so that a rebuild after a new search or a clear does not stack rows on top
        // of earlier ones.
        searchContainerHistory.removeAllViews();
        String json = PreferenceUtils.getPrefString(this, PreferenceConstant.MAIN_SEARCH_HISTORY, "");
        // Empty JSON hides the header, the list and the delete text. SearchDialogCallback clears
        // history by storing exactly that empty string.
        if (TextUtils.isEmpty(json)) {
            findViewById(R.id.rl_search_history).setVisibility(View.GONE);
            searchContainerHistory.setVisibility(View.GONE);
            findViewById(R.id.search_tv_del).setVisibility(View.GONE);
            return;
        }
        // 历史搜索列表
        List<GlobalSearchResultEntity> list = parseSearchResult(JsonUtil.fromJson(json, GlobalSearchV2Res.class));
        // A stored response that has data parses into four entities sharing one keyword, so this
        // list ends up with a single entry. With no data the list is empty and only the header
        // shows.
        ArrayList<String> searchHistoryList = new ArrayList<>();
        for (GlobalSearchResultEntity entity : list) {
            // 一次搜索的各类结果关键字相同，只列一次
            if (!searchHistoryList.contains(entity.getMainKeyWords())) {
                searchHistoryList.add(entity.getMainKeyWords());
            }
        }

        // 点击清空搜索历史
        View rlItem = findViewById(R.id.rl_search_history);
        rlItem.setVisibility(View.VISIBLE);
        findViewById(R.id.search_tv_del).setVisibility(View.VISIBLE);
        // The click goes on the rl_search_history row and opens the confirmation dialog.
        rlItem.setOnClickListener(new SearchMainClickListener(this));

        for (int i = 0; i < searchHistoryList.size(); i++) {
            final String historyKey = searchHistoryList.get(i);

            // An empty keyword ends the whole method, and no rows after it are added.
            if (!TextUtils.isEmpty(historyKey)) {
                // Inflated with the container as parent so its layout params apply, but attached
                // explicitly by addView.
                View llItem = LayoutInflater.from(this).inflate(R.layout.search_history_item, searchContainerHistory, false);

                TextView tvKey = (TextView) llItem.findViewById(R.id.search_tv_history_key);

                searchContainerHistory.setVisibility(View.VISIBLE);
                searchContainerHistory.addView(llItem);
                tvKey.setText(historyKey);
                // The keyword is carried in a tag so the click handler reads it from the tapped
                // row.
                tvKey.setTag(R.id.tag_first, historyKey);

                llItem.setOnClickListener(new OnClickEffectiveListener() {
                    @Override
                    public void onClickEffective(View v) {
                        // 隐藏搜索历史内容
                        searchContainerHistory.setVisibility(View.GONE);
                        searchTvCancel.setEnabled(true);
                        searchRlContainer.setVisibility(View.VISIBLE);
                        Object tag = v.findViewById(R.id.search_tv_history_key).getTag(R.id.tag_first);
                        if (tag != null) {
                            // setSelection puts the cursor after the inserted keyword.
                            // tv_search_text is hidden, and the search then runs with the tag
                            // value directly.
                            searchEtKeyWord.setText((String) tag);
                            searchEtKeyWord.setSelection(((String) tag).length());
                            findViewById(R.id.tv_search_text).setVisibility(View.GONE);
                            // 执行搜索
                            searchInfoByKeyWord((String) tag);
                        }
                    }
                });
            } else {
                return;
            }
        }
    }

    private void searchInfoByKeyWord(final String key) {
        // An empty key is still sent as a request; only lastKey skips it.
        if (!TextUtils.isEmpty(key)) {
            lastKey = key;
        }
        // A new listener per request ties each response to the keyword it was made for.
        final SearchKeyWordsListener keyWordsListener = new SearchKeyWordsListener(this, key);
        new RemoteDataRequestHelper<GlobalSearchV2Res>(keyWordsListener)
                .setRequestControl(RequestControl.DIALOG_DIMISS_CANCELABLE)
                .request(MainRequestCreator.createGlobalSearchRequest(key, GlobalSearchType.ALL));
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the exit uses these transitions. Every close path goes
        // through this override, including cancel, an empty keyboard search and a result tap.
        overridePendingTransition(R.anim.ui_unpress_to_top, R.anim.ui_press_to_bottom);
    }

    private List<GlobalSearchResultEntity> parseSearchResult(GlobalSearchV2Res res) {
        // Null response or null data gives an empty list. Otherwise the list always holds four
        // entities, in the order ALL, HOSPITAL, DOCTOR, OFF.
        if (res == null || res.getData() == null) {
            return new ArrayList<>();
        }

        List<GlobalSearchResultEntity> resultList = new ArrayList<>();

        // deptResultNum holds the hospital list size. docResultNum adds the department and doctor
        // sizes, so 2 departments and 3 doctors give 5.
        int deptResultNum = res.getData().getHosDatas().size();
        int docResultNum = res.getData().getDocDatas().size() + res.getData().getDeptDatas().size();
        int appResultNum = res.getData().getAppDatas().size();
        // The ALL count is the server's total, not the sum of the lists.
        int allNum = res.getData().getNum();

        // 设置总的搜索结果数
        GlobalSearchResultEntity allEntity = new GlobalSearchResultEntity();
        allEntity.setSearchType(GlobalSearchType.ALL);
        allEntity.setSearchResultCount(allNum);
        allEntity.setMainKeyWords(res.getMainKeyWords());
        // These casts require the lists to be ArrayList instances; any other List type throws
        // ClassCastException.
        allEntity.setSearchResult((ArrayList<RespBasicData>) res.getData().getHosDatas());
        resultList.add(allEntity);

        // Serialised once and shared by the three category entities; the ALL entity does not
        // receive it.
        String originData = JsonUtil.toJson(res);

        // 设置医院的相关信息
        GlobalSearchResultEntity hosEntity = new GlobalSearchResultEntity();
        hosEntity.setSearchType(GlobalSearchType.HOSPITAL);
        hosEntity.setSearchResultCount(deptResultNum);
        hosEntity.setMainKeyWords(res.getMainKeyWords());
        hosEntity.setOriginData(originData);
        hosEntity.setSearchResult((ArrayList<RespBasicData>) res.getData().getHosDatas());
        resultList.add(hosEntity);

        // 科室和医生
        GlobalSearchResultEntity docEntity = new GlobalSearchResultEntity();
        docEntity.setSearchType(GlobalSearchType.DOCTOR);
        docEntity.setSearchResultCount(docResultNum);
        docEntity.setMainKeyWords(res.getMainKeyWords());
        docEntity.setOriginData(originData);
        // Departments come before doctors in the combined list.
        ArrayList<RespBasicData> tempList = new ArrayList<>();
        // 科室列表
        int deptDataSize = res.getData().getDeptDatas().size();
        for (int i = 0; i < deptDataSize; i++) {
            DeptSearchRes item = res.getData().getDeptDatas().get(i);
            tempList.add(item);
        }
        // 医生列表
        int docDataSize = res.getData().getDocDatas().size();
        for (int i = 0; i < docDataSize; i++) {
            DocSearchRes item = res.getData().getDocDatas().get(i);
            tempList.add(item);
        }
        docEntity.setSearchResult(tempList);
        resultList.add(docEntity);

        // 相关应用
        GlobalSearchResultEntity appEntity = new GlobalSearchResultEntity();
        appEntity.setSearchType(GlobalSearchType.OFF);
        appEntity.setSearchResultCount(appResultNum);
        appEntity.setMainKeyWords(res.getMainKeyWords());
        appEntity.setOriginData(originData);
        ArrayList<RespBasicData> tempList1 = new ArrayList<>();
        // 应用列表
        int appDataSize = res.getData().getAppDatas().size();
        for (int i = 0; i < appDataSize; i++) {
            OffSearchRes item = res.getData().getAppDatas().get(i);
            tempList1.add(item);
        }
        appEntity.setSearchResult(tempList1);
        resultList.add(appEntity);

        return resultList;
    }


}
