/*
 * Base for centre list screens. It has an injected toolbar, list and empty view, and static
 * helpers that set the title and back action, build title and detail rows, and bind them to a
 * SimpleAdapter. RowsListener turns a server JSON list into rows and feeds showRows. Subclasses
 * only implement toRow.
 */
package com.wellebex.user.v1.activity;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.util.ToastUtil;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.user.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人中心的列表页：标题栏、两行一项的列表与空提示
 */
abstract class UserListActivity extends WellebexBaseActivity {

    @InjectView
    Toolbar wellebexToolBar;
    @InjectView
    ListView userListLv;
    @InjectView
    TextView userListTvEmpty;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_list;
    }

    /** 标题栏返回与标题 */
    static void initList(Activity activity, Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(R.drawable.back_btn);
        // The back arrow always finishes the activity passed in, not necessarily the one that owns
        // the toolbar.
        toolbar.setNavigationOnClickListener(v -> activity.finish());
    }

    /**
     * The keys must match the from array in showRows, or the row's text views stay empty.
     */
    static Map<String, String> row(String title, String detail) {
        Map<String, String> row = new HashMap<>();
        row.put("title", title);
        row.put("detail", detail);
        return row;
    }

    /** 两行一项地列出，没有数据时显示空提示 */
    static void showRows(Activity activity, ListView listView, View empty, List<Map<String, String>> rows) {
        // A response that arrives after the screen started finishing is dropped, so no adapter is
        // set on a closing screen.
        if (activity.isFinishing()) {
            return;
        }
        listView.setAdapter(new SimpleAdapter(activity, rows, R.layout.user_list_item, new String[]{"title", "detail"},
                new int[]{R.id.userItemTvTitle, R.id.userItemTvDetail}));
        // The empty view is set after the adapter, so an empty row list shows the empty hint.
        listView.setEmptyView(empty);
    }

    /** 服务端的 JSON 数组逐项转成一行 */
    abstract static class RowsListener implements IHttpRequestListener<Object> {
        private final Activity activity;
        private final ListView listView;
        private final View empty;

        RowsListener(Activity activity, ListView listView, View empty) {
            this.activity = activity;
            this.listView = listView;
            this.empty = empty;
        }

        abstract Map<String, String> toRow(JSONObject item);

        @Override
        public void onSuccess(Object result, List<Object> list, String msg) {
            List<Map<String, String>> rows = new ArrayList<>();
            for (Object item : list == null ? new ArrayList<>() : list) {
                rows.add(toRow((JSONObject) item));
            }
            showRows(activity, listView, empty, rows);
        }

        @Override
        public void onFail(String code, String msg) {
            ToastUtil.showFail(activity, msg);
        }
    }
}
