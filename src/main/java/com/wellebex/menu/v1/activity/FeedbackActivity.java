/*
 * Collects a feedback text and a contact phone and submits them through MenuRequestManager. The
 * phone field starts with the logged-in user's number. FeedbackTextWatcher keeps the submit button
 * disabled while the text is blank. FeedbackRequestListener closes the progress dialog and, on
 * success, the screen.
 */
package com.wellebex.menu.v1.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.netbus.v1.request.MenuRequestManager;

/**
 * 意见反馈界面
 */

public class FeedbackActivity extends WellebexBaseActivity {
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
    protected int getLayoutId() {
        return R.layout.wellebex_activity_feedback;
    }

    @Override
    protected void initLayout() {
        toolBarTitleView = (TextView) wellebexToolBar.findViewById(R.id.wellebexToolBarTitle);
        setTitle(R.string.wellebex_menu_feedback);
        wellebexToolBar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        wellebexToolBar.setNavigationOnClickListener(viewOnClickListener);
        feedbackPhoneEdt.setText(WellebexUserManager.getInstance().getPhoneNo());
        feedbackContentEdt.addTextChangedListener(new FeedbackTextWatcher(this));
        // Starts disabled because the content field is empty at first.
        feedbackSubBtn.setEnabled(false);
        feedbackSubBtn.setOnClickListener(viewOnClickListener);
    }

    private void submitFeedContent(String content, String contact) {
        // The progress dialog stays until FeedbackRequestListener cancels it on success or
        // failure.
        showProgressDialog(this);
        MenuRequestManager.submitFeedback(this, content, contact, new FeedbackRequestListener(this));
    }

    OnClickEffectiveListener viewOnClickListener = new OnClickEffectiveListener() {
        static {
            fixHelper.fixfunc(new int[]{1912, 1});
        }

        @Override
        public void onClickEffective(View v) {
            // The toolbar navigation button shares this listener, so any view other than the
            // submit button closes the screen.
            if (v.getId() != R.id.feedbackSubBtn) {
                finish();
                return;
            }
            String content = feedbackContentEdt.getText().toString().trim();
            // Repeats the watcher's blank check on the trimmed text before sending.
            if (content.isEmpty()) {
                Toast.makeText(FeedbackActivity.this, R.string.wellebex_menu_feedback_empty, Toast.LENGTH_SHORT).show();
                return;
            }
            // The contact is sent trimmed and may be empty.
            submitFeedContent(content, feedbackPhoneEdt.getText().toString().trim());
        }
    };
}
