package com.wellebex.doctor.v1.fragment;

import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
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

    /**
     * Before any follow check returns, the screen counts as not followed with zero followers.
     */
    private int focusedNum = 0;
    private boolean isFocused = false;

    // 本地方法的实现由 fixHelper 在类加载时绑定
    static {
        // Every native method in this class gets its body from this registration. Calling one
        // before the class loads, or adding one that is not registered, throws
        // UnsatisfiedLinkError.
        fixHelper.fixfunc(new int[]{3267, 3268, 3269, 3270, 3271, 3272, 3273, 3274, 3275, 3276, 3277, 3278, 3279});
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    /**
     * 设置关注按钮样式
     */
    private native void setFollowStatus();

    /**
     * 未关注按钮样式
     */
    private native void setUnFollowStatus();

    private native void initViewData();

    private native boolean getInitData();

    /**
     * 检测医生是否被关注
     */
    private native void checkFollowDocStatus();

    /**
     * 关注医生
     */
    private native void followDoc();

    /**
     * 取消关注
     */
    private native void upFollowDoc();

    private native void loadDocDetailInfo();

    /**
     * 点击事件(使用防抖动监听)
     */
    OnClickEffectiveListener viewOnClickListener = new OnClickEffectiveListener() {
        static {
            fixHelper.fixfunc(new int[]{5313, 1});
        }

        @Override
        public native void onClickEffective(View v);
    };

    /**
     * Login and logout come through IUserStatusListener, so the follow state can change without a
     * tap on this screen.
     */
    @Override
    public native void onUserLogin();

    @Override
    public native void onUserLogout();

    @Override
    public native void onDestroy();
}
