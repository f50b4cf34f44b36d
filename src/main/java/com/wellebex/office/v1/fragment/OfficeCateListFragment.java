/*
 * Shows office categories on the left and the offices of the selected category on the right.
 * loadParentListData fetches the categories; a non-empty reply fills the parent list and selects
 * the remembered position. Selecting a position either reuses the cached office list for it or
 * starts a pull-to-refresh request. Office replies are cached in childListGroup by parent
 * position, so going back to a category shows its list without a new request until the user pulls
 * to refresh.
 */
package com.wellebex.office.v1.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseArray;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ali.fixHelper;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import com.wellebex.R;
import com.wellebex.netbus.v1.request.HosRequestManager;
import java.util.ArrayList;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.base.view.RefreshListView;
import com.wellebex.core.adapter.ListViewDataAdapter;
import com.wellebex.netbus.v1.response.hos.HosOffCategoryRes;
import com.wellebex.netbus.v1.response.hos.HosOffListRes;
import com.wellebex.office.v1.listener.IOfficeListListener;

import java.util.List;

public class OfficeCateListFragment extends WellebexBaseFragment {

    @InjectView
    private ListView offParentLv;
    @InjectView
    private RefreshListView offChildLv;
    
    private List<HosOffCategoryRes> parentOffList;
    private ListViewDataAdapter<HosOffListRes> childAdapter;
    /**
     * Office lists keyed by parent position. An entry is written only after a successful office
     * reply, so a category whose request failed is fetched again the next time it is selected.
     */
    private SparseArray<List<HosOffListRes>> childListGroup = new SparseArray<List<HosOffListRes>>();
    private IOfficeListListener offListListener;
    /**
     * Selected parent position; it keeps its value when the categories are reloaded, so a retry
     * selects the same position again.
     */
    private int currentParentPosition = 0;

    private long hosAreaId = 0L;

    /**
     * Header that repeats the selected category name while that row is scrolled out of view.
     */
    @InjectView
    private TextView offParentListItem;

