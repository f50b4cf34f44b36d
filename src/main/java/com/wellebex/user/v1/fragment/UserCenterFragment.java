/*
 * Shows the signed-in user's profile screen: name, avatar and three counters filled from the user,
 * hospital and wiki forms, and sends taps on its entries to other activities. initLayout fills the
 * name and avatar from NetbusUserManager, gives every entry one shared click listener, registers
 * the fragment for user-state callbacks and starts the three count requests. onUserLogin and
 * onUserLogout rerun the same refreshes, and onDestroy removes the registration. Each count method
 * first resets its TextView to "0" and only sends a request while the DAO reports a login. While
 * no one is logged in, every tap opens the login screen instead.
 */
package com.wellebex.user.v1.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.entity.User;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexNetBus;
import com.wellebex.netbus.v1.manager.NetbusFormManager;
import com.wellebex.netbus.v1.manager.NetbusUserManager;
import com.wellebex.netbus.v1.response.hos.HosMyDocNumRes;
import com.wellebex.netbus.v1.response.user.InvitationNumRes;
import com.wellebex.netbus.v1.response.wiki.WikiMyArticleNumRes;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.roundImageView.RoundedImageView;
import com.wellebex.ui.toast.ToastStyle;
import com.wellebex.ui.toast.ToastUtil;
import com.wellebex.user.R;
import com.wellebex.user.v1.activity.InvitationListActivity;
import com.wellebex.patient.v1.activity.PatientListActivity;
import com.wellebex.user.v1.activity.UserConsultationRecord;
import com.wellebex.doctor.v1.activity.MyDocListActivity;
import com.wellebex.user.v1.activity.UserInfoActivity;
import com.wellebex.user.v1.activity.UserLoginActivity;
import com.wellebex.security.v1.activity.SecurityMainActivity;
import com.wellebex.user.v1.activity.UserTagActivity;
import com.wellebex.wiki.v1.activity.MyWikiListActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.util.List;

/**
 * 描述：个人中心
 *
 */
public class UserCenterFragment extends WellebexBaseFragment implements IUserStatusListener {

    @InjectView
    private View userCenterTvRecord;
    @InjectView
    private TextView userCenterTvDocNum;
    @InjectView
    private TextView userCenterTvInviteNum;
    @InjectView
    private TextView userCenterTvColNum;
    @InjectView
    private View userCenterTvInvite;
    @InjectView
    private View userCenterTvCol; // 课程,tag
    @InjectView
    private View userCenterTvDoc;
    @InjectView
    private View userCenterTvPatManager;
    @InjectView
    private View userCenterTvUserInfo;
    @InjectView
    private View userCenterTvLogout;
    @InjectView
    private RoundedImageView userCenterIvLogo;
    @InjectView
    private TextView userCenterTvName;

    @InjectView
    private View userCenterTvSecurity;

    /**
     * Built in initLayout and passed to every avatar load, including the reloads done after login
     * and logout.
     */
    private DisplayImageOptions imageOption;

    @Override
    protected int getLayoutId() {
        return R.layout.user_center;
    }

    @Override
    protected void initLayout() {
        // The options are built first because initUserBaseInfo passes imageOption to the image
        // loader; if the calls were swapped, the first avatar load would get null options.
        initImageLoaderOption();

        initUserBaseInfo();
        initViewClickListener();

        // Registering here is what makes onUserLogin and onUserLogout refresh this screen;
        // onDestroy unregisters so the bus no longer calls back into a destroyed fragment.
        WellebexNetBus.getNetBus().registerUserStateListener(this);

        // Each of the three requests answers on its own, and each callback writes only its own
        // TextView, so the order in which they complete does not change the result.
        updateFollowWikiNum();

        updateInvitationNum();

        updateFollowDocNum();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The form manager is asked to refresh on every resume, but the counters on this screen
        // are redrawn only in initLayout and in the login and logout callbacks.
        NetbusFormManager.getInstance().updateFollowDoctorAndWiki();
    }

    private void initViewClickListener() {
        // All entries share one listener, which tells them apart by view id; a new entry also
        // needs a branch in onClickEffective, or its tap does nothing past the login check.
        userCenterTvRecord.setOnClickListener(viewOnClickListener);
        userCenterTvDocNum.setOnClickListener(viewOnClickListener);
        userCenterTvDoc.setOnClickListener(viewOnClickListener);
        userCenterTvInviteNum.setOnClickListener(viewOnClickListener);
        userCenterTvInvite.setOnClickListener(viewOnClickListener);
        userCenterTvColNum.setOnClickListener(viewOnClickListener);
        userCenterTvCol.setOnClickListener(viewOnClickListener);
        userCenterTvPatManager.setOnClickListener(viewOnClickListener);
        userCenterTvSecurity.setOnClickListener(viewOnClickListener);
        userCenterTvUserInfo.setOnClickListener(viewOnClickListener);
        userCenterTvLogout.setOnClickListener(viewOnClickListener);
    }

