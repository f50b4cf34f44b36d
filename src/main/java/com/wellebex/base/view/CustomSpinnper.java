/*
 * A TextView that acts as a drop-down: a click opens a PopupWindow holding a ListView of strings,
 * and picking an item writes that item into the text. The ListView and the click handler are
 * created by init, either after inflation or lazily by setAdapter or initPopupWindow. The
 * PopupWindow is built once and reused, but its width and height are recomputed on every show. The
 * selected state is set while the popup is showing and cleared by the dismiss handler, and
 * setAdapter shows the first item as the initial text when the adapter has one.
 */
package com.wellebex.base.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ali.fixHelper;

/**
 * 自定义可定制的spinner
 *
 */
public class CustomSpinnper extends TextView {
	/** 弹出按钮实际嵌套的listview */
	private ListView mListView;
	/** 点击条目后调用的回调 */
	private OnItemSeletedListener changListener;
	/** 弹出内容的窗口 */
	private PopupWindow popupWindow = null;
	/** 是否在下方弹出 */
	private boolean showListDown = false;
	/** 箭头动画 */
	private boolean animeArrow = false;
	/** 是否显示item的宽度 */
	private boolean showWholeWidth = false;
	/** listview的最大高度 */
	private int maxHeight = 0;
	/** 边角弧度 */
	private int radius;

	// 绑定本地方法实现
	static {
		fixHelper.fixfunc(new int[]{6547, 6548, 6549, 6550, 6551, 6552, 6553, 6554, 6555, 6556});
	}

	// 供内部类访问
	static OnItemSeletedListener access$1(CustomSpinnper spinnper) {
		return spinnper.changListener;
	}

	static void access$0(CustomSpinnper spinnper) {
		spinnper.dismissPopupWindow();
	}

	/** 用户设置item的显示框是在下方，不设置后默认是上方 */
	public void setShowListDown(boolean showListDown) {
		this.showListDown = showListDown;
	}

	public void setAnimeArrow(boolean animeArrow) {
		this.animeArrow = animeArrow;
	}

	/** 用户设置item的显示宽度是否是btn的宽度，不设置后默认显示内容最宽的item */
	public void setShowWholeWidth(boolean showWholeWidth) {
		this.showWholeWidth = showWholeWidth;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		init();
	}

	/**
	 * 设置弹出框listview最大的高度
	 *
	 */
	public void setListMaxHeight(int maxHeight) {
		this.maxHeight = maxHeight;
	}

	public void initPopupWindow() {
		if (mListView == null) {
			init();
		}
		// Built only on the first call; later calls reuse the window and its dismiss listener, and
		// only resize and reposition it.
		if (popupWindow == null) {
			GradientDrawable background = new GradientDrawable();
			background.setColor(Color.WHITE);
			background.setCornerRadius(radius);
			background.setStroke(1, Color.LTGRAY);
			popupWindow = new PopupWindow(mListView);
			popupWindow.setBackgroundDrawable(background);
			// Focusable plus outside-touchable, with a background set, lets a tap outside or the
			// back key dismiss the window, which then fires the dismiss handler.
			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(true);
			popupWindow.setOnDismissListener(new CustomSpinnper$3(this));
		}
		int height = getListViewHeight();
		popupWindow.setWidth(showWholeWidth ? getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setHeight(height);
		// 选中状态用于切换箭头图标
		setSelected(true);
		// showAsDropDown puts the window's top at the spinner's bottom, so the upward case shifts
		// it by the spinner height plus the list height to place it just above; for example, a 48
		// px spinner and a 300 px list give a y offset of -348.
		if (showListDown) {
			popupWindow.showAsDropDown(this);
		} else {
			// 默认在上方弹出
			popupWindow.showAsDropDown(this, 0, -(getHeight() + height));
		}
	}

	private void dismissPopupWindow() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	/** 获取窗口的高度 */
	private int getWindowHeight() {
		return getResources().getDisplayMetrics().heightPixels;
	}

	/** 获取listview的高度 */
	private int getListViewHeight() {
		ListAdapter adapter = mListView.getAdapter();
		int height = 0;
		if (adapter != null) {
			for (int i = 0; i < adapter.getCount(); i++) {
				// Each item view is built fresh and measured with no size limit, so the sum is the
				// list's natural height, with one divider counted per item.
				View item = adapter.getView(i, null, mListView);
				item.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
						MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
				height += item.getMeasuredHeight() + mListView.getDividerHeight();
			}
		}
		// 最大不超过设置值，未设置时不超过窗口高度的一半
		int limit = maxHeight > 0 ? maxHeight : getWindowHeight() / 2;
		// Example: five 40 px rows with 1 px dividers give 205; with maxHeight unset on a 1920 px
		// screen the limit is 960, so 205 is used, while maxHeight 150 gives 150. An empty or
		// missing adapter gives 0.
		return Math.min(height, limit);
	}

	public CustomSpinnper(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomSpinnper(Context context) {
		super(context);
	}

	/** 初始化设置好listview和popupwindow */
	private void init() {
		mListView = new ListView(getContext());
		mListView.setOnItemClickListener(new CustomSpinnper$1(this));
		setOnClickListener(new CustomSpinnper$2(this));
	}

	/** 设置listview的条目 */
	public void setAdapter(ArrayAdapter<String> adapter) {
		if (mListView == null) {
			init();
		}
		// setBtnText shows the first item, so a new adapter resets the displayed text; an empty
		// adapter leaves the text as it was.
		mListView.setAdapter(adapter);
		setBtnText(adapter);
	}

	/** 设置提示信息和按钮的提示信息 */
	private void setBtnText(ArrayAdapter<String> adaptor) {
		if (adaptor != null && adaptor.getCount() > 0) {
			setText(adaptor.getItem(0));
		}
	}

	/** 设置条目点击监听 */
	public void setOnItemClickListener(OnItemSeletedListener listener) {
		changListener = listener;
	}

	/** 切换内容的接口 */
	public interface OnItemSeletedListener {
		void onItemSeleted(AdapterView<?> parent, View view, int position,
				long id);
	}
}
