package com.wellebex.register.v1.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.v1.response.hos.HosClinicListRes;
import com.wellebex.office.v1.listener.IDeptListListener;

/**
 * Department list screen; it receives the chosen department through
 * IDeptListListener.onSelectDeptInfo.
 */
public class RegOffListActivity extends WellebexBaseActivity
  implements IDeptListListener
{
  /**
   * -1 until a register type is read in.
   */
  private int registerType = -1;
  private FragmentManager fragmentManager;

  @InjectView
  private Toolbar wellebexToolBar;
  /**
   * 0 until an area id is supplied.
   */
  private long hosAreaId = 0L;

  /**
   * Toolbar menu handler; it returns whether the menu click was consumed.
   */
  Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener()
  {
    static
    {
      fixHelper.fixfunc(new int[]{2523, 1});
    }

    @Override
    public native boolean onMenuItemClick(MenuItem menuItem);
  };

  static
  {
    fixHelper.fixfunc(new int[]{1033, 1034, 1035, 1036, 1037, 1038, 1039, 1040});
  }

  @Override
  protected native int getLayoutId();

  @Override
  protected native void initBundle(Bundle bundle);

  private native void initFragment(int containerId, int fragmentId, Bundle bundle);

  @Override
  protected native void initLayout();

  private native boolean getInitData();

  private native void initViewData();

  /**
   * Saves state so initBundle can restore the screen after the activity is recreated.
   */
  @Override
  protected native void onSaveInstanceState(Bundle outState);

  @Override
  public native void onSelectDeptInfo(HosClinicListRes clinicListRes);
}
