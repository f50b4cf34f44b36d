package com.wellebex.doctor.v1.fragment;

import android.support.v4.app.FragmentManager;
import android.widget.LinearLayout;

import com.ali.fixHelper;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;

/**
 * @ClassName: com.wellebex.doctor.v1.fragment.DocExtraFragment
 * @Desc: 门诊/简介Fragment
 */
public class DocExtraFragment extends WellebexBaseFragment {

    /**
     * Tabs are added to this container and are not declared in the layout.
     */
    @InjectView
    private LinearLayout docExtraTabContainer;

    /**
     * The titles and fragment class names are parallel arrays, so index i of one must match index
     * i of the other.
     */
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
    /**
     * The first tab, index 0, is selected until a tab click or a posted selection changes it.
     */
    private int currentPostion = 0;

    // 本地方法的实现由 fixHelper 在类加载时绑定
    static {
        // All native methods here get their bodies from this registration.
        fixHelper.fixfunc(new int[]{3456, 3457, 3458, 3459, 3460, 3461, 3462});
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    private native boolean getInitData();

    private native boolean initTabConfigs();

    private native void initTab();

    private native void setSelectTab(int selectPosition);

    private native void setSelectedFragment(int index);

}
