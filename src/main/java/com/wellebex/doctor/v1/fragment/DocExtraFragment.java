/*
 * Hosts two tabs, clinics and introduction, in a row of tab views above a content area managed by
 * the child fragment manager. Setup reads the doctor id and registration type and checks that the
 * title array has one entry per fragment class. It then inflates a tab view for each entry and
 * posts a runnable that selects the current tab. Selecting a tab creates its fragment on the first
 * visit and afterwards only shows or hides the fragments already added, so each tab keeps its
 * state. Setup always ends by posting DocExtrTabInitEvent so child fragments that are already
 * registered can retry loading.
 */
package com.wellebex.doctor.v1.fragment;

import android.support.v4.app.FragmentManager;
import android.widget.LinearLayout;

import com.ali.fixHelper;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.widget.TextView;
import com.wellebex.base.constant.Key;
import com.wellebex.doctor.R;
import com.wellebex.doctor.v1.event.DocExtrTabInitEvent;
import de.greenrobot.event.EventBus;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;

/**
 * @ClassName: com.wellebex.doctor.v1.fragment.DocExtraFragment
 * @Desc: 门诊/简介Fragment
 */
public class DocExtraFragment extends WellebexBaseFragment {

    @InjectView
    private LinearLayout docExtraTabContainer;

    private String[] tabTitles;
    private String[] tabFragmentClass;

    private FragmentManager fragmentManager;

    private String clinicDate;
    private String docGoodAt;

    private long docId;
    private long offId;
    private long areaId;
    private long clinicId;
    private boolean isMultiple;
    private boolean showSch;

    private int regType;
    private int currentPostion = 0;

    // 本地方法的实现由 fixHelper 在类加载时绑定
    static {
        fixHelper.fixfunc(new int[]{3456, 3457, 3458, 3459, 3460, 3461, 3462});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.doc_fragment_extra;
    }

    @Override
    protected void initLayout() {
        getInitData();
        fragmentManager = getChildFragmentManager();
        // If the title array and class list differ in length, no tabs are built and no fragment is
        // added.
        if (initTabConfigs()) {
            initTab();
            // Selection is posted to the container view, so it runs on a later UI pass after
            // initLayout returns.
            docExtraTabContainer.post(new SelectTabRunnable(this, currentPostion));
        }
        // Posted even when no tabs were built; each subscriber decides for itself whether to
        // reload.
        EventBus.getDefault().post(new DocExtrTabInitEvent());
    }

    private boolean getInitData() {
        Bundle args = getArguments();
        docId = args == null ? 0 : args.getLong(Key.KEY_PARAM_ID_IN_BUNDLE, 0);
        regType = args == null ? -1 : args.getInt(Key.KEY_PARAM_TYPE_IN_BUNDLE, -1);
        return docId > 0;
    }

    private boolean initTabConfigs() {
        // 标签：门诊（各门诊的排班）、简介
        tabTitles = getResources().getStringArray(R.array.doc_extra_tab_titles);
        tabFragmentClass = new String[]{DocClinicFragment.class.getName(), DocIntroFragment.class.getName()};
        // There are two fragment classes, so the tab_titles array must have exactly two entries.
        return tabTitles.length == tabFragmentClass.length;
    }

    private void initTab() {
        for (int i = 0; i < tabTitles.length; i++) {
            TextView tab = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.doc_item_extra_tab,
                    docExtraTabContainer, false);
            tab.setText(tabTitles[i]);
            // Each listener holds its tab's index, matching the child index in the container and
            // the index into tabFragmentClass.
            tab.setOnClickListener(new TabClickListener(this, i));
            docExtraTabContainer.addView(tab);
        }
    }

    void selectTab(int position) {
        setSelectTab(position);
    }

    private void setSelectTab(int selectPosition) {
        // Marks exactly one child view as selected; any index outside the children leaves every
        // tab unselected.
        currentPostion = selectPosition;
        for (int i = 0; i < docExtraTabContainer.getChildCount(); i++) {
            docExtraTabContainer.getChildAt(i).setSelected(i == selectPosition);
        }
        setSelectedFragment(selectPosition);
    }

    private void setSelectedFragment(int index) {
        // Fragment.instantiate needs a context, so nothing happens after detach.
        if (getActivity() == null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < tabFragmentClass.length; i++) {
            Fragment tab = fragmentManager.findFragmentByTag(tabFragmentClass[i]);
            // A fragment is created and tagged with its class name only for the selected index on
            // first selection. For example, picking index 1 first adds DocIntroFragment and hides
            // DocClinicFragment if it exists.
            if (i == index && tab == null) {
                Bundle args = new Bundle();
                args.putLong(Key.KEY_PARAM_ID_IN_BUNDLE, docId);
                args.putInt(Key.KEY_PARAM_TYPE_IN_BUNDLE, regType);
                transaction.add(R.id.docExtraContent, Fragment.instantiate(getActivity(), tabFragmentClass[i], args),
                        tabFragmentClass[i]);
            } else if (tab != null) {
                if (i == index) {
                    transaction.show(tab);
                } else {
                    transaction.hide(tab);
                }
            }
        }
        // Unlike commit, this does not throw after the activity has saved its state; the change
        // may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

}
