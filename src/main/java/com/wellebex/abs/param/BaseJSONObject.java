/*
 * Lets callers chain put calls without handling JSONException. Every typed overload boxes its
 * value and routes through put(String, Object), which rethrows any JSONException as an unchecked
 * IllegalArgumentException.
 */
package com.wellebex.abs.param;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSONObject whose put methods throw no checked exception; put(key, null) removes the key.
 */
public class BaseJSONObject extends JSONObject {

    @Override
    public BaseJSONObject put(String name, Object value) {
        try {
            super.put(name, value);
        } catch (JSONException e) {
            // The JSONException is kept as the cause, so its message still shows what was
            // rejected.
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    @Override
    public BaseJSONObject put(String name, boolean value) {
        // The Object cast is what selects the general overload; without it this call would resolve
        // to this same method and recurse.
        return put(name, (Object) value);
    }

    @Override
    public BaseJSONObject put(String name, int value) {
        return put(name, (Object) value);
    }

    @Override
    public BaseJSONObject put(String name, long value) {
        return put(name, (Object) value);
    }

    @Override
    public BaseJSONObject put(String name, double value) {
        return put(name, (Object) value);
    }
}
