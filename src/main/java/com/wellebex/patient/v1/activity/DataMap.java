/*
 * BaseJSONObject with a chaining set, so fields can be built as DataMap.create().set(a, x).set(b,
 * y).
 */
package com.wellebex.patient.v1.activity;

import com.wellebex.abs.param.BaseJSONObject;

/**
 * 请求字段
 */
class DataMap extends BaseJSONObject {

    static DataMap create() {
        return new DataMap();
    }

    DataMap set(String key, Object value) {
        put(key, value);
        return this;
    }
}