    /**
     * The counter is reset to "0" before the request, so a logged-out user or a failed request
     * shows 0 and never the previous account's number.
     */
    private void updateInvitationNum() {
        userCenterTvInviteNum.setText("0");
        if (NetbusFormManager.getInstance().getDao().isLogin()) {
            NetbusFormManager.getInstance().createUserForm().getInvatationNum(new IHttpRequestListener<InvitationNumRes>() {
                @Override
                public void onSuccess(InvitationNumRes invitationNumRes, List<InvitationNumRes> invitationNumResList, String verifyPicID) {
                    // Only the first list element is read; a null list, an empty list or a null
                    // first element keeps the "0" from the reset. Example: a first element with
                    // invatationNum 3 shows "3" in blue_call.
                    if (invitationNumResList != null && invitationNumResList.size() > 0 && invitationNumResList.get(0) != null) {
                        InvitationNumRes res = invitationNumResList.get(0);
                        int num = res.invatationNum;
                        userCenterTvInviteNum.setText(String.valueOf(num));
                        userCenterTvInviteNum.setTextColor(userCenterTvInviteNum.getResources().getColor(R.color.blue_call));
                    }
                }

                // Failures are not reported to the user, so the counter stays at "0".
                @Override
                public void onFail(String hserrcode, String hsmessage) {

                }
            });
        }
    }

    private void updateFollowDocNum() {
        // Follows the same pattern as the invitation count: reset to "0", request only when logged
        // in, and read docNum from the first element.
        userCenterTvDocNum.setText("0");
        if (NetbusFormManager.getInstance().getDao().isLogin()) {
            NetbusFormManager.getInstance().createHosForm().getMyDocNum(new IHttpRequestListener<HosMyDocNumRes>() {
                @Override
                public void onSuccess(HosMyDocNumRes hosMyDocNumRes, List<HosMyDocNumRes> hosMyDocNumRes2, String verifyPicID) {
                    if (hosMyDocNumRes2 != null && hosMyDocNumRes2.size() > 0 && hosMyDocNumRes2.get(0) != null) {
                        HosMyDocNumRes res = hosMyDocNumRes2.get(0);
                        int docNum = res.docNum;
                        userCenterTvDocNum.setText(String.valueOf(docNum));
                        userCenterTvDocNum.setTextColor(userCenterTvDocNum.getResources().getColor(R.color.blue_call));
                    }

                }

                @Override
                public void onFail(String hserrcode, String hsmessage) {

                }
            });
        }
    }

    private void updateFollowWikiNum() {
        // Unlike the other two counts, articleCount is a long; String.valueOf prints it unchanged,
        // for example 12 shows as "12".
        userCenterTvColNum.setText("0");
        if (NetbusFormManager.getInstance().getDao().isLogin()) {
            NetbusFormManager.getInstance().createWikiForm().getMyArticleNum(new IHttpRequestListener<WikiMyArticleNumRes>() {
                @Override
                public void onSuccess(WikiMyArticleNumRes wikiMyArticleNumRes, List<WikiMyArticleNumRes> wikiMyArticleNumRes2, String verifyPicID) {
                    if (wikiMyArticleNumRes2 != null && wikiMyArticleNumRes2.size() > 0 && wikiMyArticleNumRes2.get(0) != null) {
                        WikiMyArticleNumRes res = wikiMyArticleNumRes2.get(0);
                        long articleCount = res.articleCount;
                        userCenterTvColNum.setText(String.valueOf(articleCount));
                        userCenterTvColNum.setTextColor(userCenterTvColNum.getResources().getColor(R.color.blue_call));
                    }

                }

                @Override
                public void onFail(String hserrcode, String hsmessage) {
                }
            });
        }
    }

    private void initImageLoaderOption() {
        // RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888 and drops alpha.
        // cacheInMemory lets a repeated load of the same avatar URL after login or logout reuse
        // the decoded bitmap.
        imageOption = new DisplayImageOptions.Builder()
                                            .cacheInMemory(true)
                                            .bitmapConfig(Bitmap.Config.RGB_565)
                                            .imageScaleType(ImageScaleType.EXACTLY)
                                            .displayer(new SimpleBitmapDisplayer())
                                            .build();
    }

