package com.wellebex.message.v1.parser;

import com.ali.fixHelper;
import com.wellebex.abs.param.BaseJSONObject;

import java.util.Map;

/**
 * Reads the title, id and body of one offline notification record.
 */
public class OffLineNotificationParser {

    static {
        fixHelper.fixfunc(new int[]{4361, 4362, 4363});
    }

    public native BaseJSONObject parseNotificationTitle(final Map<String, Object> record);

    /**
     * The id comes back as a String, while the title and body come back as JSON objects.
     */
    public native String parseNotificationId(final Map<String, Object> record);

    public native BaseJSONObject parseNotificationMessage(final Map<String, Object> record);
}
