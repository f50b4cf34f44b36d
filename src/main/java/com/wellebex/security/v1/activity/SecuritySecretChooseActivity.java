/*
 * Picker screen for one security question. The caller passes the full question list and the
 * currently chosen id in the intent, and initViewData inflates one tappable row per question,
 * marking the current choice through the row's selected state. SecuritySecretChooseClickListener
 * returns the picked id as the activity result. The screen closes on logout through its
 * WellebexUserManager registration.
 */
package com.wellebex.security.v1.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.response.user.SecurityQuestionRes;
import com.wellebex.R;
import com.wellebex.netbus.v1.manager.WellebexUserManager;

import java.util.ArrayList;

/**
 *
 * 密保设置－ 密保问题选择界面
 */
public class SecuritySecretChooseActivity extends WellebexBaseActivity implements
        IUserStatusListener {

    @InjectView
    private Toolbar wellebexToolBar; // 自定义标题
    @InjectView
    private LinearLayout securitySecretLLContainer; // 容器

    private String selectedQuestionId;   // 选择的问题Id
    private ArrayList<SecurityQuestionRes> allQuestions; // 所有安全问题

    /**
     * Intent keys shared with SecuritySecretSetActivity, which fills both on launch and reads
     * QUESTION_ID back from the result.
     */
    static final String QUESTIONS = "questions", QUESTION_ID = "questionId";

    // 注册由热修复提供实现的本地方法
    static {
        fixHelper.fixfunc(new int[]{4845, 4846, 4847, 4848, 4849, 4850, 4851, 4852, 4853});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.security_activity_secret_choose;
    }

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        super.initBundle(savedInstanceState);
        // Reads the extras here so that allQuestions is filled when initViewData builds the rows.
        getInitData();
    }

    @Override
    protected void initLayout() {
        setSupportActionBar(wellebexToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        wellebexToolBar.setNavigationOnClickListener(v -> finish());
        WellebexUserManager.getInstance().register(this);
        initViewData();
    }

    @Override
    protected void onDestroy() {
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();
    }

    private boolean getInitData() {
        allQuestions = getIntent().getParcelableArrayListExtra(QUESTIONS);
        selectedQuestionId = getIntent().getStringExtra(QUESTION_ID);
        // The return value reports whether the question list was present in the intent. The
        // selected id may be null when no question has been chosen yet.
        return allQuestions != null;
    }

    private void initViewData() {
        // Rows keep the order of the list received.
        for (SecurityQuestionRes question : allQuestions) {
            TextView row = (TextView) getLayoutInflater().inflate(R.layout.security_item_secret_question,
                    securitySecretLLContainer, false);
            row.setText(question.getQ());
            // With no prior choice, selectedQuestionId is null, equals returns false for every
            // row, and no row is marked.
            row.setSelected(question.getId().equals(selectedQuestionId));
            // Each row's listener holds its own question, so a tap returns that question's id.
            row.setOnClickListener(new SecuritySecretChooseClickListener(this, question));
            securitySecretLLContainer.addView(row);
        }
    }

    @Override
    public void onUserLogin() {

    }

    @Override
    public void onUserLogout() {
        finish();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
