package com.wellebex.menu.v1.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.listener.OnClickEffectiveListener;

/**
 * 意见反馈界面
 */

public class FeedbackActivity extends WellebexBaseActivity {
    /**
     * The content and phone fields are the two inputs sent by submitFeedContent.
     */
    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private EditText feedbackContentEdt;
    @InjectView
    private EditText feedbackPhoneEdt;
    @InjectView
    private View feedbackSubBtn;

    static {
        fixHelper.fixfunc(new int[]{3463, 3464, 3465});
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    /**
     * Sends the content together with the contact text. The result comes back through
     * FeedbackRequestListener.
     */
    private native void submitFeedContent(String content, String contact);

    /**
     * Filters repeated taps so one tap cannot submit the same feedback twice.
     */
    OnClickEffectiveListener viewOnClickListener = new OnClickEffectiveListener() {
        static {
            fixHelper.fixfunc(new int[]{1912, 1});
        }

        @Override
        public native void onClickEffective(View v);
    };
}
