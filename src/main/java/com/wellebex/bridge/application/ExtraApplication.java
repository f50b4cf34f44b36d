package com.wellebex.bridge.application;

import android.app.Application;

import com.ali.fixHelper;
import com.wellebex.core.listener.IApplicationInitListener;

/**
 * Application init hook that receives the Application through IApplicationInitListener.
 */
public class ExtraApplication implements IApplicationInitListener {

	static {
		// This runs once at class load, ahead of any initApplication call.
		fixHelper.fixfunc(new int[]{5163, 1});
	}

	@Override
	public native void initApplication(Application wellebexBridge);

}
