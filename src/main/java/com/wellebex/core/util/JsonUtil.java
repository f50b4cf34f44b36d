/*
 * Thin wrappers over fastjson's JSON that turn objects into JSON text and back.
 */
package com.wellebex.core.util;

import com.alibaba.fastjson.JSON;

/**
 * 对象与 JSON 文本互转
 */
public class JsonUtil {

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return JSON.parseObject(json, type);
    }
}
