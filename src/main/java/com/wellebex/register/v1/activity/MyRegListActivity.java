package com.wellebex.register.v1.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.CustomSpinnper;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.core.listener.OnItemClickEffectiveListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.response.register.RegisterListRes;
import com.wellebex.register.v1.event.MyRegDeleteEvent;
import com.wellebex.register.v1.event.MyRegUpdateEvent;
import com.wellebex.ui.loadmore.listview.LoadMoreListView;

/**
 * 我的预约列表
 */
public class MyRegListActivity extends WellebexBaseActivity implements IUserStatusListener,
        PagedListDataModel.PagedListDataHandler {

    static {
        // Runs once when the activity class is first loaded, before any lifecycle method.
        fixHelper.fixfunc(new int[]{3426, 3427, 3428, 3429, 3430, 3431, 3432, 3433, 3434, 3435, 3436});
    }

    /**
     * 列表数据模型
     */
    private PagedListDataModel<RegisterListRes> pageListDataModel;
    /**
     * 列表视图适配器
     */
    private PagedListViewDataAdapter<RegisterListRes> mAdapter;

    /**
     * 是否需要刷新列表
     */
    private boolean shouldRefresh = true;

    /**
     * Starts as null, meaning no delete state has been recorded yet.
     */
    private String patIsDeleted = null;

    /**
     * 当前选择的病人
     */
    private Long selectedPatId = null;

    /*###################################### 控件容器区 #######################################*/
    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private LoadMoreListView myRegLv;
    @InjectView
    private CustomSpinnper myRegPatSpn;
    @InjectView
    private RefreshAndMoreListView myRegLvList;
    /*###################################### 控件容器区- END #######################################*/

    @Override
    protected native int getLayoutId();

    /**
     * Part of IUserStatusListener; called when the login state changes.
     */
    @Override
    public native void onUserLogin();

    @Override
    public native void onUserLogout();

    /**
     * Called by the base activity to set up the views after the layout is inflated.
     */
    @Override
    protected native void initLayout();

    /**
     * 初始化列表组件
     */
    private native void initListView();

    /**
     * 初始化就诊人信息
     */
    private native void initPatList();

    /**
     * 预约更新事件处理
     *
     * @param event 事件对象
     */
    public native void onEventMainThread(MyRegUpdateEvent event);

    /**
     * Second handler with the same name. EventBus-style dispatch picks it by the parameter type,
     * MyRegDeleteEvent.
     */
    public native void onEventMainThread(MyRegDeleteEvent event);

    /**
     * 加载预约列表
     *
     * @param pageIndex 页码
     * @param pageSize  页尺寸
     */
    @Override
    public native void loadData(int pageIndex, int pageSize, boolean isPost);


    /**
     * 预约列表Item点击监听
     */
    OnItemClickEffectiveListener listItemOnClickListener = new OnItemClickEffectiveListener() {

        static {
            // Runs once when the anonymous listener class is first loaded.
            fixHelper.fixfunc(new int[]{2489, 1});
        }

        // Uses the "effective" click base class rather than a raw item-click listener.
        @Override
        public native void onItemClickEffective(AdapterView<?> adapterView, View view, int position, long id);
    };

    /**
     * Paired with the event handlers above; registration must be undone here.
     */
    @Override
    protected native void onDestroy();

    /**
     * Public, although Activity declares onResume as protected; widening access is allowed when
     * overriding.
     */
    @Override
    public native void onResume();
}
