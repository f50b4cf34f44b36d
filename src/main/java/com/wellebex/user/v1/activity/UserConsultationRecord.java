/*
 * Shows one of two lists, chosen by the docOnly intent extra. With docOnly set it lists the first
 * page of followed doctors from DoctorRemote; otherwise it lists the "consultRecords" centre list.
 * Both paths build title and detail rows and end in showRows, and both show a fail toast on error.
 * The title extra, when present, overrides the default title.
 */
package com.wellebex.user.v1.activity;

import com.alibaba.fastjson.JSONObject;
import com.wellebex.core.util.ToastUtil;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.request.DoctorRemote;
import com.wellebex.netbus.v1.request.UserRequestManager;
import com.wellebex.netbus.v1.response.hos.HosMyDocListPageRes;
import com.wellebex.netbus.v1.response.hos.HosMyDocListRes;
import com.wellebex.user.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 问诊记录；个人中心的"关注专家"计数带 docOnly=true 打开，只列出关注的专家
 */
public class UserConsultationRecord extends UserListActivity {

    @Override
    protected void initLayout() {
        String title = getIntent().getStringExtra("title");
        // Only a null title falls back to the default, so an empty title string gives an empty
        // toolbar.
        initList(this, wellebexToolBar, title != null ? title : getString(R.string.user_consult_title));
        if (getIntent().getBooleanExtra("docOnly", false)) {
            // Each branch sets its own empty text before its request.
            userListTvEmpty.setText(R.string.user_consult_doc_empty);
            // Only page 1 is requested, so doctors on later pages are never listed.
            DoctorRemote.getInstance().requestMyDocList(1, new IHttpRequestListener<HosMyDocListPageRes>() {
                @Override
                public void onSuccess(HosMyDocListPageRes page, List<HosMyDocListPageRes> list, String msg) {
                    List<Map<String, String>> rows = new ArrayList<>();
                    // A null page or list becomes an empty list, which leads showRows to show the
                    // empty view.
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
                    // Each row is "doctor  department" over "date  question", with two spaces as
                    // separator.
                    return row(r.getString("docName") + "  " + r.getString("deptName"), r.getString("date") + "  " + r.getString("question"));
                }
            });
        }
    }
}
