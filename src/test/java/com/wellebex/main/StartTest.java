/*
 * Covers start-up: the splash loads the menu and then opens the guide on a first run. A later run,
 * once SplashService has saved an advert, shows that advert with a countdown and a skip button
 * that opens the home screen. With the server stopped, the run ends on a fail dialog. runSplash is
 * the shared entry that waits for the splash to finish.
 */
package com.wellebex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.wellebex.AppTestBase;
import com.wellebex.R;
import com.wellebex.main.v1.activity.SplashActivity;
import com.wellebex.main.v1.activity.WelcomeActivity;
import com.wellebex.main.v1.config.NaviItemCache;
import com.wellebex.main.v1.service.SplashService;
import com.wellebex.ui.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The program's start: splash, its requests and advert, then the guide or the home screen. */
public class StartTest extends AppTestBase {

    static SplashActivity startSplash() {
        // setup takes the activity through create, start and resume, so the splash's requests
        // begin at once.
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    static Activity runSplash() {
        SplashActivity splash = startSplash();
        // The splash finishes itself once its work is done; follow then returns what it started.
        waitFor(splash::isFinishing, 200);
        return follow(splash);
    }

    @Test
    public void firstRunLoadsMenuThenOpensWelcome() {
        Activity next = runSplash();
        assertTrue(next instanceof WelcomeActivity);
        // The cached menu must hold as many items as the test base's menu for hospital "1".
        assertEquals(menuSize("1"), NaviItemCache.load(next).size());
        assertTrue(HomeTest.enterFromGuide(next) instanceof com.wellebex.main.v2.activity.MainActivity);
    }

    @Test
    public void laterRunShowsDownloadedAdvertAndSkipOpensHome() {
        SplashActivity first = startSplash();
        Intent service = shadowOf(first).getNextStartedService();
        // The started service is not run by itself here, so it is built from the splash's intent
        // and run directly.
        Robolectric.buildService(SplashService.class, service).create().startCommand(0, 1);
        // Once the advert address is saved, the next splash has an advert to show.
        waitFor(() -> first.getSharedPreferences(SplashService.PREF_SPLASH_AD, 0).contains(SplashService.KEY_AD_URL), 50);
        waitFor(first::isFinishing, 200);

        SplashActivity splash = startSplash();
        View skip = splash.findViewById(R.id.splashBtnSkip);
        waitFor(() -> skip.getVisibility() == View.VISIBLE);
        assertTrue(shownTexts(splash).toString().contains("秒"));
        skip.performClick();
        assertTrue(follow(splash) instanceof com.wellebex.main.v2.activity.MainActivity);
    }

    @Test
    public void serverDownOnFirstRunEndsOnTheFailDialog() {
        // Stopping the server before the splash makes its first-run requests fail.
        server.stop();
        SplashActivity splash = startSplash();
        waitFor(() -> ShadowDialog.getLatestDialog() != null, 200);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(shownTexts(dialog.getWindow().getDecorView())
                .contains(splash.getString(R.string.wellebex_main_splash_fail_content)));
        dialog.getActionButton(MaterialDialog.DialogAction.NEGATIVE).performClick();
        // The negative button finishes the splash without starting anything.
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
