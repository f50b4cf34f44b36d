/*
 * Edits the user's tags. Tags load from the "tags" centre list into an ordered map that is shared
 * with the tag view. Adding or deleting a tag changes that map, and every change sends the whole
 * key list to the server. Save success is silent and save failure shows a toast.
 */
package com.wellebex.user.v1.activity;

import android.support.v7.widget.Toolbar;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.util.ToastUtil;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.request.UserRequestManager;
import com.wellebex.ui.tageditview.TagCloudEditView;
import com.wellebex.user.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 标签管理：输入框添加，长按标签删除，每次改动保存到服务端
 */
public class UserTagActivity extends WellebexBaseActivity {

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private TagCloudEditView userTagCloud;

    /**
     * Insertion order is kept so tags show in the order added, and a duplicate tag replaces its
     * own entry without adding a second copy. The Boolean values are always false here.
     */
    private final LinkedHashMap<String, Boolean> tags = new LinkedHashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_tag;
    }

    @Override
    protected void initLayout() {
        UserListActivity.initList(this, wellebexToolBar, getString(R.string.user_tag_title));
        userTagCloud.setOnEditDoneListener((view, content) -> {
            // Adding a duplicate tag still triggers a refresh and a full save.
            tags.put(content, false);
            userTagCloud.refreshDatas(tags);
            save();
        });
        // 删除时控件已从同一个 map 中移除该标签
        userTagCloud.setOnDeleteClickListener((view, content) -> save());
        UserRequestManager.getCenterList(this, "tags", new IHttpRequestListener<Object>() {
            @Override
            public void onSuccess(Object result, List<Object> list, String msg) {
                // Server tags are merged into the map rather than replacing it, and each one is
                // stored as String.valueOf of the element.
                for (Object tag : list == null ? new ArrayList<>() : list) {
                    tags.put(String.valueOf(tag), false);
                }
                userTagCloud.refreshDatas(tags);
            }

            @Override
            public void onFail(String code, String msg) {
                ToastUtil.showFail(UserTagActivity.this, msg);
            }
        });
    }

    private void save() {
        // A fresh copy of the keys is sent, so later map edits do not change a request already in
        // flight.
        UserRequestManager.saveTags(this, new ArrayList<>(tags.keySet()), new IHttpRequestListener<Boolean>() {
            @Override
            public void onSuccess(Boolean result, List<Boolean> list, String msg) {
            }

            @Override
            public void onFail(String code, String msg) {
                ToastUtil.showFail(UserTagActivity.this, msg);
            }
        });
    }
}
