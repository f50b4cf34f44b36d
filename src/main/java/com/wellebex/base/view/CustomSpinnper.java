package com.wellebex.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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
		// Holds ten ids, as many as this class declares native methods; keep the two counts in
		// step when a native method is added or removed.
		fixHelper.fixfunc(new int[]{6547, 6548, 6549, 6550, 6551, 6552, 6553, 6554, 6555, 6556});
	}

	// 供内部类访问
	static OnItemSeletedListener access$1(CustomSpinnper spinnper) {
		return spinnper.changListener;
	}

	/**
	 * Lets the listener classes close the popup through the private native dismissPopupWindow.
	 */
	static void access$0(CustomSpinnper spinnper) {
		spinnper.dismissPopupWindow();
	}

	/** 用户设置item的显示框是在下方，不设置后默认是上方 */
	public void setShowListDown(boolean showListDown) {
		this.showListDown = showListDown;
	}

	/**
	 * Stores the flag only and stays false unless set, so the arrow is not animated by default.
	 */
	public void setAnimeArrow(boolean animeArrow) {
		this.animeArrow = animeArrow;
	}

	/** 用户设置item的显示宽度是否是btn的宽度，不设置后默认显示内容最宽的item */
	public void setShowWholeWidth(boolean showWholeWidth) {
		this.showWholeWidth = showWholeWidth;
	}

	/**
	 * Layout inflation calls this once the XML children are attached.
	 */
	@Override
	protected native void onFinishInflate();

	/**
	 * 设置弹出框listview最大的高度
	 *
	 */
	public native void setListMaxHeight(int maxHeight);

	public native void initPopupWindow();

	private native void dismissPopupWindow();

	/** 获取窗口的高度 */
	private native int getWindowHeight();

	/** 获取listview的高度 */
	private native int getListViewHeight();

	/**
	 * Constructor used by XML inflation; all setup happens in onFinishInflate and the native init.
	 */
	public CustomSpinnper(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomSpinnper(Context context) {
		super(context);
	}

	/** 初始化设置好listview和popupwindow */
	private native void init();

	/** 设置listview的条目 */
	public native void setAdapter(ArrayAdapter<String> adapter);

	/** 设置提示信息和按钮的提示信息 */
	private native void setBtnText(ArrayAdapter<String> adaptor);

	/** 设置条目点击监听 */
	public native void setOnItemClickListener(OnItemSeletedListener listener);

	/** 切换内容的接口 */
	public interface OnItemSeletedListener {
		void onItemSeleted(AdapterView<?> parent, View view, int position,
				long id);
	}
}
