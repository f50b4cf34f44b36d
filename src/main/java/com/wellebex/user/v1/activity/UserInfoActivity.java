package com.wellebex.user.v1.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.response.user.UserInfoRes;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.File;

/**
 * 个人中心
 */
public class UserInfoActivity extends WellebexBaseActivity implements IUserStatusListener {
    static {
        // Registers all thirteen native method bodies of this activity with fixHelper when the
        // class loads.
        fixHelper.fixfunc(new int[]{4120, 4121, 4122, 4123, 4124, 4125, 4126, 4127, 4128, 4129, 4130, 4131, 4132});
    }

    @InjectView
    private Toolbar wellebexToolBar; // 标题栏
    @InjectView
    private ImageView userIvPhoto; // 头像
    @InjectView
    private TextView userTvNickName; // 昵称
    @InjectView
    private TextView userTvSex; // 用户性别
    @InjectView
    private TextView userTvWork; // 用户职业
    @InjectView
    private TextView userTvPhone; // 电话
    @InjectView
    private TextView userTvAddr; // 地址
    @InjectView
    private View userBtnPhoto; // 用户头像部分
    @InjectView
    private View userBtnNickName; // 用户昵称部分
    @InjectView
    private View userBtnSex; // 用户性别部分
    @InjectView
    private View userBtnWork; // 用户职业部分
    @InjectView
    private View userBtnPhone; // 用户电话部分
    @InjectView
    private View userBtnAddr; // 用户地址部分

    private UserInfoRes userInfo; // 用户信息
    /**
     * Stays null until a photo is chosen, so it must be checked before upload.
     */
    private String headPhotoPath = null; // 头像地址
    /**
     * Target size for the avatar, used when cropping and when displaying through imageOption.
     */
    private int photoSize; // 头像大小
    /**
     * Universal Image Loader display options, built by initImageLoaderOption.
     */
    private DisplayImageOptions imageOption;

    native @Override
    protected int getLayoutId();

    native @Override
    protected void initLayout();

    native private void initImageLoaderOption();

    /**
     * 加载用户信息
     */
    native private void loadUserInfo();

    /**
     * The final View parameter lets inner callbacks, such as the photo chooser, read the clicked
     * view.
     */
    OnClickEffectiveListener viewOnClickListener = new OnClickEffectiveListener() {
        static {
            fixHelper.fixfunc(new int[]{890, 1});
        }

        native @Override
        public void onClickEffective(final View v);
    };

    /**
     * 上传头像
     *
     * @param headFile
     */
    native private void updateUserHead(File headFile);

    /**
     * 图片剪裁
     *
     * @param uri
     */
    native private void resizeImage(Uri uri) throws Exception;

    /**
     * 显示加载成功的view
     *
     * @param userInfo
     */
    native private void showSuccessView(UserInfoRes userInfo);

    /**
     * 显示加载失败的view
     */
    native private void showFailView();

    /**
     * This activity is an IUserStatusListener, so it should stop listening here to avoid outliving
     * its screen.
     */
    native @Override
    protected void onDestroy();

    native @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * 选取头像
     */
    native private void selectHeadPhoto(int type);

    /**
     * Login and logout events let the screen reload or clear the shown user data.
     */
    native @Override
    public void onUserLogin();

    native @Override
    public void onUserLogout();

}
