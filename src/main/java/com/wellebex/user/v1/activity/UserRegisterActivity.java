/*
 * Hosts the registration flow as a series of fragments whose class names come from the
 * user_register_fragment_class string array. initLayout loads that array and shows the fragment
 * chosen for step 0, passing the intent extras as its arguments. onDoRegisterEvent, the
 * IUserRegisterListener callback, receives a bundle holding STEP_PARAM; setSelectedStep lowers a
 * positive step by one and setSelectedFragment maps it to an array index, replaces the content
 * container with that fragment and writes the index back into the bundle.
 */
package com.wellebex.user.v1.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;

import com.ali.fixHelper;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.user.v1.listener.IUserRegisterListener;
import com.wellebex.user.R;
import com.wellebex.user.v1.fragment.BaseActivity;

/**
 * 用户注册
 */
public class UserRegisterActivity extends BaseActivity implements IUserRegisterListener {
    @InjectView
    private Toolbar wellebexToolBar;

    private FragmentManager fragmentManager;
    /**当前步骤*/
    private int curStep = 0;
    /**
     * fragmentSize is set from the fragment class array in initLayout and bounds the loop in
     * setSelectedFragment.
     */
    private int fragmentSize = 0;
    /**
     * Fully qualified fragment class names; each entry also serves as that fragment's transaction
     * tag.
     */
    private String[] tabFragmentClass;

    /** 注册方法实现 */
    static {
        fixHelper.fixfunc(new int[]{3416, 3417, 3418, 3419, 3420, 3421});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ui_user_activity_register;
    }

    @Override
    protected void initLayout() {
        fragmentManager = getSupportFragmentManager();
        tabFragmentClass = getResources().getStringArray(R.array.user_register_fragment_class);
        fragmentSize = tabFragmentClass.length;
        // Intent extras may be null; setSelectedFragment then supplies an empty bundle.
        setSelectedFragment(curStep,getIntent().getExtras());
    }

    /**
     * 选择直接加载的Fragment
     * @param step 加载Fragment
     */
    private void setSelectedFragment(int step,Bundle bundle) {
        // Declared outside the loop because its final value is the array index used for lookup,
        // creation and the tag below.
        int i = 0;
        // The loop settles on index 3 when step is the USER_INFO_BINDGIN_4 step and matches
        // neither other enum step, and breaks at index 0 for a step matching no enum step.
        for ( i = 0; i < fragmentSize; i++){
            if (UserRequestManager.UserRegStepFlagEnum.PHONE_VERIFY_TEXT_STEP2.getStep()==step
                    && 1==i){
                i++;
            }else if ((UserRequestManager.UserRegStepFlagEnum.PHONE_VERIFY_SMS_STEP1.getStep()==step
                    && 0!=i) || UserRequestManager.UserRegStepFlagEnum.USER_INFO_BINDGIN_4.getStep()==step
                    && 3!=i) {
                continue;
            }
            break;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Looks up a fragment under the same class-name tag; an added one gets a new instance, as
        // its arguments cannot be set again.
        Fragment targetFragment = fragmentManager.findFragmentByTag(tabFragmentClass[i]);

        if (targetFragment == null || targetFragment.isAdded()) {
            try {
                // Reflection needs each class name to name a Fragment subclass with an accessible
                // no-argument constructor.
                targetFragment = (Fragment) Class.forName(tabFragmentClass[i]).newInstance();
            } catch (java.lang.InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if(null==bundle){
            bundle = new Bundle();
        }
        // The bundle carries the resolved index, not the step passed in; the binding step, for
        // example, stores 3.
        bundle.putInt(UserRequestManager.STEP_PARAM,i);
        transaction.replace(R.id.user_fl_reg_content, targetFragment,tabFragmentClass[i]);
        transaction.commit();
        // commit only schedules the transaction, so the arguments set here are in place before the
        // fragment is attached.
        targetFragment.setArguments(bundle);
    }

    @Override
    public void finish() {
        super.finish();
        // Closes with the same slide-down exit as the login screen.
        overridePendingTransition(0,R.anim.uicomponent_slide_down_out);
    }

    /**
     * 注册相关回调,UI切换等
     * @param bundle 数据源
     */
    @Override
    public void onDoRegisterEvent(Bundle bundle){
        // getInt yields 0 when STEP_PARAM is missing from the bundle.
        setSelectedStep(bundle.getInt(UserRequestManager.STEP_PARAM),bundle);
    }

    /**
     * 设置注册的Step
     * @param step
     * @param bundle 数据源
     */
    private void setSelectedStep(int step,Bundle bundle){
        // Steps are shifted down by one before selection, so 4 becomes 3; 0 and negative values
        // pass unchanged.
        if (step>0){
            step--;
        }
        setSelectedFragment(step,bundle);
    }
}
