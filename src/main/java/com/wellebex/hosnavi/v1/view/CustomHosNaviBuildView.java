/*
 * Turns a TextView into a drop-down selector. Tapping it opens a popup holding a ListView, and
 * picking a row copies that row's text into the TextView, closes the popup and forwards the click.
 * The popup is built on the first open and reused, and its height is recomputed from the adapter
 * on each open and in setAdapter, capped at half the screen height. attach changes the anchor;
 * without it the popup drops below the TextView.
 */
package com.wellebex.hosnavi.v1.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.core.listener.OnItemClickEffectiveListener;

/**
 * 导航首页工具栏封装类
 */
public class CustomHosNaviBuildView {
	/** 子列表视图 */
	private ListView mListView;
	/**
	 * Null until the first tap, then created once in initPopupWindow and reused.
	 */
	private PopupWindow popupWindow = null;
	/**目标TextView*/
	private TextView targetView;
	/** 圆角半径 */
	private int radius;
	/** 图标padding */
	private int padding;
	/** 目标视图 */
	private View attachView;
	/** 上下文 */
	private Context context;

	/**
	 * 构造器.
	 * 
	 * @param context
	 *            上下文
	 * @param targetView
	 *            点击后弹出列表的视图
	 * @param itemClickListener
	 *            列表item单击事件
	 */
	public CustomHosNaviBuildView(@NonNull Context context,
			@NonNull final TextView targetView,
			final AdapterView.OnItemClickListener itemClickListener) {
		this.targetView = targetView;
		this.context = context;
		mListView = new ListView(context);
		mListView.setScrollbarFadingEnabled(true);
		mListView.setCacheColorHint(0);
		mListView.setSelector(R.drawable.wellebex_selector_common);
		mListView.setFadingEdgeLength(0);
		mListView.setOnItemClickListener(new OnItemClickEffectiveListener() {

			@Override
			public void onItemClickEffective(AdapterView<?> parent, View view,
					int position, long id) {
				// Casts the clicked row to TextView, so the adapter's row views must be TextViews.
				targetView.setText(((TextView) view).getText());
				dismissPopupWindow();
				if (itemClickListener != null) {
					itemClickListener.onItemClick(parent, view, position, id);
				}
			}
		});
		// 获取圆角半径
		radius = context
				.getResources()
				.getDimensionPixelSize(R.dimen.wellebex_dimen_large_corners);
		// 获取图标padding大小
		padding = context
				.getResources()
				.getDimensionPixelSize(R.dimen.wellebex_dimen_small_spacing);
		// 将箭头图标显示到右边
		targetView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
				R.drawable.wellebex_hosnavi_titledown, 0);
		// 设置图标与文本的padding大小
		targetView.setCompoundDrawablePadding(padding);

		targetView.setOnClickListener(new OnClickEffectiveListener() {

			@Override
			public void onClickEffective(View view) {
				initPopupWindow();
			}
		});
	}

	/**
	 * 将下拉导航列表附着在哪个View上.
	 * 
	 * @param view
	 *            关联视图
	 * 
	 */
	public void attach(@NonNull View view) {
		attachView = view;
	}

	/**
	 * 初始化并显示下拉窗口.
	 */
	private void initPopupWindow() {
		if (popupWindow == null) {
			mListView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT));

			popupWindow = new PopupWindow(mListView, LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);
			popupWindow.setFocusable(true);
			// 设置透明背景, 使点击窗口外部可关闭窗口
			popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
			popupWindow.setOutsideTouchable(true);
			popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

				@Override
				public void onDismiss() {
					// Whenever the popup closes, by a row pick or an outside touch, this restores
					// the down arrow and padding that the constructor set.
					targetView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
							R.drawable.wellebex_hosnavi_titledown, 0);
					targetView.setCompoundDrawablePadding(padding);
				}
			});
		}
		// The height is reapplied on every open, so items added after the popup was first built
		// still size it.
		popupWindow.setHeight(getListViewHeight());
		popupWindow.update();
		if (!popupWindow.isShowing()) {
			// Falls back to the target view when attach was never called.
			popupWindow.showAsDropDown(attachView != null ? attachView : targetView);
		}
	}

	/**
	 * 隐藏下拉列表.
	 */
	private void dismissPopupWindow() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	/**
	 * 设置Item数据.
	 * 
	 * @param adapter
	 *            适配器
	 */
	public void setAdapter(ArrayAdapter<String> adapter) {
		// Recomputes the height for the new data and also uses it as the list's own layout height,
		// which may be WRAP_CONTENT, half the screen, or 0 for an empty adapter.
		mListView.setAdapter(adapter);
		int height = getListViewHeight();
		if (popupWindow != null) {
			popupWindow.setHeight(height);
		}
		mListView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				height));
	}

	/**
	 * 计算下拉列表高度,若列表总高度超过窗口高度的一半,则取窗口高度的一半.
	 * 
	 * @return 列表高度
	 */
	private int getListViewHeight() {
		ListAdapter adapter = mListView.getAdapter();
		if (adapter == null || adapter.getCount() == 0)
			return 0;
		// Measures only the first row with unspecified specs and treats every row as that tall.
		View itemView = adapter.getView(0, null, mListView);
		itemView.measure(0, 0);
		// The total is rows times (row height plus divider) plus two dividers. For example, 5 rows
		// of 40 px with 1 px dividers give 5*41+2 = 207, which is below half of a 1920 px screen
		// (960), so the result is WRAP_CONTENT; 30 rows give 1232, so the result is 960.
		return (adapter.getCount()
				* (itemView.getMeasuredHeight() + mListView.getDividerHeight()) + mListView
				.getDividerHeight() * 2) < this.getWindowHeight() / 2 ? LayoutParams.WRAP_CONTENT
				: this.getWindowHeight() / 2;
	}

	/**
	 * 获取窗口高度.
	 * 
	 * @return 窗口高度
	 */
	private int getWindowHeight() {
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		// Full display height in pixels from the default display, not the height of any view.
		wm.getDefaultDisplay().getMetrics(dm);

		return dm.heightPixels;
	}
}
