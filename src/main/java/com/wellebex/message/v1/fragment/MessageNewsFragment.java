/*
 * Supplies MessageBaseFragment with what this message list needs: a NotificationNewsMsgViewHolder
 * built with this fragment's image options, image loading listener and read-all listener; no row
 * click listener; and the conversion of stored messages into row maps through
 * NotificationNewsMsgViewHolder.toPackages. Articles open through the read-all callback, which
 * starts the web activity with the module id as its address.
 */
package com.wellebex.message.v1.fragment;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.main.v1.listener.NaviItemOnClickListener;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.message.v1.entity.db.NotificationMsgDB;
import com.wellebex.message.v1.fragment.base.MessageBaseFragment;
import com.wellebex.message.v1.viewholder.NotificationNewsMsgViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;
import java.util.Map;

/**
 * 消息_精选消息
 *
 */
public class MessageNewsFragment extends MessageBaseFragment {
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
	 * Used by every row holder; once a bitmap is loaded it makes the target view visible, and
	 * option supplies the loading and failure images.
	 */
	private ImageLoadingListener imageLoadingListener = new ImageLoadingListener() {
		static {
			fixHelper.fixfunc(new int[]{8331, 8332, 8333, 8334});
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
		fixHelper.fixfunc(new int[]{7438, 7439, 7440});
	}

	// Accessor used by the separately compiled listener classes
	static WellebexBaseActivity access$0(MessageNewsFragment fragment) {
		return fragment.mParent;
	}

	@Override
	@SuppressWarnings("unchecked")
	public ViewHolderBase<Map<String, Object>> getNotificationViewHolder() {
		// Each call builds a new holder, but all holders share this fragment's option and listener
		// objects.
		return new NotificationNewsMsgViewHolder(option, imageLoadingListener, messItemClickListener);
	}

	/**
	 * 点击由行内各篇资讯处理
	 */
	@Override
	public AdapterView.OnItemClickListener getOnItemClickListener() {
		return null;
	}

	/**
	 * 消息内容的item点击
	 */
	NotificationNewsMsgViewHolder.OnMessageItemClickListener messItemClickListener = new NotificationNewsMsgViewHolder.OnMessageItemClickListener() {
		static {
			fixHelper.fixfunc(new int[]{8342, 1});
		}

		@Override
		public void onReadAll(String moduleId) {
			// 点开资讯：moduleId 为文章地址
			if (!TextUtils.isEmpty(moduleId)) {
				// A null or empty moduleId opens nothing; otherwise the module id goes to the web
				// activity as EXTRA_URL.
				access$0(MessageNewsFragment.this).openNewActivity(getString(R.string.wellebex_main_web_activity),
						new BaseJSONObject().put(NaviItemOnClickListener.EXTRA_URL, moduleId));
			}
		}
	};

	@Override
	protected List<Map<String, Object>> parseNotificationMsg(List<NotificationMsgDB> msgList) {
		// Shares this conversion with MessageHosFragment.
		return NotificationNewsMsgViewHolder.toPackages(msgList);
	}
}
