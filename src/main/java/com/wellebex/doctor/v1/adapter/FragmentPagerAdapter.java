/*
 * Shares the support library class's simple name, so the superclass is written fully qualified.
 */
package com.wellebex.doctor.v1.adapter;

import android.support.v4.app.FragmentManager;

/**
 * 医生页内各标签页的 fragment 适配器
 */
public abstract class FragmentPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    public FragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
