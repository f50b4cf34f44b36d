/*
 * Checks that the guide has three pages and that its enter button appears only on the last one and
 * leads into the home screen.
 */
package com.wellebex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.wellebex.AppTestBase;
import com.wellebex.R;

import org.junit.Test;

/** The first-run guide: its pages, the enter button on the last one. */
public class WelcomeTest extends AppTestBase {

    @Test
    public void guidePagesEndWithTheButtonIntoHome() {
        Activity welcome = StartTest.runSplash();
        ViewPager pager = (ViewPager) welcome.findViewById(R.id.welcomeViewPager);
        View enter = welcome.findViewById(R.id.welcomeBtnSkip);
        assertEquals(3, pager.getAdapter().getCount());
        // The enter button is hidden on the first page.
        assertEquals(View.GONE, enter.getVisibility());
        // Jumping straight to index 2, the last of three, must show the button without a swipe.
        pager.setCurrentItem(2, false);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        assertTrue(follow(welcome) instanceof com.wellebex.main.v2.activity.MainActivity);
    }
}
