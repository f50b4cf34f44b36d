/*
 * Loads and shows a doctor's "good at" and résumé texts in a scroll view. It requests them once
 * the doctor id from its arguments is found valid. DocIntroListener returns the result to onIntro,
 * and a DocExtrTabInitEvent re-sends the request until data has arrived. It also reports whether
 * the scroll view sits at its top for the enclosing scroll coordination.
 */
package com.wellebex.doctor.v1.fragment;

import android.view.View;
import android.widget.ScrollView;

import com.ali.fixHelper;
import android.text.TextUtils;
import com.wellebex.base.constant.Key;
import com.wellebex.doctor.R;
import com.wellebex.netbus.v1.request.DoctorRemote;
import de.greenrobot.event.EventBus;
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
    private String docGoodAt;

    private boolean isInited = false;
    private boolean isDataInited = false;

    private int position = -1;

    // 本地方法的实现由 fixHelper 在类加载时绑定
    static {
        fixHelper.fixfunc(new int[]{10115, 10116, 10117, 10118, 10119, 10120, 10121, 10122, 10123, 10124});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.doc_fragment_intro;
    }

    @Override
    protected void initLayout() {
        // Registers before the first request so a tab-init event that comes during loading can
        // retry it.
        isInited = getInitData();
        EventBus.getDefault().register(this);
        loadDocIntro();
    }

    private boolean getInitData() {
        docId = getArguments() == null ? 0 : getArguments().getLong(Key.KEY_PARAM_ID_IN_BUNDLE, 0);
        return docId > 0;
    }

    private void loadDocIntro() {
        // Without a positive doctor id, no request is ever sent, neither at setup nor on events.
        if (isInited) {
            DoctorRemote.getInstance().requestDocIntro(docId, new DocIntroListener(this));
        }
    }

    void onIntro(HosDocIntroRes response) {
        // Ignores responses that arrive after detach or carry no body, so the views are only
        // written while attached.
        if (getActivity() != null && response != null) {
            doSuccessEvent(response);
        }
    }

    private void doSuccessEvent(HosDocIntroRes response) {
        // Only success sets the flag; a failed request leaves it false so the next tab-init event
        // retries.
        isDataInited = true;
        docGoodAt = response.goodAt;
        docIntroGoodAtView.setText(docGoodAt);
        docIntroResumeView.setText(response.resume);
        // Each label is hidden when its text is null or empty, so no heading appears above a blank
        // section.
        docIntroGoodAtLabel.setVisibility(TextUtils.isEmpty(docGoodAt) ? View.GONE : View.VISIBLE);
        docIntroResumeLabel.setVisibility(TextUtils.isEmpty(response.resume) ? View.GONE : View.VISIBLE);
    }

    public void onEventMainThread(DocExtrTabInitEvent event) {
        // Skips the request once data has loaded, so repeated tab-init events cost nothing.
        if (!isDataInited) {
            loadDocIntro();
        }
    }

    @Override
    public boolean isScrollTop() {
        // True only when scrolled fully to the top; any positive offset means the content can
        // still scroll up.
        return docIntroScrollView.getScrollY() == 0;
    }

    @Override
    public void canChildScrollUp(boolean canScroll) {
        // 由 ScrollView 自己滚动
    }

    @Override
    public void canChildScrollDown(boolean canScroll) {
        // 由 ScrollView 自己滚动
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
