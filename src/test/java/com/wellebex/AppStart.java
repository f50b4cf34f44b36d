/*
 * Walks through the app's launch: it starts the stub server, builds the splash screen under
 * Robolectric, waits until the splash finishes and opens the screen it started. Every visible text
 * is printed along the way. If a welcome screen comes up, it is paged through to home, and the
 * result is printed too.
 */
package com.wellebex;

import android.app.Activity;

import com.wellebex.main.v1.activity.SplashActivity;
import com.wellebex.main.v1.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The program's start (README): the server replacement, then the application and its launcher under
 * Robolectric, printing what each screen shows. Not a test; run with -Dtest=AppStart.
 */
public class AppStart extends AppTestBase {

    static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getName());
        for (String text : shownTexts(screen)) {
            System.out.println("   " + text);
        }
    }

    @Test
    public void start() {
        System.out.println("server replacement on 127.0.0.1:" + server.getPort());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(splash);
        // The looper clock advances 200 ms per pass, so tasks the splash posts with a delay can
        // also run before the 10 s limit.
        waitFor(splash::isFinishing, 200);
        Activity screen = follow(splash);
        print(screen);
        if (screen instanceof WelcomeActivity) {
            // 翻到引导页最后一页，点"立即体验"
            screen = com.wellebex.main.HomeTest.enterFromGuide(screen);
            print(screen);
        }
    }
}
