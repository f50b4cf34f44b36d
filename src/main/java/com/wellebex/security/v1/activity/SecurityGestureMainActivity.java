/*
 * Settings screen for the gesture password, with a switch showing whether it is on and a reset
 * link shown only while it is on. Turning the switch on opens SecurityGestureSetActivity to draw a
 * new pattern. Turning it off opens SecurityGestureValiActivity to check the current pattern
 * first, and reset opens the same check with IS_MODIFY true. onResume re-reads the stored state,
 * so the screen reflects whatever those screens saved.
 */
package com.wellebex.security.v1.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.wigdet.notice.CustomNoticeView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.ui.switchbtn.ToggleButton;
import com.wellebex.R;
import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.security.v1.service.GestureService;

public class SecurityGestureMainActivity extends WellebexBaseActivity
		implements IUserStatusListener {
	@InjectView
	private CustomNoticeView wellebexNoticeView;
	@InjectView
	private Toolbar wellebexToolBar;
	@InjectView
	private ToggleButton securityGestureTbSwitch;
	@InjectView
	private View securityGestureTvReset;
	@InjectView
	private View securityGestureLLContainer;

	OnClickEffectiveListener viewOnClickListener = new OnClickEffectiveListener() {
		static {
			fixHelper.fixfunc(new int[]{3081, 1});
		}

		@Override
		public void onClickEffective(View v) {
			// 重设：先验证原手势
			openNewActivity(SecurityGestureValiActivity.class, new BaseJSONObject().put(SecurityGestureValiActivity.IS_MODIFY, true));
		}
	};

	static {
		fixHelper.fixfunc(new int[]{7491, 7492, 7493, 7494, 7495, 7496, 7497});
	}

	@Override
	public void onUserLogin() {

	}

	@Override
	public void onUserLogout() {
		finish();
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.security_activity_gesture_main;
	}

	@Override
	protected void initLayout() {
		setSupportActionBar(wellebexToolBar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		wellebexToolBar.setNavigationOnClickListener(v -> finish());
		WellebexUserManager.getInstance().register(this);
		securityGestureTvReset.setOnClickListener(viewOnClickListener);
		securityGestureTbSwitch.setOnCheckedChangeListener((button, isChecked) -> {
			// 开启：画新手势；关闭：先验证原手势
			button.setFlag(!isChecked);
			if (isChecked) {
				openNewActivity(SecurityGestureSetActivity.class);
			} else {
				openNewActivity(SecurityGestureValiActivity.class);
			}
		});
	}

	private void refreshGestureInfo() {
		// On means the open flag is set and a pattern is stored. If either is missing, the switch
		// shows off and the reset container is hidden.
		boolean open = GestureService.isOpen(this) && GestureService.getPattern(this) != null;
		securityGestureTbSwitch.setFlag(open);
		securityGestureLLContainer.setVisibility(open ? View.VISIBLE : View.GONE);
	}

	@Override
	protected void onDestroy() {
		WellebexUserManager.getInstance().unRegister(this);
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshGestureInfo();
	}
}