    /*****
     * 父科室列表项触发
     */
    AdapterView.OnItemClickListener parentListItemClickListener = new AdapterView.OnItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{846, 1});
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position is stored first because onRefresh and the office reply read it to
            // choose the category and the cache slot.
            currentParentPosition = position;
            offParentLv.setItemChecked(position, true);
            offParentListItem.setText(parentOffList.get(position).getCategoryName());
            // A cached list is shown at once. Otherwise the list is cleared so that the previous
            // category's offices do not stay on screen, the refresh indicator is shown, and the
            // request is made directly.
            List<HosOffListRes> cached = childListGroup.get(position);
            if (cached != null) {
                childAdapter.setItemList(cached);
            } else {
                childAdapter.setItemList(null);
                offChildLv.startRefreshing();
                onChildListRefreshListener.onRefresh();
            }
        }
    };
    
    /**
     * 刷新当前列表项
     */
    SwipeRefreshLayout.OnRefreshListener onChildListRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        static {
            fixHelper.fixfunc(new int[]{814, 1});
        }

        @Override
        public void onRefresh() {
            // With no categories loaded there is nothing to request, so the indicator is stopped
            // here rather than by a reply.
            if (parentOffList == null || parentOffList.isEmpty()) {
                offChildLv.stopRefreshing();
                return;
            }
            // The category is read from currentParentPosition when the request is sent, and the
            // reply is cached under currentParentPosition as it stands when the reply arrives.
            HosRequestManager.getOffList(getActivity(), parentOffList.get(currentParentPosition).getCategoryId(),
                    hosAreaId, new OfficeCateListFragment$2$1(OfficeCateListFragment.this));
        }
    };

    /***
     * 父科室列表滚动监听事件
     */
    AbsListView.OnScrollListener parentListScrollListener = new AbsListView.OnScrollListener() {
        static {
            fixHelper.fixfunc(new int[]{793, 794});
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                int visibleItemCount, int totalItemCount) {
            // 选中的父科室滚出列表时在顶部显示
            boolean outOfView = currentParentPosition < firstVisibleItem
                    || currentParentPosition >= firstVisibleItem + visibleItemCount;
            offParentListItem.setVisibility(outOfView && parentOffList != null ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }
    };

    static {
        fixHelper.fixfunc(new int[]{3796, 3797, 3798, 3799, 3800, 3801, 3802, 3803, 3804});
    }

    /**
     * The static access$ helpers below let the numbered listener classes reach this fragment's
     * private fields, private methods and EMPTY_VIEW. Each helper does one read, one write or one
     * call.
     */
    static void access$11(OfficeCateListFragment fragment) {
        fragment.endProgress();
    }

    static View access$13(OfficeCateListFragment fragment, int status) {
        return fragment.setViewByStatus(status);
    }

    static int access$12() {
        return EMPTY_VIEW;
    }

    static WellebexBaseActivity access$6(OfficeCateListFragment fragment) {
        return fragment.mParent;
    }

    static ListView access$5(OfficeCateListFragment fragment) {
        return fragment.offParentLv;
    }

    static RefreshListView access$4(OfficeCateListFragment fragment) {
        return fragment.offChildLv;
    }

    static TextView access$9(OfficeCateListFragment fragment) {
        return fragment.offParentListItem;
    }

    static ListViewDataAdapter access$2(OfficeCateListFragment fragment) {
        return fragment.childAdapter;
    }

    static SparseArray access$3(OfficeCateListFragment fragment) {
        return fragment.childListGroup;
    }

    static IOfficeListListener access$15(OfficeCateListFragment fragment) {
        return fragment.offListListener;
    }

    static List access$8(OfficeCateListFragment fragment) {
        return fragment.parentOffList;
    }

    static int access$0(OfficeCateListFragment fragment) {
        return fragment.currentParentPosition;
    }

    static void access$1(OfficeCateListFragment fragment, int currentParentPosition) {
        fragment.currentParentPosition = currentParentPosition;
    }

    static long access$7(OfficeCateListFragment fragment) {
        return fragment.hosAreaId;
    }

    static void access$16(OfficeCateListFragment fragment) {
        fragment.loadParentListData();
    }

    static void access$10(OfficeCateListFragment fragment, List categoryEntitys) {
        fragment.doSuccessEvent(categoryEntitys);
    }

    static void access$14(OfficeCateListFragment fragment) {
        fragment.doFailEvent();
    }

    /*****
     * 初始页面布局
     */
    @Override
    protected void initLayout() {
        // The views must be set up before loadParentListData, because the category reply fills
        // offParentLv and childAdapter.
        getInitData();
        initViewData();
        loadParentListData();
    }

    private boolean getInitData() {
        Bundle args = getArguments();
        hosAreaId = args == null ? 0L : args.getLong("hosAreaId", 0L);
        // The listener is set only when the host activity implements IOfficeListListener;
        // otherwise office taps are ignored.
        if (getActivity() instanceof IOfficeListListener) {
            offListListener = (IOfficeListListener) getActivity();
        }
        return true;
    }
    
    /*****
     * 初始参数
     */
    private void initViewData() {
        initParentListView();
        initChildListView();
    }
    
    /*****
     * 初始父科室列表
     */
    private void initParentListView() {
        // Single choice mode lets setItemChecked highlight exactly one category row.
        offParentLv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        offParentLv.setOnItemClickListener(parentListItemClickListener);
        offParentLv.setOnScrollListener(parentListScrollListener);
    }
    
    /*******
     * 加载父列表数据
     */
    private void loadParentListData() {
        // The category reply ends this progress indicator on both outcomes.
        startProgress();
        HosRequestManager.getOffCategoryList(getActivity(), new OfficeCateListFragment$4(this));
    }
    
    /**数据转化完毕*/
    private void doSuccessEvent(List<HosOffCategoryRes> categoryEntitys) {
        parentOffList = categoryEntitys;
        List<String> names = new ArrayList<String>();
        // categoryEntitys must not be null; the category callback calls this only with a non-empty
        // list.
        for (HosOffCategoryRes category : categoryEntitys) {
            names.add(category.getCategoryName());
        }
        offParentLv.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.wellebex_item_office_parent, names));
        // Selects the remembered category as if it were tapped, with no row view, so its offices
        // are shown or loaded.
        parentListItemClickListener.onItemClick(offParentLv, null, currentParentPosition, 0);
    }

    /**
     * 初始科室详情子列表项
     */
    private void initChildListView() {
        childAdapter = new ListViewDataAdapter<HosOffListRes>(new OfficeCateListFragment$5(this));
        offChildLv.setAdapter(childAdapter);
        // Pull-to-refresh uses the same listener that a category tap calls directly, so it reloads
        // the current category and replaces its cache entry.
        offChildLv.setOnRefreshListener(onChildListRefreshListener);
        offChildLv.setOnItemClickListener(new OfficeCateListFragment$6(this));
    }
    
    /***数据转化失败*/
    private void doFailEvent() {
        // The failure view gets a retry click that runs loadParentListData again.
        setViewByStatus(FAIL_VIEW).setOnClickListener(new OfficeCateListFragment$7(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_fragment_office_cate;
    }
}
