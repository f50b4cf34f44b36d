/*
 * Runs the referral-share screen. initLayout disables the share button and requests share content,
 * and ShareMsgListener reports back through the static access methods. On success, doSuccessEvent
 * builds a ShareContentManager, enables the button and starts loading the QR code image;
 * ShareQrImageListener then shows or hides the image's label. ShareClickListener reads the manager
 * through access$2, so the button stays disabled until the manager exists. Activity results are
 * passed on to the manager once it has been created.
 */
package com.wellebex.menu.v1.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ali.fixHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.v1.request.MenuRequestManager;
import com.wellebex.netbus.v1.response.menu.MenuShareRes;
import com.wellebex.umeng.manager.ShareContentManager;

/**
 * 推荐有奖
 */
public class ShareActivity extends WellebexBaseActivity {

	@InjectView
	private Toolbar wellebexToolBar;
	@InjectView
	private View shareInviteLabel;
	@InjectView
	private TextView shareInviteCode;
	@InjectView
	private View shareTvLabel;
	@InjectView
	private ImageView shareQRIv;
	@InjectView
	private View shareFriBtn;

	/**
	 * Not injected; it is made once the share content arrives.
	 */
	private ShareContentManager shareContentManager;

	static {
		fixHelper.fixfunc(new int[]{1922, 1923, 1924, 1925, 1926, 1927});
	}

	/* (non-Javadoc) 获取layoutId */
	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_activity_share;
	}

	/* (non-Javadoc) 初始化页面 */
	@Override
	protected void initLayout() {
		toolBarTitleView = (TextView) wellebexToolBar.findViewById(R.id.wellebexToolBarTitle);
		setTitle(R.string.wellebex_menu_share);
		wellebexToolBar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
		wellebexToolBar.setNavigationOnClickListener(viewOnClickListener);
		// Must stay disabled until doSuccessEvent runs, because ShareClickListener dereferences
		// shareContentManager, which is null before then.
		shareFriBtn.setEnabled(false);
		shareFriBtn.setOnClickListener(new ShareClickListener(this));
		getShareMsg();
	}

	/**
	 * 分享消息
	 */
	// 供同包的请求、点击回调调用
	static void access$0(ShareActivity activity, MenuShareRes menuShareRes) {
		activity.doSuccessEvent(menuShareRes);
	}

	/**
	 * Called from ShareMsgListener.onFail to show the share-failure toast.
	 */
	static void access$1(ShareActivity activity) {
		activity.doFailEvent();
	}

	/**
	 * Returns null until a successful share response has reached doSuccessEvent.
	 */
	static ShareContentManager access$2(ShareActivity activity) {
		return activity.shareContentManager;
	}

	private void getShareMsg() {
		MenuRequestManager.getShareMsg(this, 0, new ShareMsgListener(this));
	}

	private void doSuccessEvent(MenuShareRes menuShareRes) {
		// 分享内容取到后才能分享；二维码另行加载
		shareContentManager = new ShareContentManager(this);
		shareContentManager.showCancelBtn();
		shareContentManager.addShareInfo(menuShareRes.getSharetitle(), menuShareRes.getSharecontent(),
				menuShareRes.getShareurl(), menuShareRes.getSharelogo());
		shareFriBtn.setEnabled(true);
		// The QR image loads asynchronously; the share button is already enabled, so sharing does
		// not wait for the image.
		ImageLoader.getInstance().displayImage(menuShareRes.getQrcode(), shareQRIv, new ShareQrImageListener(this));
	}

	private void doFailEvent() {
		Toast.makeText(this, R.string.wellebex_menu_share_fail, Toast.LENGTH_SHORT).show();
	}

	OnClickEffectiveListener viewOnClickListener = new OnClickEffectiveListener() {
		static {
			fixHelper.fixfunc(new int[]{3300, 1});
		}

		@Override
		public void onClickEffective(View view) {
			finish();
		}
	};

	/**
	 * The share flow may depend on results delivered here.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Null until share content has arrived, so results before that reach only the base class.
		if (shareContentManager != null) {
			shareContentManager.onActivityResult(requestCode, resultCode, data);
		}
	}
}
