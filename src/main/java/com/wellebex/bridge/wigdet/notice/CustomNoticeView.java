/*
 * Vertical notice panel that inflates its own layout and gives setters for the title, its colour,
 * the body text and the inner padding. Both constructors run init, which inflates the layout into
 * this view and looks up the child views. Every setter writes to one of these fields.
 */
package com.wellebex.bridge.wigdet.notice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.ui.textview.CustomTextView;

/**
 * 公告提醒自定义布局面板{@link com.wellebex.bridge.wigdet.notice.CustomNoticeView}
 */
public class CustomNoticeView extends LinearLayout {
	/** 顶部标题 */
	private TextView noticeTvTitle;
	/** 内容 */
	private CustomTextView noticeTvContent;
	/**
	 * Inner container from the layout; setContainerPadding pads this view, not the outer
	 * LinearLayout.
	 */
	private View containerView;

	static {
		fixHelper.fixfunc(new int[]{7679, 7680, 7681, 7682, 7683, 7684});
	}

	public CustomNoticeView(Context context) {
		super(context);
		init();
	}

	public CustomNoticeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * Inflates with attachToRoot true, so the layout's views become children of this panel and
	 * findViewById can reach them. It must run before any setter, or the fields are still null.
	 */
	private void init() {
		setOrientation(VERTICAL);
		LayoutInflater.from(getContext()).inflate(R.layout.wellebex_view_notice, this, true);
		containerView = findViewById(R.id.noticeLlContainer);
		noticeTvTitle = (TextView) findViewById(R.id.noticeTvTitle);
		noticeTvContent = (CustomTextView) findViewById(R.id.noticeTvContent);
	}
	
	public void setTitle(CharSequence title) {
		noticeTvTitle.setText(title);
	}

	public void setTitleColor(int color) {
		noticeTvTitle.setTextColor(color);
	}
	
	public void setContent(String content, String prefix, String suffix) {
		// A null prefix or suffix becomes empty, but content is joined as is. Prefix "Note: ",
		// content "closed" and suffix null give "Note: closed"; a null content shows as "null".
		setContent((prefix == null ? "" : prefix) + content + (suffix == null ? "" : suffix));
	}
	
	public void setContent(CharSequence content) {
		noticeTvContent.setText(content);
	}
	
	public void setContainerPadding(int left, int top, int right, int bottom) {
		containerView.setPadding(left, top, right, bottom);
	}

}
