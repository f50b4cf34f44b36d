/*
 * Security question setup screen. initLayout fixes the row count from getMinSecretNum and loads
 * the question list; SecuritySecretSetQuestionsRequestListener then shows the empty, fail or
 * success view and adds that many question/answer rows. Tapping a question row records its
 * position in clickPosition and opens SecuritySecretChooseActivity, and onActivityResult writes
 * the returned id into questionList and the row's text. The save menu item validates the rows and
 * calls setSecretQuestion; after the save reply the switch is turned on, and only when that
 * succeeds does doSuccessEvent close the screen.
 */
package com.wellebex.security.v1.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.response.user.SecurityQuestionRes;
import com.wellebex.ui.edittext.CustomEditText;
import com.wellebex.R;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.netbus.v1.request.SecurityRequestManager;

import java.util.List;
import java.util.ArrayList;

/**
 * 密保设置界面
 */
public class SecuritySecretSetActivity extends WellebexBaseActivity implements
        IUserStatusListener {
    @InjectView
    private Toolbar wellebexToolBar; // 自定义标题
    @InjectView
    private LinearLayout securitySecretLLContainer; // 密保问题答案容器
    @InjectView
    private ScrollView wellebexWholeView; // 整个界面滚动区域

    /**
     * Chosen question id per row, null until a question is picked for that row. It grows together
     * with answerEditTextList, so index i is the same row in both.
     */
    private List<String> questionList; // 问题 缓存
    /**
     * Answer fields, one per row, index-aligned with questionList.
     */
    private List<CustomEditText> answerEditTextList; // 答案输入框列表
    /**
     * Full question list from the server, used to fill the picker and to find the text for a
     * picked id.
     */
    private List<SecurityQuestionRes> secretQuestions;
    /**
     * Number of rows to build, never below 3.
     */
    private int minSecretNum;
    /**
     * Row whose picker is open. The value -1 means none yet, and onActivityResult ignores results
     * while it is negative.
     */
    private int clickPosition = -1;

    /**
     * Request code for the picker, checked in onActivityResult.
     */
    static final int REQUEST_CHOOSE = 1;

    /** 第 position 组：问题（点选）与答案 */
    void addQuestionRow(int position) {
        TextView question = (TextView) getLayoutInflater().inflate(R.layout.security_item_secret_question,
                securitySecretLLContainer, false);
        // The tag is the row position boxed as an Integer. onActivityResult finds the row again
        // with findViewWithTag, which compares tags with equals, so the boxed position matches.
        question.setTag(position);
        question.setOnClickListener(new QuestionItemClickListener(position));
        securitySecretLLContainer.addView(question);
        CustomEditText answer = (CustomEditText) getLayoutInflater().inflate(R.layout.security_item_secret_answer,
                securitySecretLLContainer, false);
        securitySecretLLContainer.addView(answer);
        // Adds a null slot so the row exists in questionList before any choice, keeping both lists
        // the same length.
        questionList.add(null);
        answerEditTextList.add(answer);
    }

    // 注册由热修复提供实现的本地方法
    static {
        fixHelper.fixfunc(new int[]{1245, 1246, 1247, 1248, 1249, 1250, 1251, 1252, 1253});
    }

    static void access$3(SecuritySecretSetActivity activity) {
        activity.endProgress();
    }

    static View access$8(SecuritySecretSetActivity activity, int status) {
        return activity.setViewByStatus(status);
    }

    static int access$10() {
        return FAIL_VIEW;
    }

    static int access$7() {
        return SUCCESS_VIEW;
    }

    static int access$9() {
        return EMPTY_VIEW;
    }

    static int access$4(SecuritySecretSetActivity activity) {
        return activity.minSecretNum;
    }

    static List access$2(SecuritySecretSetActivity activity) {
        return activity.secretQuestions;
    }

    static void access$5(SecuritySecretSetActivity activity, List secretQuestions) {
        activity.secretQuestions = secretQuestions;
    }

    static List access$1(SecuritySecretSetActivity activity) {
        return activity.questionList;
    }

    static List access$12(SecuritySecretSetActivity activity) {
        return activity.answerEditTextList;
    }

    static void access$0(SecuritySecretSetActivity activity, int clickPosition) {
        activity.clickPosition = clickPosition;
    }

    static void access$11(SecuritySecretSetActivity activity) {
        activity.getSecretQuestions();
    }

    static void access$6(SecuritySecretSetActivity activity) {
        activity.doSuccessEvent();
    }

    static void access$13(SecuritySecretSetActivity activity, String ques1Id, String ans1, String ques2Id,
            String ans2, String ques3Id, String ans3) {
        activity.setSecretQuestion(ques1Id, ans1, ques2Id, ans2, ques3Id, ans3);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.security_activity_secret_set;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick for a known row counts. Back from the picker gives
        // RESULT_CANCELED, and the row keeps its earlier question.
        if (requestCode == REQUEST_CHOOSE && resultCode == RESULT_OK && clickPosition >= 0) {
            String id = data.getStringExtra(SecuritySecretChooseActivity.QUESTION_ID);
            // Stores the id first, then looks up its text among the loaded questions and shows it
            // on the tagged row.
            questionList.set(clickPosition, id);
            for (SecurityQuestionRes q : secretQuestions) {
                if (q.getId().equals(id)) {
                    ((TextView) securitySecretLLContainer.findViewWithTag(clickPosition)).setText(q.getQ());
                }
            }
        }
    }

    @Override
    protected void initLayout() {
        wellebexToolBar.setNavigationIcon(R.drawable.back_btn);
        wellebexToolBar.setNavigationOnClickListener(v -> finish());
        // The save item of this menu is handled by SecuritySecretSetMenuItemListener, which
        // validates before saving.
        wellebexToolBar.inflateMenu(R.menu.menu_top_save);
        wellebexToolBar.setOnMenuItemClickListener(new SecuritySecretSetMenuItemListener(this));
        WellebexUserManager.getInstance().register(this);
        // The row count is fixed before the lists are created and the question request is sent,
        // because the reply builds exactly that many rows.
        minSecretNum = getMinSecretNum();
        questionList = new ArrayList<String>();
        answerEditTextList = new ArrayList<CustomEditText>();
        getSecretQuestions();
    }

    /**
     * 得到密保问题数量
     *
     * @return 配置的最小密保问题数量
     */
    private int getMinSecretNum() {
        // Default used when the resource lookup throws; the assignment below does not happen then,
        // so 3 is kept.
        int num = 3;
        try {
            // A configured value below 3 is raised to 3 (for example, 0 or 2 gives 3, and 5 stays
            // 5), so at least the three rows the save listener reads are built.
            num = this
                    .getResources()
                    .getInteger(
                            com.wellebex.R.integer.wellebex_security_min_secret_num);
            // 少于3个设置3个，不允许0问题
            num = num < 3 ? 3 : num;
        } catch (Exception ne) {

        }
        return num;
    }

    /**
     * 设置密保问题
     *
     * @param ques1Id 问题1的ID
     * @param ans1    问题1的答案
     * @param ques2Id 问题2的ID
     * @param ans2    问题2的答案
     * @param ques3Id 问题3的ID
     * @param ans3    问题3的答案
     */
    private void setSecretQuestion(String ques1Id, String ans1, String ques2Id, String ans2, String ques3Id, String ans3) {
        // The ids and answers go as two parallel arrays in the same order, so position i of one
        // belongs to position i of the other. SecuritySecretSetSaveRequestListener handles the
        // reply.
        SecurityRequestManager.setSecret(this, new String[]{ques1Id, ques2Id, ques3Id}, new String[]{ans1, ans2, ans3},
                new SecuritySecretSetSaveRequestListener(this));
    }

    /**
     * 获取密保问题列表
     */
    private void getSecretQuestions() {
        // Progress is ended by either branch of SecuritySecretSetQuestionsRequestListener, and the
        // fail view retries through this same method.
        startProgress();
        SecurityRequestManager.getQuestions(this, new SecuritySecretSetQuestionsRequestListener(this));
    }

    /**
     * 设置密保，密保问题成功后的执行事件
     */
    private void doSuccessEvent() {
        // Reached only after both the save request and the follow-up switch-on request succeed.
        Toast.makeText(this, "安全问题设置成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    protected void onDestroy() {
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();
    }

    @Override
    public void onUserLogin() {

    }

    @Override
    public void onUserLogout() {
        finish();
    }

    /**
     * 密保问题列表被点击的监听器
     */
    private class QuestionItemClickListener extends OnClickEffectiveListener {
        /**
         * Position of the row this listener belongs to, fixed when the row is added.
         */
        private int currentPos;

        static {
            fixHelper.fixfunc(new int[]{348, 1});
        }

        public QuestionItemClickListener(int curPos) {
            currentPos = curPos;
        }

        @Override
        public void onClickEffective(View v) {
            // Records the row before launching so that onActivityResult knows where to put the
            // pick.
            clickPosition = currentPos;
            Intent intent = new Intent(SecuritySecretSetActivity.this, SecuritySecretChooseActivity.class);
            // The questions are copied into an ArrayList because the parcelable list extra takes
            // that type. The row's current id lets the picker mark it.
            intent.putParcelableArrayListExtra(SecuritySecretChooseActivity.QUESTIONS, new ArrayList<SecurityQuestionRes>(secretQuestions));
            intent.putExtra(SecuritySecretChooseActivity.QUESTION_ID, questionList.get(currentPos));
            startActivityForResult(intent, REQUEST_CHOOSE);
        }
    }
}
