/*
 * Personal-info screen. It loads the user's profile from the server and shows nickname, sex, work,
 * phone, address and head photo. Each field opens an editor screen, and the profile reloads when
 * that screen returns. A new head photo comes from the gallery or the camera; it is cropped to a
 * centred square, scaled to photoSize, saved at headPhotoPath and uploaded as Base64.
 * UserInfoLoadListener and UserInfoRequestListener handle the server replies and reach private
 * methods through the static access$ methods.
 */
package com.wellebex.user.v1.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.response.user.UserInfoRes;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.user.R;
import com.wellebex.user.v1.utils.PhotoUtil;

import java.io.File;
import java.io.InputStream;

/**
 * 个人中心
 */
public class UserInfoActivity extends WellebexBaseActivity implements IUserStatusListener {
    static {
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
     * One file per user for the head photo; it is both the camera's output target and where the
     * cropped image is saved.
     */
    private String headPhotoPath = null; // 头像地址
    /**
     * Edge length in pixels of the square uploaded photo, read from user_info_photo_size.
     */
    private int photoSize; // 头像大小
    private DisplayImageOptions imageOption;

    /**
     * Request codes. REQUEST_GALLERY and REQUEST_CAMERA are also the type argument that
     * selectHeadPhoto branches on.
     */
    static final int REQUEST_GALLERY = 1, REQUEST_CAMERA = 2, REQUEST_EDIT = 3;

    /**
     * Static entry points that let the listener and runnable classes run private methods: 0 shows
     * loaded info, 1 the failure view, 2 reloads, 3 starts photo selection.
     */
    static void access$0(UserInfoActivity activity, UserInfoRes userInfo) {
        activity.showSuccessView(userInfo);
    }

    static void access$1(UserInfoActivity activity) {
        activity.showFailView();
    }

    static void access$2(UserInfoActivity activity) {
        activity.loadUserInfo();
    }

    static void access$3(UserInfoActivity activity, int type) {
        activity.selectHeadPhoto(type);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ui_user_activity_info;
    }

    @Override
    protected void initLayout() {
        setSupportActionBar(wellebexToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        wellebexToolBar.setNavigationOnClickListener(new UserInfoClickListener(this));
        photoSize = getResources().getDimensionPixelSize(R.dimen.user_info_photo_size);
        // 头像存到 headPic 目录，按用户ID命名
        String photoDir = PhotoUtil.getImagePath(this);
        new File(photoDir).mkdirs();
        headPhotoPath = photoDir + PhotoUtil.formatDatetimeforPic(UserManager.getInstance().getUserId());
        initImageLoaderOption();
        // Registered here and unregistered in onDestroy; login reloads the profile and logout
        // closes the screen.
        UserManager.getInstance().registerUserStatusListener(this);
        // userBtnPhone is not in this list, so the phone row opens no editor.
        for (View row : new View[]{userBtnPhoto, userBtnNickName, userBtnSex, userBtnWork, userBtnAddr}) {
            row.setOnClickListener(viewOnClickListener);
        }
        loadUserInfo();
    }

    private void initImageLoaderOption() {
        // Images are cached in memory, and a failed load or empty URI shows the default icon.
        imageOption = new DisplayImageOptions.Builder().cacheInMemory(true)
                .showImageOnFail(R.drawable.icon_doc_default).showImageForEmptyUri(R.drawable.icon_doc_default).build();
    }

    /**
     * 加载用户信息
     */
    private void loadUserInfo() {
        // showSuccessView or showFailView ends this progress.
        startProgress();
        com.wellebex.netbus.v1.request.UserRequestManager.getUserInfo(this, new UserInfoLoadListener(this));
    }

    OnClickEffectiveListener viewOnClickListener = new OnClickEffectiveListener() {
        static {
            fixHelper.fixfunc(new int[]{890, 1});
        }

        @Override
        public void onClickEffective(final View v) {
            if (v == userBtnPhoto) {
                // Inside the anonymous class, this is the click listener, not the activity.
                final UserPhotoSelectListener select = new UserPhotoSelectListener(this, UserInfoActivity.this);
                new MaterialDialog.Builder(UserInfoActivity.this).title("更换头像").items("从相册选择", "拍照")
                        .itemsCallback((dialog, view, which, text) -> {
                            // Item 0 is the gallery; item 1 is the camera.
                            if (which == 0) {
                                select.onSelPhoto();
                            } else {
                                select.onSelTakePhoto();
                            }
                        }).show();
            } else if (v == userBtnSex) {
                Intent intent = new Intent(UserInfoActivity.this, UserInfoSexSelectActivity.class);
                intent.putExtra(UserNewsScreenManager.PARAM_TITLE, "性别");
                // Before the profile has loaded, sex 0 is sent.
                intent.putExtra(UserNewsScreenManager.PARAM_SEX, userInfo == null ? 0 : userInfo.getSex());
                startActivityForResult(intent, REQUEST_EDIT);
            } else {
                // 文字项：昵称、职业、地址
                int type = v == userBtnNickName ? 0 : v == userBtnWork ? 1 : 2;
                TextView shown = type == 0 ? userTvNickName : type == 1 ? userTvWork : userTvAddr;
                Intent intent = new Intent(UserInfoActivity.this, UserInfoModifyActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("input", shown.getText().toString());
                // The title comes from the row's first child, so each row must be a ViewGroup
                // whose first child is a TextView label.
                intent.putExtra(UserNewsScreenManager.PARAM_TITLE, ((TextView) ((ViewGroup) v).getChildAt(0)).getText().toString());
                startActivityForResult(intent, REQUEST_EDIT);
            }
        }
    };

    /**
     * 上传头像
     *
     * @param headFile
     */
    private void updateUserHead(File headFile) {
        try {
            // Reads the whole file into memory; NO_WRAP then sends it as a single line without
            // breaks.
            byte[] bytes = java.nio.file.Files.readAllBytes(headFile.toPath());
            // UserInfoRequestListener closes this dialog on both success and failure.
            showProgressDialog(this);
            com.wellebex.netbus.v1.request.UserRequestManager.uploadHeadPhoto(this,
                    Base64.encodeToString(bytes, Base64.NO_WRAP), new UserInfoRequestListener(this));
        } catch (java.io.IOException e) {
            CustomToast.makeText(this, "头像读取失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 图片剪裁
     *
     * @param uri
     */
    private void resizeImage(Uri uri) throws Exception {
        // 裁成正方形、缩到 photoSize，存为 JPEG 后上传
        InputStream in = getContentResolver().openInputStream(uri);
        Bitmap source = BitmapFactory.decodeStream(in);
        in.close();
        // Centre crop: a 400 x 300 image gives side 300, x offset 50 and y offset 0, and the
        // square is then scaled to photoSize on each edge.
        int side = Math.min(source.getWidth(), source.getHeight());
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
        Bitmap head = Bitmap.createScaledBitmap(square, photoSize, photoSize, true);
        // A failed save is turned into an IOException so onActivityResult shows the
        // processing-failed toast.
        if (!PhotoUtil.saveFile(head, headPhotoPath)) {
            throw new java.io.IOException(headPhotoPath);
        }
        updateUserHead(new File(headPhotoPath));
    }

    /**
     * 显示加载成功的view
     *
     * @param userInfo
     */
    private void showSuccessView(UserInfoRes userInfo) {
        endProgress();
        setViewByStatus(SUCCESS_VIEW);
        this.userInfo = userInfo;
        userTvNickName.setText(userInfo.getNickName());
        // 1 shows male, 2 female, and any other value an empty label.
        userTvSex.setText(userInfo.getSex() == 1 ? "男" : userInfo.getSex() == 2 ? "女" : "");
        userTvWork.setText(userInfo.getWork());
        userTvPhone.setText(userInfo.getPhone());
        userTvAddr.setText(userInfo.getAddr());
        String photo = userInfo.getHeadPhoto();
        // A data URL is decoded here from the text after its first comma, so
        // "data:image/png;base64,XYZ" decodes "XYZ". Any other value goes to ImageLoader with
        // imageOption.
        if (photo != null && photo.startsWith("data:")) {
            // 上传的头像以 data url 返回
            byte[] png = Base64.decode(photo.substring(photo.indexOf(',') + 1), Base64.DEFAULT);
            userIvPhoto.setImageBitmap(BitmapFactory.decodeByteArray(png, 0, png.length));
        } else {
            ImageLoader.getInstance().displayImage(photo, userIvPhoto, imageOption);
        }
    }

    /**
     * 显示加载失败的view
     */
    private void showFailView() {
        endProgress();
        // Tapping the failure view runs UserInfoClickListener, which reloads the profile.
        setViewByStatus(FAIL_VIEW).setOnClickListener(new UserInfoClickListener(this));
    }

    @Override
    protected void onDestroy() {
        UserManager.getInstance().unregisterUserStatusListener(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Any return from an editor reloads the profile, even a cancel.
            if (requestCode == REQUEST_EDIT) {
                loadUserInfo();
            } else if (resultCode == RESULT_OK && requestCode == REQUEST_GALLERY && data != null) {
                resizeImage(data.getData());
            } else if (resultCode == RESULT_OK && requestCode == REQUEST_CAMERA) {
                resizeImage(Uri.fromFile(new File(headPhotoPath)));
            }
        } catch (Exception e) {
            CustomToast.makeText(this, "图片处理失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 选取头像
     */
    private void selectHeadPhoto(int type) {
        if (type == REQUEST_GALLERY) {
            // ACTION_PICK with an image type lets the user choose an image, and its URI comes back
            // in onActivityResult.
            startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_GALLERY);
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // 相机是另一个应用，file:// 地址交给它会抛异常，改用 FileProvider 并授予写权限
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(headPhotoPath)));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_CAMERA);
        }
    }

    @Override
    public void onUserLogin() {
        loadUserInfo();
    }

    @Override
    public void onUserLogout() {
        finish();
    }

}
