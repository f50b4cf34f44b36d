/*
 * Reads the title, message and id parts of one offline notification record; toJson copies the
 * title and message parts into BaseJSONObject instances.
 */
package com.wellebex.message.v1.parser;

import com.ali.fixHelper;
import com.wellebex.abs.param.BaseJSONObject;

import java.util.Map;

public class OffLineNotificationParser {

    static {
        fixHelper.fixfunc(new int[]{4361, 4362, 4363});
    }

    public BaseJSONObject parseNotificationTitle(final Map<String, Object> record) {
        return toJson(record.get("title"));
    }

    public String parseNotificationId(final Map<String, Object> record) {
        Object id = record.get("id");
        // Any non-null id is turned into text, so a numeric id 42 becomes "42".
        return id == null ? null : id.toString();
    }

    public BaseJSONObject parseNotificationMessage(final Map<String, Object> record) {
        return toJson(record.get("message"));
    }

    private static BaseJSONObject toJson(Object part) {
        BaseJSONObject json = new BaseJSONObject();
        // A missing or non-map part yields an empty object, so callers never receive null; keys
        // become strings through String.valueOf.
        if (part instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) part).entrySet()) {
                json.put(String.valueOf(entry.getKey()), entry.getValue());
            }
        }
        return json;
    }
}
