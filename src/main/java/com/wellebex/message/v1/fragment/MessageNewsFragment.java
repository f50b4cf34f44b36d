package com.wellebex.message.v1.fragment;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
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
	 * Image callbacks for this fragment's own loads, kept separate from MessageHosFragment's
	 * listener. All of them are native.
	 */
	private ImageLoadingListener imageLoadingListener = new ImageLoadingListener() {
		static {
			// Runs once when this anonymous class loads, before any callback fires.
			fixHelper.fixfunc(new int[]{8331, 8332, 8333, 8334});
		}

		@Override
		public native void onLoadingStarted(String imageUri, View view);

		@Override
		public native void onLoadingFailed(String imageUri, View view, FailReason failReason);

		@Override
		public native void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);

		@Override
		public native void onLoadingCancelled(String imageUri, View view);
	};

	static {
		// Runs once at class load, before the native overrides can be called.
		fixHelper.fixfunc(new int[]{7438, 7439, 7440});
	}

	// Accessor used by the separately compiled listener classes
	static WellebexBaseActivity access$0(MessageNewsFragment fragment) {
		// Returns mParent at call time, so it is null when the fragment is detached.
		return fragment.mParent;
	}

	@Override
	public native ViewHolderBase<Map<String, Object>> getNotificationViewHolder();

	@Override
	public native AdapterView.OnItemClickListener getOnItemClickListener();

	/**
	 * 消息内容的item点击
	 */
	NotificationNewsMsgViewHolder.OnMessageItemClickListener messItemClickListener = new NotificationNewsMsgViewHolder.OnMessageItemClickListener() {
		static {
			// Runs once when this anonymous class loads, before onReadAll can be called.
			fixHelper.fixfunc(new int[]{8342, 1});
		}

		@Override
		public native void onReadAll(String moduleId);
	};

	/**
	 * Overrides the base conversion from rows to display maps; the adapter shows whatever this
	 * returns.
	 */
	@Override
	protected native List<Map<String, Object>> parseNotificationMsg(List<NotificationMsgDB> msgList);
}