    private void initUserBaseInfo() {
        // A null user is the logged-out state: the screen shows the login/register prompt and the
        // default avatar, grays the three counters, and returns before any user field is read.
        User user = NetbusUserManager.getUserModel().getUser();

        if (user == null) {
            userCenterTvName.setText("登录/注册");
            userCenterIvLogo.setImageResource(R.drawable.icon_doc_default);
            userCenterTvDocNum.setTextColor(getResources().getColor(R.color.new_gray));
            userCenterTvInviteNum.setTextColor(getResources().getColor(R.color.new_gray));
            userCenterTvColNum.setTextColor(getResources().getColor(R.color.new_gray));
            return;
        }
        // basicUserInfo and realUserInfo are dereferenced without checks, so a non-null user must
        // carry both.
        String nickName = user.basicUserInfo.nickName;
        String name = user.realUserInfo.name;
        // Without a nickname the user shows as "匿名用户".
        if (!TextUtils.isEmpty(nickName)) {
            userCenterTvName.setText(nickName);
        } else {
            userCenterTvName.setText("匿名用户");
        }

        // The counters turn blue_call as soon as a user is present, before the count requests have
        // answered.
        userCenterTvDocNum.setTextColor(getResources().getColor(R.color.blue_call));
        userCenterTvInviteNum.setTextColor(getResources().getColor(R.color.blue_call));
        userCenterTvColNum.setTextColor(getResources().getColor(R.color.blue_call));

        String url = user.basicUserInfo.headImg;
        // The avatar is loaded through the shared ImageLoader with the options built in
        // initImageLoaderOption.
        ImageLoader.getInstance().displayImage(url, userCenterIvLogo, imageOption);
    }


    @Override
    public void onDestroy() {
        // The listener is unregistered before super.onDestroy, so no user-state callback reaches
        // the fragment during or after teardown.
        WellebexNetBus.getNetBus().unregisterUserStateListener(this);
        super.onDestroy();
    }

    @Override
    public void onUserLogin() {
        // The count methods check isLogin when they are called, so they only send requests if the
        // DAO already reports the new login when this callback runs.
        updateFollowWikiNum();
        updateInvitationNum();
        updateFollowDocNum();
        initUserBaseInfo();
    }

    @Override
    public void onUserLogout() {
        // After logout, initUserBaseInfo shows the logged-out look once the user model returns
        // null, and each count falls back to "0" without a request once isLogin is false.
        initUserBaseInfo();
        updateFollowWikiNum();
        updateInvitationNum();
        updateFollowDocNum();
    }

    /**
     * Shared click handler: every tap first checks the login, and while no one is logged in, any
     * entry opens UserLoginActivity instead of its own screen.
     */
    OnClickEffectiveListener viewOnClickListener = new OnClickEffectiveListener() {
        @Override
        public void onClickEffective(View v) {
            if (!NetbusFormManager.getInstance().getDao().isLogin()) {
                startActivity(new Intent(mParent, UserLoginActivity.class));
                return;
            }
            int id = v.getId();
            if (id == R.id.userCenterTvRecord) {  // 问诊记录
                startActivity(new Intent(mParent, UserConsultationRecord.class));
            } else if (id == R.id.userCenterTvDocNum) {
                // Both the record entry and the doctor-count entry open UserConsultationRecord;
                // this one adds a title and docOnly=true as extras.
                Intent intent = new Intent(mParent, UserConsultationRecord.class);
                intent.putExtra("title", "关注专家");
                intent.putExtra("docOnly", true);
                startActivity(intent);
            } else if (id == R.id.userCenterTvInviteNum) {
                startActivity(new Intent(mParent, InvitationListActivity.class));
            } else if (id == R.id.userCenterTvColNum) {   // 课程
                startActivity(new Intent(mParent, MyWikiListActivity.class));
            } else if (id == R.id.userCenterTvPatManager) {   // 就诊人管理
                startActivity(new Intent(mParent, PatientListActivity.class));
            } else if (id == R.id.userCenterTvUserInfo) {   // 用户信息
                startActivity(new Intent(mParent, UserInfoActivity.class));
            } else if (id == R.id.userCenterTvSecurity) {   // 安全管理
                startActivity(new Intent(mParent, SecurityMainActivity.class));
            } else if (id == R.id.userCenterTvCol) {   // tag管理
                startActivity(new Intent(mParent, UserTagActivity.class));
            } else if (id == R.id.userCenterTvDoc) {  // 关注专家
                startActivity(new Intent(mParent, MyDocListActivity.class));
            } else if (id == R.id.userCenterTvLogout) {   // 注销前确认
                // Only the positive button has a callback, and it calls userLogout; the negative
                // button runs no code of this class.
                MaterialDialog.Builder dialog = new MaterialDialog.Builder(mParent);
                dialog.content("您确定要退出当前账号吗?")
                        .title("提示")
                        .positiveText("确认")
                        .negativeText("取消")
                        .callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                userLogout();
                            }
                        });
                dialog.show();
            }
        }
    };

    /**
     * 注销
     */
    private void userLogout() {
        // Only shows a toast for the outcome. This method does not touch the views; the name and
        // counters change only when onUserLogout is called.
        NetbusFormManager.getInstance().createUserForm().logout(new IHttpRequestListener<Boolean>() {

            @Override
            public void onSuccess(Boolean result, List<Boolean> data, String verifyPicID) {
                ToastUtil.showToast(ToastStyle.SUCCESS, "注销成功");

            }

            @Override
            public void onFail(String hserrcode, String hsmessage) {
                ToastUtil.showToast(ToastStyle.WARNING, "注销失败，请重试");
            }
        });
    }
}
