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
import com.wellebex.netbus.v1.request.DoctorRemote;
import com.wellebex.netbus.v1.request.UserRequestManager;
import com.wellebex.netbus.v1.response.hos.HosMyDocListPageRes;
import com.wellebex.netbus.v1.response.hos.HosMyDocListRes;
import com.wellebex.user.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 问诊记录；个人中心的"关注专家"计数带 docOnly=true 打开，只列出关注的专家
 */
public class UserConsultationRecord extends WellebexBaseActivity {

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private ListView userListLv;
    @InjectView
    private TextView userListTvEmpty;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_list;
    }

    @Override
    protected void initLayout() {
        String title = getIntent().getStringExtra("title");
        initList(this, wellebexToolBar, title != null ? title : getString(R.string.user_consult_title));
        if (getIntent().getBooleanExtra("docOnly", false)) {
            userListTvEmpty.setText(R.string.user_consult_doc_empty);
            DoctorRemote.getInstance().requestMyDocList(1, new IHttpRequestListener<HosMyDocListPageRes>() {
                @Override
                public void onSuccess(HosMyDocListPageRes page, List<HosMyDocListPageRes> list, String msg) {
                    List<Map<String, String>> rows = new ArrayList<>();
                    for (HosMyDocListRes doc : page == null || page.getList() == null ? new ArrayList<HosMyDocListRes>() : page.getList()) {
                        rows.add(row(doc.getDocName() + "  " + doc.getTitle(), doc.getOfficeName()));
                    }
                    showRows(UserConsultationRecord.this, userListLv, userListTvEmpty, rows);
                }

                @Override
                public void onFail(String code, String msg) {
                    ToastUtil.showFail(UserConsultationRecord.this, msg);
                }
            });
        } else {
            userListTvEmpty.setText(R.string.user_consult_empty);
            UserRequestManager.getCenterList(this, "consultRecords", new RowsListener(this, userListLv, userListTvEmpty) {
                @Override
                Map<String, String> toRow(JSONObject r) {
                    return row(r.getString("docName") + "  " + r.getString("deptName"), r.getString("date") + "  " + r.getString("question"));
                }
            });
        }
    }

    /** 标题栏返回与标题 */
    static void initList(Activity activity, Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(R.drawable.back_btn);
        toolbar.setNavigationOnClickListener(v -> activity.finish());
    }

    static Map<String, String> row(String title, String detail) {
        Map<String, String> row = new HashMap<>();
        row.put("title", title);
        row.put("detail", detail);
        return row;
    }

    /** 两行一项地列出，没有数据时显示空提示 */
    static void showRows(Activity activity, ListView listView, View empty, List<Map<String, String>> rows) {
        if (activity.isFinishing()) {
            return;
        }
        listView.setAdapter(new SimpleAdapter(activity, rows, R.layout.user_list_item, new String[]{"title", "detail"},
                new int[]{R.id.userItemTvTitle, R.id.userItemTvDetail}));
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
