package com.wellebex.hosnavi.v1.activity;

import android.os.Bundle;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.hos.HosNaviAreaRes;
import com.wellebex.netbus.v1.response.hos.HosNaviFloorRes;
import com.wellebex.ui.wheel.AbstractWheel;
import com.wellebex.ui.wheel.OnWheelChangedListener;
import com.wellebex.ui.wheel.OnWheelClickedListener;
import com.wellebex.ui.wheel.OnWheelScrollListener;
import com.wellebex.ui.wheel.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 楼层列表Activity
 *
 */


public class HosBuildActivity extends WellebexBaseActivity {

    /**
     * The lists are declared as ArrayList rather than List. Code that needs the concrete type,
     * such as putting them into a Bundle, keeps working only if that type stays.
     */
    private ArrayList<HosNaviAreaRes> hosNaviBuilds;
    private ArrayList<HosNaviFloorRes> hosNaviFloors;
    @InjectView
    private Toolbar wellebexToolBar;
    private ActionMenuItemView toolBarGraphBtn;
    private String buildName;
    /**
     * A primitive long, so it starts at 0 rather than null. 0 cannot be told apart from a real id
     * unless the code checks for it.
     */
    private long buildId;
    @InjectView
    private ListView hFloorListView;

    static {
        // Runs once at class load, before any native method of this activity runs.
        fixHelper.fixfunc(new int[]{7192, 7193, 7194, 7195, 7196, 7197, 7198, 7199, 7200});
    }

    @Override
    protected native void initBundle(Bundle savedInstanceState);

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    /**
     * 初始化底部按钮是否可以点击监听
     */
    Toolbar.OnMenuItemClickListener toolBarBtnClickListener = new Toolbar.OnMenuItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{7473, 1});
        }

        @Override
        public native boolean onMenuItemClick(MenuItem item);
    };

    OnWheelClickedListener wheelClickListener = new OnWheelClickedListener() {
        static {
            fixHelper.fixfunc(new int[]{7458, 1});
        }

        @Override
        public native void onItemClicked(AbstractWheel wheel, int itemIndex);
    };

    OnWheelScrollListener wheelScrollListener = new OnWheelScrollListener() {
        static {
            // This block lists two ids, one for each of the two scrolling callbacks below. The
            // other listeners list one id and the value 1.
            fixHelper.fixfunc(new int[]{7489, 7490});
        }

        @Override
        public native void onScrollingFinished(AbstractWheel wheel);

        @Override
        public native void onScrollingStarted(AbstractWheel wheel);
    };

    OnWheelChangedListener wheelChangedListener = new OnWheelChangedListener() {
        static {
            fixHelper.fixfunc(new int[]{7486, 1});
        }

        @Override
        public native void onChanged(AbstractWheel wheel, int oldValue, int newValue);
    };

    @Override
    protected native void onSaveInstanceState(Bundle outState);

    /**
     * The adapter is passed in by the caller, so this method does not choose which wheel it
     * updates.
     */
    private native void resetTextView(String text, AbstractWheelTextAdapter adapter);

    /**
     * 获取传递的数据
     */
    private native boolean getInitData();

    /**
     * 获取楼层信息
     */
    private native void getFloorInfo(long id);

    /**
     * This and doFailEvent are the two ends of a floor request, reached from FloorRequestListener.
     */
    private native void doSuccessEvent(List<HosNaviFloorRes> floorInfos);

    private native void doFailEvent();

    /**
     * 网络请求监听
     *
     */
    private static class FloorRequestListener implements IHttpRequestListener {
        /**
         * Static, so it refers to the activity only through this final field.
         */
        private final HosBuildActivity activity;

        static {
            fixHelper.fixfunc(new int[]{7523, 7524, 7525});
        }

        private FloorRequestListener(HosBuildActivity activity) {
            this.activity = activity;
        }

        @Override
        public native void onSuccess(Object responseObj, List responseList, String action);

        /**
         * A typed overload beside the interface's untyped onSuccess. Overload resolution picks
         * between them by argument type.
         */
        public native void onSuccess(HosNaviFloorRes result, List<HosNaviFloorRes> resultList, String action);

        @Override
        public native void onFail(String errorCode, String errorMessage);
    }

    static class FloorViewHolderCreator implements ViewHolderCreator<HosNaviFloorRes> {
        /**
         * Each nested helper below keeps the activity in a final field set once by its
         * constructor.
         */
        final HosBuildActivity activity;

        static {
            fixHelper.fixfunc(new int[]{7296, 1});
        }

        FloorViewHolderCreator(HosBuildActivity activity) {
            this.activity = activity;
        }

        @Override
        public native ViewHolderBase<HosNaviFloorRes> createViewHolder(int position);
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
        public native void onItemClick(AdapterView<?> parent, View view, int position, long id);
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
        public native void onClickEffective(View v);
    }

}
