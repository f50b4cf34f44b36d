package com.wellebex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.netbus.v1.manager.WellebexServerManager;
import com.wellebex.netbus.v1.manager.WellebexUserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.HospitalServer;

/** Starts the server replacement on a free loopback port and points the app's server setting at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected HospitalServer server;

    @Before
    public void startServer() {
        server = HospitalServer.start(0);
        pointAt(server.getPort());
    }

    @After
    public void stopServer() throws ReflectiveOperationException {
        // the next test starts a fresh program: no user or event-bus listeners left over from this test's screens
        java.lang.reflect.Field userManager = WellebexUserManager.class.getDeclaredField("userManager");
        userManager.setAccessible(true);
        userManager.set(null, null);
        java.lang.reflect.Field bus = de.greenrobot.event.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // nor the FileProvider roots of this test's storage folders (each test gets its own)
        java.lang.reflect.Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        if (server != null) {
            server.stop();
        }
    }

    /** How many home menu items the server's data holds for the hospital. */
    public static int menuSize(String hosId) {
        try {
            JSONArray menu = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/server/hospital.json")),
                    StandardCharsets.UTF_8)).getJSONArray("naviMenu");
            return (int) menu.stream().filter(m -> hosId.equals(((JSONObject) m).getString("hosId"))).count();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    protected static void pointAt(int port) {
        for (WellebexServerManager.Server s : new WellebexServerManager.Server[]{
                WellebexServerManager.Server.REST, WellebexServerManager.Server.PAY}) {
            WellebexServerManager.setServer(s, "http", "127.0.0.1", String.valueOf(port),
                    s == WellebexServerManager.Server.REST ? "rest" : "pay");
        }
    }

    /** Runs the main looper (and its clock, by step) until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition, long clockStepMs) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(clockStepMs));
        }
    }

    public static void waitFor(BooleanSupplier condition) {
        waitFor(condition, 0);
    }

    /** Opens the screen that the given one started last, as the system would. */
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " opened no screen");
        }
        try {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts that a person sees on the screen, in layout order. */
    public static List<String> shownTexts(Activity activity) {
        return shownTexts(activity.getWindow().getDecorView());
    }

    public static List<String> shownTexts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
