package com.wellebex.message.v1.activity;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;

public class MessageListActivity extends WellebexBaseActivity{

    /**
     * Both values come from the start data; initFragment needs them.
     */
    private int contactId;
    private String fragmentClass;

    @InjectView
    private Toolbar wellebexToolBar;

    private FragmentManager fragmentManager;

    static {
        fixHelper.fixfunc(new int[]{8312, 8313, 8314, 8315});
    }

    @Override
    protected native int getLayoutId();


    @Override
    protected native void initLayout();

    /**
     * Returns whether the contact id and fragment class were read.
     */
    private native boolean getInitData();

    /**
     * Builds the fragment named by fragmentClass for the given contact.
     */
    private native void initFragment(int contactId, String fragmentClass);
}
