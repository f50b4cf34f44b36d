/*
 * Keeps the pager and the save target in step with the tab strip: when a page is selected, it
 * marks that page current on the JazzyViewPager and, through access$8, switches the date type and
 * the fragment asked for the date on save.
 */
package com.wellebex.gravida.v1.activity;

import android.support.v4.view.ViewPager;

import com.ali.fixHelper;

class GravidaEddSettingActivity$2 implements ViewPager.OnPageChangeListener {
    final GravidaEddSettingActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{4805, 4806, 4807});
    }

    GravidaEddSettingActivity$2(GravidaEddSettingActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        GravidaEddSettingActivity.access$10(this$0).setCurrentPage(position);
        GravidaEddSettingActivity.access$8(this$0, position);
    }
}
