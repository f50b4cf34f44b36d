/*
 * Hosts a message-list fragment chosen by the caller. The launching intent supplies the contact
 * name for the title, a contact id and a fragment class name. Without a non-negative id and a
 * non-empty class name, the screen finishes. Otherwise the named fragment is created with the id
 * as its argument and placed in the list frame.
 */
package com.wellebex.message.v1.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.message.v1.contants.MessageContants;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;

public class MessageListActivity extends WellebexBaseActivity{

    private int contactId;
    private String fragmentClass;

    @InjectView
    private Toolbar wellebexToolBar;

    private FragmentManager fragmentManager;

    static {
        fixHelper.fixfunc(new int[]{8312, 8313, 8314, 8315});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.message_activity_list;
    }


    @Override
    protected void initLayout() {
        toolBarTitleView = (TextView) wellebexToolBar.findViewById(R.id.wellebexToolBarTitle);
        setTitle(getIntent().getStringExtra(MessageContants.BUNDLE_DATA_MSG_CONTACT_NAME));
        wellebexToolBar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        wellebexToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // getInitData also fills contactId and fragmentClass, so it must run before initFragment.
        if (!getInitData()) {
            finish();
            return;
        }
        initFragment(contactId, fragmentClass);
    }

    private boolean getInitData() {
        // The default of -1 marks a missing id; an id of 0 passes the check.
        contactId = getIntent().getIntExtra(MessageContants.BUNDLE_DATA_MSG_CONTACT_ID, -1);
        fragmentClass = getIntent().getStringExtra(MessageContants.BUNDLE_DATA_MSG_CONTACT_FRAGMENT);
        return contactId >= 0 && !TextUtils.isEmpty(fragmentClass);
    }

    private void initFragment(int contactId, String fragmentClass) {
        Bundle args = new Bundle();
        args.putInt(MessageContants.BUNDLE_DATA_MSG_CONTACT_ID, contactId);
        fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction()
                .replace(R.id.messageListFrame, Fragment.instantiate(this, fragmentClass, args)).commit();
    }
}
