/*
 * Replaces the fragment in the host's container with the given step. The transaction is not added
 * to the back stack, so Back doesn't return to the previous step, and commit() schedules the
 * change rather than running it at once.
 */
package com.wellebex.user.v1.fragment;

import android.support.v4.app.Fragment;

import com.wellebex.base.activity.WellebexBaseActivity;

/**
 * 在宿主的容器里换成下一步的 fragment
 */
class SwitchUtils {

    private static final SwitchUtils INSTANCE = new SwitchUtils();

    static SwitchUtils getInstance() {
        return INSTANCE;
    }

    void switchFragment(WellebexBaseActivity host, Fragment fragment, String tag, int containerId) {
        host.getSupportFragmentManager().beginTransaction().replace(containerId, fragment, tag).commit();
    }
}
