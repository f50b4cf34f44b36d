package com.wellebex.doctor.v1.fragment;

import android.view.View;
import android.widget.ScrollView;

import com.ali.fixHelper;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.doctor.v1.event.DocExtrTabInitEvent;
import com.wellebex.netbus.v1.response.hos.HosDocIntroRes;
import com.wellebex.ui.layout.IFragmentScrollListener;
import com.wellebex.ui.textview.CustomTextView;

/**
 * @ClassName: com.wellebex.doctor.v1.fragment.DocIntroFragment
 * @Desc: 医生简介Fragment
 */
public class DocIntroFragment extends WellebexBaseFragment implements IFragmentScrollListener {

    /**
     * The scroll view's position is what isScrollTop reports to the parent layout.
     */
    @InjectView
    private ScrollView docIntroScrollView;

    @InjectView
    private CustomTextView docIntroGoodAtView;
    @InjectView
    private CustomTextView docIntroResumeView;
    @InjectView
    private View docIntroGoodAtLabel;
    @InjectView
    private View docIntroResumeLabel;

    private long docId;
    /**
     * The good-at text is kept as its own field, apart from the intro response.
     */
    private String docGoodAt;

    /**
     * Having the views ready and having the data loaded are tracked separately. Both start false.
     */
    private boolean isInited = false;
    private boolean isDataInited = false;

    /**
     * Starts at -1, which is outside any valid tab index.
     */
    private int position = -1;

    // 本地方法的实现由 fixHelper 在类加载时绑定
    static {
        // All native methods here get their bodies from this registration.
        fixHelper.fixfunc(new int[]{10115, 10116, 10117, 10118, 10119, 10120, 10121, 10122, 10123, 10124});
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    private native boolean getInitData();

    private native void loadDocIntro();

    private native void doSuccessEvent(HosDocIntroRes response);

    public native void onEventMainThread(DocExtrTabInitEvent event);

    /**
     * These three methods make up IFragmentScrollListener, which the parent layout uses to decide
     * who handles a drag.
     */
    @Override
    public native boolean isScrollTop();

    @Override
    public native void canChildScrollUp(boolean canScroll);

    @Override
    public native void canChildScrollDown(boolean canScroll);

    @Override
    public native void onDestroy();

}
