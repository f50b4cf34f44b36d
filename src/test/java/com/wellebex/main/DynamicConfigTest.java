/*
 * Checks that opening the home screen fetches cancel reasons and relations into a preferences file
 * with an update time. A later refresh is skipped while that time is under an hour old and runs
 * again once it is older.
 */
package com.wellebex.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;

import com.wellebex.AppTestBase;
import com.wellebex.main.v1.config.DynamicConfig;

import org.junit.Test;

/** The home screen refreshes the cancel reasons and relations in the background, at most hourly. */
public class DynamicConfigTest extends AppTestBase {

    @Test
    public void homeLoadsConfigAndAsksAgainOnlyAfterAnHour() throws Exception {
        Activity home = HomeTest.openHome();
        SharedPreferences prefs = home.getSharedPreferences("wellebexDynamicConfig", 0);
        // All three keys must be written; updateTime is what the hourly check compares against.
        waitFor(() -> prefs.contains("cancelReason") && prefs.contains("relation") && prefs.contains("updateTime"), 50);
        assertTrue(prefs.getString("cancelReason", "").contains("行程有变"));
        assertTrue(prefs.getString("relation", "").contains("本人"));

        // 一小时内不再请求
        prefs.edit().remove("relation").commit();
        new DynamicConfig(home).updateDynamicConfig();
        // The refresh runs in the background. The sleep and main-looper idle give any write a
        // chance to land before asserting that none happened.
        Thread.sleep(300);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(prefs.contains("relation"));

        // 超过一小时再取
        prefs.edit().putLong("updateTime", 1).commit();
        new DynamicConfig(home).updateDynamicConfig();
        waitFor(() -> prefs.contains("relation"), 50);
    }
}
