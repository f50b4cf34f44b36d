/*
 * Defines the fragment lifecycle template: onCreateView stores the inflater, inflates getLayoutId
 * into decorView, calls initView then initLayout, and returns decorView, which either step may
 * have replaced. onAttach records the host only when it is a WellebexBaseActivity. onDestroyView
 * clears decorView, so findViewById returns null afterwards.
 */
package com.wellebex.base.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;

public abstract class BaseFragment extends Fragment {

    /**
     * Typed as WellebexBaseActivity, so this fragment is meant to be hosted by that activity type.
     */
    protected WellebexBaseActivity mParent;

    /**
     * Fragment的View
     */
    protected View decorView = null;

    protected LayoutInflater inflater;

    // 注册热修复的native方法
    static {
        fixHelper.fixfunc(new int[]{678, 679, 680, 681, 682, 683});
    }

    /**
     * 初始化Layout
     *
     * @return fragment的布局文件id
     */
    protected abstract int getLayoutId();

    protected abstract void initLayout();

    /**
     * 初始化View
     */
    protected abstract void initView();

    /**
     * 寻找view
     *
     * @param resId 资源id
     * @return View
     */
    public View findViewById(int resId) {
        // Returns null before the view is created and after it is destroyed.
        return decorView == null ? null : decorView.findViewById(resId);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // With any other host, mParent stays null.
        if (activity instanceof WellebexBaseActivity) {
            mParent = (WellebexBaseActivity) activity;
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view reference once the view is destroyed.
        decorView = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                    Bundle savedInstanceState) {
        this.inflater = inflater;
        int layoutId = getLayoutId();
        // attachToRoot is false, so the container supplies layout params without adding the view
        // itself; a layoutId of 0 means no view.
        decorView = layoutId == 0 ? null : inflater.inflate(layoutId, container, false);
        initView();
        initLayout();
        // Returns the field rather than a local variable, so a replacement made in initView or
        // initLayout takes effect.
        return decorView;
    }
}
