/*
 * Page listener added to the tab strip in initViewPager. On each selection it sets the pager's
 * current page to that index and posts an IguideTabInitEvent carrying the index on the default
 * EventBus. Both scroll callbacks do nothing.
 */
package com.wellebex.iguide.v1.activity;

import de.greenrobot.event.EventBus;
import com.wellebex.iguide.v1.event.IguideTabInitEvent;
import android.support.v4.view.ViewPager;

import com.ali.fixHelper;

class IguideActivity$1 implements ViewPager.OnPageChangeListener
{
  final IguideActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[]{1477, 1478, 1479});
  }

  IguideActivity$1(IguideActivity activity)
  {
    this$0 = activity;
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
    IguideActivity.access$3(this$0).setCurrentPage(position);
    EventBus.getDefault().post(new IguideTabInitEvent(position));
  }
}
