/*
 * Hosts the first steps of password recovery as a series of fragments, whose class names come from
 * a string-array resource. Each fragment reports that it is done through onDoForgetPswEvent, which
 * moves curStep on by one. After the last fragment, the bundle it passes decides whether the
 * security-question or the patient-name screen opens next. A RESULT_OK from that screen closes
 * this one too.
 */
package com.wellebex.user.v1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.support.v4.app.Fragment;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.user.v1.listener.IUserForgetPswListener;
import com.wellebex.netbus.v1.response.user.SecurityQuestionRes;
import com.wellebex.user.R;
import com.wellebex.user.v1.fragment.ForgetVerifyFragment;

import java.util.ArrayList;

/**
 * 重置密码activity
 */

public class UserForgetPswActivity extends WellebexBaseActivity implements IUserForgetPswListener {

    static {
        fixHelper.fixfunc(new int[]{3915, 3916, 3917, 3918, 3919, 3920, 3921});
    }

    @InjectView
    private Toolbar wellebexToolBar;
    private FragmentManager fragmentManager;

    /**
     * fragmentSize is set to the length of tabFragmentClass in initLayout; curStep indexes that
     * array and starts at 0.
     */
    private int fragmentSize = 0;
    private String[] tabFragmentClass;
    private int curStep = 0;

    static final int REQUEST_RESET = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.ui_user_activity_forget;
    }

    @Override
    protected void initLayout() {
        setSupportActionBar(wellebexToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        wellebexToolBar.setNavigationOnClickListener(v -> finish());
        fragmentManager = getSupportFragmentManager();
        tabFragmentClass = getResources().getStringArray(R.array.user_forget_fragment_class);
        fragmentSize = tabFragmentClass.length;
        setSelectedFragment(curStep, getIntent().getExtras());
    }

    private void setSelectedFragment(int step, Bundle data) {
        curStep = step;
        // The class name is also the fragment tag, so a fragment already in the manager is reused,
        // and the bundle only reaches a newly made one.
        Fragment fragment = fragmentManager.findFragmentByTag(tabFragmentClass[step]);
        if (fragment == null) {
            fragment = Fragment.instantiate(this, tabFragmentClass[step], data);
        }
        fragmentManager.beginTransaction().replace(R.id.user_fl_forget_content, fragment, tabFragmentClass[step]).commit();
    }

    private void setSelectedStep(int step, Bundle data) {
        // With three fragment classes, steps 0 to 2 swap fragments and step 3 leaves the fragments
        // for another screen.
        if (step < fragmentSize) {
            setSelectedFragment(step, data);
            return;
        }
        // 验证完手机：有安全问题则答问题，否则核对就诊人姓名
        ArrayList<SecurityQuestionRes> questions = data.getParcelableArrayList(ForgetVerifyFragment.QUESTIONS);
        // A null or empty question list picks the patient-name check, and any question picks the
        // security screen. The whole bundle is forwarded, so the phone number, SMS code and
        // questions arrive under the same keys.
        Intent intent = new Intent(this, questions == null || questions.isEmpty()
                ? UserForgetPatientActivity.class : UserForgetSecurityActivity.class);
        intent.putExtras(data);
        startActivityForResult(intent, REQUEST_RESET);
    }

    @Override
    public void onDoForgetPswEvent(Bundle data) {
        setSelectedStep(curStep + 1, data);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after every finish, the toolbar back arrow included, so closing always slides the
        // screen down.
        overridePendingTransition(0, R.anim.uicomponent_slide_down_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQUEST_RESET with RESULT_OK closes this screen; backing out of the next screen
        // leaves the user on the last fragment.
        if (requestCode == REQUEST_RESET && resultCode == RESULT_OK) {
            finish();
        }
    }
}
