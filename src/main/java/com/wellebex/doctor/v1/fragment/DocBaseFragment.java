/*
 * Shows a doctor's header, with photo, name, title, hospital and section, and a follow button that
 * also shows the follower count. On setup it reads the doctor id from its arguments and draws the
 * button as "not followed" with a count of 0. It then sends two requests: one for the doctor's
 * details and one for the follow status. The follow status is checked only when a user is logged
 * in. Each network callback class returns its response to onDocDetail or onFollowResult. Those two
 * methods share isFocused and focusedNum, which decide which label the button shows and the count
 * inside it. Login and logout events run the follow check again.
 */
package com.wellebex.doctor.v1.fragment;

import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.wellebex.base.constant.Key;
import com.wellebex.doctor.R;
import com.wellebex.doctor.v1.event.AttentionDocNumEvent;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.netbus.v1.request.DoctorRemote;
import com.wellebex.netbus.v1.response.hos.HosDocDetailRes;
import com.wellebex.netbus.v1.response.hos.HosDocFollowRes;
import de.greenrobot.event.EventBus;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.ui.roundImageView.RoundedImageView;

/**
 * @ClassName: com.wellebex.doctor.v1.fragment.DocBaseFragment
 * @Desc: 医生基本信息Fragment
 */
public class DocBaseFragment extends WellebexBaseFragment implements IUserStatusListener {

    @InjectView
    private RoundedImageView docBaseLogoView;
    @InjectView
    private TextView docBaseOffView;
    @InjectView
    private TextView docBaseNameView;
    @InjectView
    private TextView docBaseTitleView;
    @InjectView
    private TextView docBaseFollowBtn;

    private String docName;
    private String docPhoto;
    private String docTitle;
    private long docId;
    private String offName;

    private int focusedNum = 0;
    private boolean isFocused = false;

    // 本地方法的实现由 fixHelper 在类加载时绑定
    static {
        fixHelper.fixfunc(new int[]{3267, 3268, 3269, 3270, 3271, 3272, 3273, 3274, 3275, 3276, 3277, 3278, 3279});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.doc_fragment_base;
    }

    @Override
    protected void initLayout() {
        // The boolean result is ignored here, so a missing id still goes ahead and sends requests
        // with docId 0.
        getInitData();
        initViewData();
        // Registers before any request is sent, so a login during loading still triggers a follow
        // re-check; onDestroy undoes this.
        WellebexUserManager.getInstance().register(this);
        loadDocDetailInfo();
        checkFollowDocStatus();
    }

    /**
     * 设置关注按钮样式
     */
    private void setFollowStatus() {
        // The string resource is formatted with focusedNum, so the label carries the current
        // follower count; the selected state drives the button's followed styling.
        docBaseFollowBtn.setText(getString(R.string.doc_followed, focusedNum));
        docBaseFollowBtn.setSelected(true);
    }

    /**
     * 未关注按钮样式
     */
    private void setUnFollowStatus() {
        docBaseFollowBtn.setText(getString(R.string.doc_follow, focusedNum));
        docBaseFollowBtn.setSelected(false);
    }

    private void initViewData() {
        docBaseFollowBtn.setOnClickListener(viewOnClickListener);
        setUnFollowStatus();
    }

    private boolean getInitData() {
        // Falls back to 0 when there are no arguments or no id key; only a positive id counts as
        // valid.
        docId = getArguments() == null ? 0 : getArguments().getLong(Key.KEY_PARAM_ID_IN_BUNDLE, 0);
        return docId > 0;
    }

    /**
     * 检测医生是否被关注
     */
    private void checkFollowDocStatus() {
        if (WellebexUserManager.isUserRealLogined()) {
            // A null follow flag makes this a status query; FollowDocListener reports it with
            // changed=false, so no count event is posted.
            DoctorRemote.getInstance().requestDocFollow(docId, null, new FollowDocListener(this));
        } else {
            // When logged out, skips the request and resets to the unfollowed look, keeping the
            // last known focusedNum.
            isFocused = false;
            setUnFollowStatus();
        }
    }

    /**
     * 关注医生
     */
    private void followDoc() {
        // Sends true; UnFollowDocListener passes the response back with changed=true.
        DoctorRemote.getInstance().requestDocFollow(docId, true, new UnFollowDocListener(this));
    }

    /**
     * 取消关注
     */
    private void upFollowDoc() {
        // Sends false; UpFollowDocListener also passes the response back with changed=true.
        DoctorRemote.getInstance().requestDocFollow(docId, false, new UpFollowDocListener(this));
    }

    private void loadDocDetailInfo() {
        DoctorRemote.getInstance().requestDocDetail(docId, new DocDetailListener(this));
    }

    /** 关注状态返回；changed 为关注/取消关注的结果 */
    void onFollowResult(HosDocFollowRes res, boolean changed) {
        // Drops a missing response or one arriving after the fragment has detached, since the
        // views can no longer be updated.
        if (res == null || getActivity() == null) {
            return;
        }
        // The server's flag and count replace the local state, so the button always reflects the
        // response, not the action that was attempted.
        isFocused = res.isIfShoreUp();
        focusedNum = res.getStoreupNum();
        if (isFocused) {
            setFollowStatus();
        } else {
            setUnFollowStatus();
        }
        // Only real follow/unfollow results post AttentionDocNumEvent; plain status checks do not.
        if (changed) {
            EventBus.getDefault().post(new AttentionDocNumEvent());
        }
    }

    void onDocDetail(HosDocDetailRes res) {
        if (res == null || getActivity() == null) {
            return;
        }
        docName = res.getName();
        docPhoto = res.getHeadPhoto();
        docTitle = res.getTitleShown();
        offName = res.getSectName();
        docBaseNameView.setText(docName);
        docBaseTitleView.setText(docTitle);
        docBaseOffView.setText(res.getHosName() + " " + offName);
        ImageLoader.getInstance().displayImage(docPhoto, docBaseLogoView);
        // The detail count is used only while unfollowed, so it never overwrites the count from a
        // follow response; for example, unfollowed with a detail num of 12 shows the follow label
        // with 12.
        if (!isFocused) {
            focusedNum = res.getNum();
            setUnFollowStatus();
        }
    }

    /**
     * 点击事件(使用防抖动监听)
     */
    OnClickEffectiveListener viewOnClickListener = new OnClickEffectiveListener() {
        static {
            fixHelper.fixfunc(new int[]{5313, 1});
        }

        @Override
        public void onClickEffective(View v) {
            // 关注需要登录
            if (!WellebexUserManager.isUserRealLogined()) {
                // A logged-out click opens login instead; after login, onUserLogin re-checks the
                // status.
                mParent.openLoginActivity();
            } else if (isFocused) {
                upFollowDoc();
            } else {
                followDoc();
            }
        }
    };

    @Override
    public void onUserLogin() {
        checkFollowDocStatus();
    }

    @Override
    public void onUserLogout() {
        checkFollowDocStatus();
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown so no login callback reaches a destroyed fragment.
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();
    }
}
