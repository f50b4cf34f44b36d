/*
 * Lists the floors of one building and lets the user switch buildings and open floor plans.
 * initBundle restores the building id, name and list from the state bundle; without an id above 0
 * and a list, getInitData finishes the activity. Otherwise a vertical wheel of building names is
 * added beside the floor list, set to the current building, and the floors are requested. Moving
 * the wheel to another building stores its id and requests that building's floors, while finished
 * scrolls and wheel clicks only change buildName and the title. Tapping a floor, the graph button
 * or the toolbar menu opens HosGraphActivity with the loaded floor list and a start index.
 */
package com.wellebex.hosnavi.v1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.adapter.ListViewDataAdapter;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.hosnavi.R;
import com.wellebex.hosnavi.v1.constants.HosNaviConstant;
import com.wellebex.hosnavi.v1.viewholder.BuildFloorListViewHolder;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.request.NaviRequestManager;
import com.wellebex.netbus.v1.response.hos.HosNaviAreaRes;
import com.wellebex.netbus.v1.response.hos.HosNaviFloorRes;
import com.wellebex.ui.wheel.AbstractWheel;
import com.wellebex.ui.wheel.OnWheelChangedListener;
import com.wellebex.ui.wheel.OnWheelClickedListener;
import com.wellebex.ui.wheel.OnWheelScrollListener;
import com.wellebex.ui.wheel.WheelVerticalView;
import com.wellebex.ui.wheel.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 楼层列表Activity
 *
 */


public class HosBuildActivity extends WellebexBaseActivity {

    /**
     * Shared with BuildWheelAdapter, which reads names and the count from it directly, and indexed
     * by wheel position in onChanged.
     */
    private ArrayList<HosNaviAreaRes> hosNaviBuilds;
    /**
     * Replaced by a new list on each successful response; null until the first one, so
     * openFloorGraph does nothing before that.
     */
    private ArrayList<HosNaviFloorRes> hosNaviFloors;
    @InjectView
    private Toolbar wellebexToolBar;
    /**
     * Looked up after the menu is inflated and enabled only while the floor list is non-empty.
     */
    private ActionMenuItemView toolBarGraphBtn;
    /**
     * Sent to HosGraphActivity as its title; changed by the wheel, not by the floor request.
     */
    private String buildName;
    private long buildId;
    @InjectView
    private ListView hFloorListView;

    static {
        fixHelper.fixfunc(new int[]{7192, 7193, 7194, 7195, 7196, 7197, 7198, 7199, 7200});
    }

    private ListViewDataAdapter<HosNaviFloorRes> floorAdapter;
    private WheelVerticalView buildWheel;
    private BuildWheelAdapter buildAdapter;

    @Override
    @SuppressWarnings("unchecked")
    protected void initBundle(Bundle savedInstanceState) {
        // Without a bundle the fields keep 0 and null, and getInitData then finishes the activity.
        if (savedInstanceState == null)
            return;
        buildId = savedInstanceState.getLong(HosNaviConstant.NAVI_BUILD_ID_EXTRA, 0);
        buildName = savedInstanceState.getString(HosNaviConstant.NAVI_BUILD_NAME_EXTRA);
        // Unchecked cast, hence the suppression; the value is whatever onSaveInstanceState stored
        // under the same key.
        hosNaviBuilds = (ArrayList<HosNaviAreaRes>) savedInstanceState.getSerializable(HosNaviConstant.NAVI_BUILD_LIST_EXTRA);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hosnavi_build;
    }

