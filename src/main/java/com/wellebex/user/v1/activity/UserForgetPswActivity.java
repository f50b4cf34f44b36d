package com.wellebex.user.v1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.user.v1.listener.IUserForgetPswListener;

/**
 * 重置密码activity
 */

public class UserForgetPswActivity extends WellebexBaseActivity implements IUserForgetPswListener {

    static {
        // Registers the native bodies of this activity's methods with fixHelper when the class
        // loads.
        fixHelper.fixfunc(new int[]{3915, 3916, 3917, 3918, 3919, 3920, 3921});
    }

    @InjectView
    private Toolbar wellebexToolBar;
    /**
     * Hosts one fragment per reset step; fragmentSize and tabFragmentClass describe those steps.
     */
    private FragmentManager fragmentManager;

    /**
     * Starts at zero, and curStep starts at the first step; when curStep changes it must stay
     * within zero to fragmentSize minus one, or it indexes past tabFragmentClass.
     */
    private int fragmentSize = 0;
    private String[] tabFragmentClass;
    private int curStep = 0;

    native @Override
    protected int getLayoutId();

    native @Override
    protected void initLayout();

    native private void setSelectedFragment(int step, Bundle data);

    native private void setSelectedStep(int step, Bundle data);

    /**
     * Step fragments report through IUserForgetPswListener, passing a Bundle that is carried on to
     * the next step.
     */
    native @Override
    public void onDoForgetPswEvent(Bundle data);

    native @Override
    public void finish();

    native @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data);
}
