/*
 * Handles taps on system messages. It reads the tapped row map from MessageSysFragment's paged
 * adapter and, if the row has a jumpUrl, opens the web activity with the row's title and that
 * address.
 */
package com.wellebex.message.v1.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.main.v1.listener.NaviItemOnClickListener;
import com.wellebex.core.listener.OnItemClickEffectiveListener;

import java.util.Map;

class MessageSysFragment$1 extends OnItemClickEffectiveListener {
    final MessageSysFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{7725, 1});
    }

    MessageSysFragment$1(MessageSysFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onItemClickEffective(AdapterView<?> parent, View view, int position, long id) {
        // Reads from the fragment's adapter rather than from parent, and ignores positions at or
        // beyond its count.
        if (position >= MessageSysFragment.access$0(fragment).getCount()) {
            return;
        }
        Map<String, Object> item = (Map<String, Object>) MessageSysFragment.access$0(fragment).getItem(position);
        // jumpUrl must be a String or absent; a value of any other type throws ClassCastException.
        String url = (String) item.get("jumpUrl");
        // 有跳转地址的消息打开详情网页
        if (!TextUtils.isEmpty(url)) {
            MessageSysFragment.access$1(fragment).openNewActivity(fragment.getString(R.string.wellebex_main_web_activity),
                    new BaseJSONObject().put(NaviItemOnClickListener.EXTRA_TITLE, item.get("title"))
                            .put(NaviItemOnClickListener.EXTRA_URL, url));
        }
    }
}