    @Override
    protected void initLayout() {
        // Menu and listener are set before the data check, so they exist even on the path that
        // finishes.
        wellebexToolBar.inflateMenu(R.menu.menu_hosnavi_build);
        wellebexToolBar.setOnMenuItemClickListener(toolBarBtnClickListener);
        if (!getInitData())
            return;
        wellebexToolBar.setTitle(buildName);
        // Cast to the item view so it can be enabled or disabled directly after each floor
        // response.
        toolBarGraphBtn = (ActionMenuItemView) wellebexToolBar.findViewById(R.id.toolBarGraphBtn);
        // 左侧滚轮切换建筑
        buildWheel = new WheelVerticalView(this);
        buildAdapter = new BuildWheelAdapter(this);
        buildWheel.setViewAdapter(buildAdapter);
        // The loop does not stop at a match, so with duplicate ids the last one becomes current;
        // with no match the wheel keeps its default item.
        for (int i = 0; i < hosNaviBuilds.size(); i++) {
            if (hosNaviBuilds.get(i).buildId == buildId) {
                buildWheel.setCurrentItem(i);
            }
        }
        // Listeners are added after the position is set, so setting it above cannot reach
        // onChanged and send an extra request.
        buildWheel.addChangingListener(wheelChangedListener);
        buildWheel.addScrollingListener(wheelScrollListener);
        buildWheel.addClickingListener(wheelClickListener);
        ((ViewGroup) findViewById(R.id.hBuildWheelContainer)).addView(buildWheel);
        floorAdapter = new ListViewDataAdapter<HosNaviFloorRes>(new FloorViewHolderCreator(this));
        hFloorListView.setAdapter(floorAdapter);
        hFloorListView.setOnItemClickListener(new ItemClickListener(this));
        findViewById(R.id.hBuildGraphBtn).setOnClickListener(new GraphClickListener(this));
        // First floor request, for the restored building.
        getFloorInfo(buildId);
    }

