/*
 * Lists all stored messages of one contact, whose id comes from the fragment arguments. Each
 * refresh reads every message for that contact and the current user from the local
 * NotificationManager, then calls updateMsgStatus for them. It turns them into row maps through
 * NotificationNewsMsgViewHolder.toPackages and fills the adapter. Rows are built by
 * MessageHosFragment$3, and a row's read-all action opens the web activity with the module id as
 * its address.
 */
package com.wellebex.message.v1.fragment;

import android.graphics.Bitmap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;

import com.ali.fixHelper;
import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.main.v1.listener.NaviItemOnClickListener;
import com.wellebex.message.v1.contants.MessageContants;
import com.wellebex.message.v1.manager.NotificationManager;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.base.view.RefreshListView;
import com.wellebex.core.adapter.ListViewDataAdapter;
import com.wellebex.message.v1.entity.db.NotificationMsgDB;
import com.wellebex.message.v1.viewholder.NotificationNewsMsgViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;
import java.util.Map;

/**
 * 消息_医院消息
 *
 */
public class MessageHosFragment extends WellebexBaseFragment implements SwipeRefreshLayout.OnRefreshListener {

	@InjectView
	protected RefreshListView messageListView;

	private ListViewDataAdapter<Map<String, Object>> mAdapter;
	/**
	 * Local contact id, which MessageContactFragment$2 puts into the arguments from the tapped
	 * item.
	 */
	protected int contactId;
	// 当前请求第几页面
	private int currentPage = 1;

	// 图片读取显示的加载
	DisplayImageOptions option = new DisplayImageOptions.Builder()
			.bitmapConfig(Bitmap.Config.RGB_565)
			.imageScaleType(ImageScaleType.EXACTLY)
			.showImageOnLoading(R.drawable.wellebex_app_big_image_loading)
			.showImageForEmptyUri(R.drawable.wellebex_app_big_image_null)
			.showImageOnFail(R.drawable.wellebex_app_big_image_null)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.build();

	/**
	 * Shared by every row holder; once a bitmap is loaded it makes the target view visible, and
	 * option supplies the loading and failure images.
	 */
	private ImageLoadingListener imageLoadingListener = new ImageLoadingListener() {
		static {
			fixHelper.fixfunc(new int[]{8053, 8054, 8055, 8056});
		}

		@Override
		public void onLoadingStarted(String imageUri, View view) {
		}

		@Override
		public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
			// 失败图由 option 给出
		}

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			view.setVisibility(View.VISIBLE);
		}

		@Override
		public void onLoadingCancelled(String imageUri, View view) {
		}
	};

	static {
		fixHelper.fixfunc(new int[]{9044, 9045, 9046, 9047});
	}

	// Accessors used by the separately compiled listener classes
	static WellebexBaseActivity access$0(MessageHosFragment fragment) {
		return fragment.mParent;
	}

	static ImageLoadingListener access$1(MessageHosFragment fragment) {
		return fragment.imageLoadingListener;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.message_fragment_hos;
	}

	@Override
	protected void initLayout() {
		// Arguments must have been set. A missing key reads as 0, an id that NotificationService
		// never assigns because its ids start at 1.
		contactId = getArguments().getInt(MessageContants.BUNDLE_DATA_MSG_CONTACT_ID);
		mAdapter = new ListViewDataAdapter<Map<String, Object>>(new MessageHosFragment$3(this));
		messageListView.setAdapter(mAdapter);
		messageListView.setOnRefreshListener(this);
		messageListView.autoLoadData();
	}

	/**
	 * 医院广播不多，一次读出全部
	 */
	@Override
	public void onRefresh() {
		currentPage = 1;
		String accountId = WellebexUserManager.getInstance().getUsId();
		NotificationManager manager = new NotificationManager();
		// The count from getNotificationMsgCount is passed with 0, so the single call covers all
		// of this contact's messages, for example 0 and 12 when 12 are stored.
		List<NotificationMsgDB> msgs = manager.getNotificationMsg(contactId, accountId, 0,
				manager.getNotificationMsgCount(contactId, accountId));
		manager.updateMsgStatus(contactId, accountId);
		mAdapter.setItemList(parseNotificationMsg(msgs));
		messageListView.stopRefreshing();
	}

	/**
	 * 消息内容的item点击
	 */
	NotificationNewsMsgViewHolder.OnMessageItemClickListener messItemClickListener = new NotificationNewsMsgViewHolder.OnMessageItemClickListener() {
		static {
			fixHelper.fixfunc(new int[]{7652, 1});
		}

		@Override
		public void onReadAll(String moduleId) {
			// 点开资讯：moduleId 为文章地址
			if (!TextUtils.isEmpty(moduleId)) {
				// The activity is named by the wellebex_main_web_activity string resource; a null
				// or empty moduleId opens nothing.
				access$0(MessageHosFragment.this).openNewActivity(getString(R.string.wellebex_main_web_activity),
						new BaseJSONObject().put(NaviItemOnClickListener.EXTRA_URL, moduleId));
			}
		}
	};

	private List<Map<String, Object>> parseNotificationMsg(List<NotificationMsgDB> msgList) {
		// Uses the same conversion as MessageNewsFragment, so both screens build their rows the
		// same way.
		return NotificationNewsMsgViewHolder.toPackages(msgList);
	}

}
