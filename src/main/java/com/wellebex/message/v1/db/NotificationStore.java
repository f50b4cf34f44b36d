/*
 * Stores contacts and messages as two JSON arrays in one private SharedPreferences file. Each
 * public method locks on the NotificationStore class, but only for that one call. A read, change
 * and save sequence stays atomic only if the caller holds the same class lock around all three
 * steps.
 */
package com.wellebex.message.v1.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.wellebex.core.app.Ioc;
import com.wellebex.message.v1.entity.db.NotificationContactDB;
import com.wellebex.message.v1.entity.db.NotificationMsgDB;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人与消息的本地存放（JSON 列表），读改写在同一把锁下
 */
public class NotificationStore {

    private static final String PREF_NAME = "wellebexMessage";
    private static final String KEY_CONTACTS = "contacts";
    private static final String KEY_MSGS = "msgs";

    public static synchronized List<NotificationContactDB> contacts() {
        return load(KEY_CONTACTS, NotificationContactDB.class);
    }

    public static synchronized List<NotificationMsgDB> msgs() {
        return load(KEY_MSGS, NotificationMsgDB.class);
    }

    public static synchronized void saveContacts(List<NotificationContactDB> contacts) {
        // commit writes synchronously and replaces the whole stored list; the message save does
        // the same.
        prefs().edit().putString(KEY_CONTACTS, JSON.toJSONString(contacts)).commit();
    }

    public static synchronized void saveMsgs(List<NotificationMsgDB> msgs) {
        prefs().edit().putString(KEY_MSGS, JSON.toJSONString(msgs)).commit();
    }

    /**
     * A missing key gives null text, and that case and unreadable data both return a new empty
     * list, never null.
     */
    private static <T> List<T> load(String key, Class<T> type) {
        List<T> list = null;
        try {
            list = JSON.parseArray(prefs().getString(key, null), type);
        } catch (Exception e) {
            // 数据损坏时当作没有
        }
        return list == null ? new ArrayList<T>() : list;
    }

    private static SharedPreferences prefs() {
        // Uses the application from Ioc, so callers don't need a context.
        return Ioc.getIoc().getApplication().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
}
