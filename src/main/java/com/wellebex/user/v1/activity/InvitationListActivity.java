/*
 * Lists the users in the "invitees" centre list, one row per user. Each row shows the nickname and
 * the registration date, formatted through a string resource. The empty text is set before the
 * request so it is ready if no rows come back.
 */
package com.wellebex.user.v1.activity;

import com.alibaba.fastjson.JSONObject;
import com.wellebex.netbus.v1.request.UserRequestManager;
import com.wellebex.user.R;

import java.util.Map;

/**
 * 我邀请的用户：用我的邀请码注册的用户
 */
public class InvitationListActivity extends UserListActivity {

    @Override
    protected void initLayout() {
        initList(this, wellebexToolBar, getString(R.string.user_invitation_title));
        userListTvEmpty.setText(R.string.user_invitation_empty);
        UserRequestManager.getCenterList(this, "invitees", new RowsListener(this, userListLv, userListTvEmpty) {
            @Override
            Map<String, String> toRow(JSONObject r) {
                // Every server object must carry nickName and regDate; a missing key gives the
                // text "null".
                return row(r.getString("nickName"), getString(R.string.user_invitation_reg_date, r.getString("regDate")));
            }
        });
    }
}
