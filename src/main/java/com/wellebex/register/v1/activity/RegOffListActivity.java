/*
 * Department-selection step of registration. It reads the register type and campus id from its
 * bundle and closes unless the type is positive. It then hosts a DeptListFragment scoped to the
 * campus. A chosen department opens RegOffSchActivity with the type, campus, department id and
 * department name. Both values are written back on save so a recreated screen gets the same bundle
 * keys.
 */
package com.wellebex.register.v1.activity;

import com.wellebex.R;
import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.office.v1.fragment.DeptListFragment;
import com.wellebex.register.v1.contants.RegContants;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.v1.response.hos.HosClinicListRes;
import com.wellebex.office.v1.listener.IDeptListListener;

public class RegOffListActivity extends WellebexBaseActivity
  implements IDeptListListener
{
  /**
   * Stays -1 when the bundle lacks the key. getInitData then fails and the screen closes.
   */
  private int registerType = -1;
  private FragmentManager fragmentManager;

  @InjectView
  private Toolbar wellebexToolBar;
  /**
   * 0 when no campus was chosen, because RegNoticeActivity omits the key when there is no campus
   * level.
   */
  private long hosAreaId = 0L;

  Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener()
  {
    static
    {
      fixHelper.fixfunc(new int[]{2523, 1});
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Every item returns true, so the click counts as handled even when it is not
        // regMenuMyReg.
        if (menuItem.getItemId() == R.id.regMenuMyReg) {
          openNewActivity(MyRegListActivity.class);
        }
        return true;
    }
  };

  static
  {
    fixHelper.fixfunc(new int[]{1033, 1034, 1035, 1036, 1037, 1038, 1039, 1040});
  }

  @Override
  protected int getLayoutId() {
      return R.layout.reg_fragment_activity;
  }

  @Override
  protected void initBundle(Bundle bundle) {
      // A null bundle leaves the defaults in place, so initLayout finishes the activity.
      if (bundle != null) {
        registerType = bundle.getInt(RegContants.BUNDLE_DATA_REGISTER_TYPE, -1);
        hosAreaId = bundle.getLong(RegContants.BUNDLE_DATA_AREA_ID, 0L);
      }
  }

  private void initFragment(int containerId, int fragmentId, Bundle bundle) {
      DeptListFragment fragment = new DeptListFragment();
      fragment.setArguments(bundle);
      // replace keeps a single fragment in the container. commitAllowingStateLoss lets the commit
      // go through even if state has already been saved.
      fragmentManager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
  }

  @Override
  protected void initLayout() {
      // getInitData also fetches the fragment manager, so it has to run before initFragment.
      if (!getInitData()) {
        finish();
        return;
      }
      initViewData();
      Bundle bundle = new Bundle();
      // Only the campus id goes to the fragment. The register type stays here for
      // onSelectDeptInfo.
      bundle.putLong(RegContants.BUNDLE_DATA_AREA_ID, hosAreaId);
      initFragment(R.id.regFragmentContainer, 0, bundle);
  }

  private boolean getInitData() {
      fragmentManager = getSupportFragmentManager();
      return registerType > 0;
  }

  private void initViewData() {
      wellebexToolBar.setTitle(R.string.reg_select_dept);
      wellebexToolBar.inflateMenu(R.menu.reg_off_list_menu);
      wellebexToolBar.setOnMenuItemClickListener(menuItemClickListener);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      // Written under the same keys that initBundle reads, so a recreated screen restores the same
      // type and campus.
      outState.putInt(RegContants.BUNDLE_DATA_REGISTER_TYPE, registerType);
      outState.putLong(RegContants.BUNDLE_DATA_AREA_ID, hosAreaId);
  }

  @Override
  public void onSelectDeptInfo(HosClinicListRes clinicListRes) {
      // The department id and name from the fragment's selection are forwarded together with this
      // screen's type and campus.
      openNewActivity(RegOffSchActivity.class, new BaseJSONObject().put(RegContants.BUNDLE_DATA_REGISTER_TYPE, registerType)
          .put(RegContants.BUNDLE_DATA_AREA_ID, hosAreaId).put(RegContants.BUNDLE_DATA_OFFICE_ID, clinicListRes.depSectionid)
          .put(RegContants.BUNDLE_DATA_OFFICE_NAME, clinicListRes.depSectionName));
  }
}
