package com.wellebex.user.v1.activity;

import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.v1.request.UserRequestManager;
import com.wellebex.user.R;

import java.util.Map;

/**
 * 我邀请的用户：用我的邀请码注册的用户
 */
public class InvitationListActivity extends WellebexBaseActivity {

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
        UserConsultationRecord.initList(this, wellebexToolBar, getString(R.string.user_invitation_title));
        userListTvEmpty.setText(R.string.user_invitation_empty);
        UserRequestManager.getCenterList(this, "invitees", new UserConsultationRecord.RowsListener(this, userListLv, userListTvEmpty) {
            @Override
            Map<String, String> toRow(JSONObject r) {
                return UserConsultationRecord.row(r.getString("nickName"), getString(R.string.user_invitation_reg_date, r.getString("regDate")));
            }
        });
    }
}