    /**
     * 初始化底部按钮是否可以点击监听
     */
    Toolbar.OnMenuItemClickListener toolBarBtnClickListener = new Toolbar.OnMenuItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{7473, 1});
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Every menu item opens the plan at the first floor.
            openFloorGraph(0);
            return true;
        }
    };

    OnWheelClickedListener wheelClickListener = new OnWheelClickedListener() {
        static {
            fixHelper.fixfunc(new int[]{7458, 1});
        }

        @Override
        public void onItemClicked(AbstractWheel wheel, int itemIndex) {
            // A click only renames; the building id and floors change through onChanged.
            resetTextView(buildAdapter.getText(itemIndex).toString(), buildAdapter);
        }
    };

    OnWheelScrollListener wheelScrollListener = new OnWheelScrollListener() {
        static {
            fixHelper.fixfunc(new int[]{7489, 7490});
        }

        @Override
        public void onScrollingFinished(AbstractWheel wheel) {
            // The title follows the item the wheel stops on.
            resetTextView(buildAdapter.getText(wheel.getCurrentItemIndex()).toString(), buildAdapter);
        }

        @Override
        public void onScrollingStarted(AbstractWheel wheel) {
            // 滚动中不切换
        }
    };

    OnWheelChangedListener wheelChangedListener = new OnWheelChangedListener() {
        static {
            fixHelper.fixfunc(new int[]{7486, 1});
        }

        @Override
        public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
            // newValue is the new wheel position and indexes hosNaviBuilds directly; moving from
            // position 0 to 2 loads the third building's floors.
            buildId = hosNaviBuilds.get(newValue).buildId;
            getFloorInfo(buildId);
        }
    };

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // All three are saved together because getInitData needs both the id and the list after
        // recreation.
        outState.putLong(HosNaviConstant.NAVI_BUILD_ID_EXTRA, buildId);
        outState.putString(HosNaviConstant.NAVI_BUILD_NAME_EXTRA, buildName);
        outState.putSerializable(HosNaviConstant.NAVI_BUILD_LIST_EXTRA, hosNaviBuilds);
    }

    private void resetTextView(String text, AbstractWheelTextAdapter adapter) {
        // buildName changes here together with the title, so the next floor plan screen is titled
        // with the selected name.
        buildName = text;
        wellebexToolBar.setTitle(text);
    }

    /**
     * 获取传递的数据
     */
    private boolean getInitData() {
        // An id of 0 or less, or no list, means nothing usable was restored.
        if (buildId <= 0 || hosNaviBuilds == null) {
            finish();
            return false;
        }
        return true;
    }

    /**
     * 获取楼层信息
     */
    private void getFloorInfo(long id) {
        startProgress();
        // A new listener per request; each response ends in doSuccessEvent or doFailEvent.
        NaviRequestManager.getFloorList(this, id, new FloorRequestListener(this));
    }

    /** 打开楼层图，从第 index 层开始 */
    private void openFloorGraph(int index) {
        // Does nothing until at least one floor has loaded.
        if (hosNaviFloors == null || hosNaviFloors.isEmpty())
            return;
        Intent intent = new Intent(this, HosGraphActivity.class);
        intent.putExtra(HosNaviConstant.NAVI_BUILD_NAME_EXTRA, buildName);
        // The whole list goes along so the plan screen can switch floors, and index picks the
        // first one shown; tapping row 3 passes 3.
        intent.putExtra(HosNaviConstant.NAVI_FLOOR_LIST_EXTRA, hosNaviFloors);
        intent.putExtra(HosNaviConstant.NAVI_FLOOR_INDEX_EXTRA, index);
        startActivity(intent);
    }

    private void doSuccessEvent(List<HosNaviFloorRes> floorInfos) {
        // Copied into an ArrayList so it can go into an intent extra as a Serializable.
        hosNaviFloors = new ArrayList<HosNaviFloorRes>(floorInfos);
        floorAdapter.setItemList(hosNaviFloors);
        // An empty response shows the empty view, otherwise the list.
        setViewByStatus(hosNaviFloors.isEmpty() ? EMPTY_VIEW : SUCCESS_VIEW);
        if (toolBarGraphBtn != null) {
            toolBarGraphBtn.setEnabled(!hosNaviFloors.isEmpty());
        }
    }

    private void doFailEvent() {
        // The retry requests the current buildId, which may differ from the building that failed
        // if the wheel moved.
        setViewByStatus(FAIL_VIEW).setOnClickListener(new OnClickEffectiveListener() {
            @Override
            public void onClickEffective(View v) {
                getFloorInfo(buildId);
            }
        });
    }

    /**
     * 网络请求监听
     *
     */
    private static class FloorRequestListener implements IHttpRequestListener<HosNaviFloorRes> {
        private final HosBuildActivity activity;

        static {
            fixHelper.fixfunc(new int[]{7523, 7524, 7525});
        }

        private FloorRequestListener(HosBuildActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(HosNaviFloorRes result, List<HosNaviFloorRes> resultList, String action) {
            // A null list is handled as an empty one, so doSuccessEvent always gets a list.
            activity.doSuccessEvent(resultList == null ? new ArrayList<HosNaviFloorRes>() : resultList);
        }

        @Override
        public void onFail(String errorCode, String errorMessage) {
            activity.doFailEvent();
        }
    }

    static class FloorViewHolderCreator implements ViewHolderCreator<HosNaviFloorRes> {
        final HosBuildActivity activity;

        static {
            fixHelper.fixfunc(new int[]{7296, 1});
        }

        FloorViewHolderCreator(HosBuildActivity activity) {
            this.activity = activity;
        }

        @Override
        @SuppressWarnings("unchecked")
        public ViewHolderBase<HosNaviFloorRes> createViewHolder(int position) {
            // The position is not used; every row gets a new BuildFloorListViewHolder.
            return new BuildFloorListViewHolder();
        }
    }

    static class ItemClickListener implements AdapterView.OnItemClickListener {
        final HosBuildActivity activity;

        static {
            fixHelper.fixfunc(new int[]{7544, 1});
        }

        ItemClickListener(HosBuildActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Row position equals the index in hosNaviFloors, since the adapter holds that same
            // list.
            activity.openFloorGraph(position);
        }
    }

    static class GraphClickListener extends OnClickEffectiveListener {
        final HosBuildActivity activity;

        static {
            fixHelper.fixfunc(new int[]{7293, 1});
        }

        GraphClickListener(HosBuildActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClickEffective(View v) {
            activity.openFloorGraph(0);
        }
    }

    /** 建筑滚轮的文字 */
    static class BuildWheelAdapter extends AbstractWheelTextAdapter {
        final HosBuildActivity activity;

        BuildWheelAdapter(HosBuildActivity activity) {
            super(activity, 0, 0);
            this.activity = activity;
        }

        @Override
        protected CharSequence getItemText(int index) {
            // Names are read from the activity's list each time, with the list size as the item
            // count.
            return activity.hosNaviBuilds.get(index).buildName;
        }

        @Override
        public int getItemsCount() {
            return activity.hosNaviBuilds.size();
        }
    }

}
