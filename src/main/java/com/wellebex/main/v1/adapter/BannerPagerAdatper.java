/*
 * Pager adapter for a banner that shows server banner items when any are set and falls back to
 * local drawable ids otherwise. refreshIds and refreshInfos replace either list and notify the
 * pager, and POSITION_NONE makes it rebuild every page. Server images load through ImageLoader
 * with shared display options, and only those pages get a click handler that reports to the
 * listener.
 */
package com.wellebex.main.v1.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.main.v1.entity.db.BannerItemDB;
import com.wellebex.ui.loopviewpager.SimplePagerAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

public class BannerPagerAdatper extends SimplePagerAdapter {

	private List<Integer> imageSources = null;

	private List<BannerItemDB> bannerInfos = null;

	private DisplayImageOptions option;

	private OnItemClickListener listener;

	// 下列 native 方法由 fixHelper 在运行时注册实现
	static {
		fixHelper.fixfunc(new int[] { 5816, 5817, 5818, 5819, 5820, 5821, 5822, 5823 });
	}

	public BannerPagerAdatper() {
		this.imageSources = new ArrayList<Integer>();
		this.bannerInfos = new ArrayList<BannerItemDB>();
		// RGB_565 uses two bytes per pixel instead of four. Placeholders cover loading, an empty
		// URL and failure, and images are cached in memory and on disk.
		this.option = new DisplayImageOptions.Builder()
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY)
				.showImageOnLoading(R.drawable.wellebex_app_big_image_loading)
				.showImageForEmptyUri(R.drawable.wellebex_app_big_image_null)
				.showImageOnFail(R.drawable.wellebex_app_big_image_null)
				.cacheInMemory(true).cacheOnDisk(true).build();
	}

	/**
	 * Used by the click handler class to read the list and the listener.
	 */
	static List access$1(BannerPagerAdatper adatper) {
		return adatper.bannerInfos;
	}

	static OnItemClickListener access$0(BannerPagerAdatper adatper) {
		return adatper.listener;
	}

	@Override
	public int getCount() {
		// 有服务器的轮播图时显示轮播图，否则显示本地图片
		return bannerInfos.isEmpty() ? imageSources.size() : bannerInfos.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup view, int position) {
		ImageView imageView = new ImageView(view.getContext());
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// Takes the same branch as getCount, so the position indexes the list that set the page
		// count.
		if (bannerInfos.isEmpty()) {
			imageView.setImageResource(imageSources.get(position));
		} else {
			ImageLoader.getInstance().displayImage(bannerInfos.get(position).getImg(), imageView, option);
			imageView.setOnClickListener(new BannerPagerAdatper$1(this, position));
		}
		// The page is added here and removed in destroyItem; isViewFromObject works because the
		// view itself is the key object.
		view.addView(imageView);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	public void refreshIds(List<Integer> ids) {
		imageSources.clear();
		imageSources.addAll(ids);
		notifyDataSetChanged();
	}

	public void refreshInfos(List<BannerItemDB> infos) {
		bannerInfos.clear();
		bannerInfos.addAll(infos);
		notifyDataSetChanged();
	}

	@Override
	public int getItemPosition(Object object) {
		// Makes the pager destroy and recreate every page after notifyDataSetChanged, so new lists
		// show even at positions that did not change.
		return POSITION_NONE;
	}

	public interface OnItemClickListener {
		public void OnItemClick(BannerItemDB bannerItem);
	}

	public void setItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}

}
