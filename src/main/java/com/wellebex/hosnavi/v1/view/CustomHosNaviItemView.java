/*
 * Compound item that inflates a layout into itself and drives its first child, a TextView, with
 * text, a left icon and icon padding. The text, drawableLeft and drawablePadding XML attributes
 * are read once at construction, and the setters change the same three later.
 */
package com.wellebex.hosnavi.v1.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.R;

/**
 * 自定义导航首页itemView.
 */
public class CustomHosNaviItemView extends LinearLayout {
    /**
     * Order matters: obtainStyledAttributes returns values at these indexes, so index 0 is text, 1
     * the left drawable and 2 the padding.
     */
    private static int[] ATTRS = { android.R.attr.text,
	            android.R.attr.drawableLeft, android.R.attr.drawablePadding
	            };
    private TextView itemView;
    
    public CustomHosNaviItemView(Context context) {
	this(context, null);
    }
   
    public CustomHosNaviItemView(Context context, AttributeSet attrs) {
	super(context, attrs);
	init(attrs);
	
    }

    /**
     * 初始化资源文件和添加子view.
     * 
     * @param attrs
     *            属性集合
     */
    private void init(AttributeSet attrs) {
	// 获取自定义属性
	TypedArray typedArray = getContext().obtainStyledAttributes(attrs, ATTRS);
	// 获取文本
	String text = typedArray.getString(0);
	// 获取drawableLeft属性值, 默认值为0
	int leftDrawable = typedArray.getResourceId(1, 0);
	// 获取drawablePadding属性值, 默认值为5
	int padding = typedArray.getDimensionPixelSize(2, 5);
	// Recycled as soon as the three values are read; the TypedArray must not be used after this.
	typedArray.recycle();
	// 通过布局文件生成子view
	LayoutInflater inflater = (LayoutInflater) getContext()
		.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	// Passing this as root attaches the inflated views to this layout, so child 0 must be a
	// TextView for the cast below.
	inflater.inflate(R.layout.wellebex_hosnavi_itemlayout, this);
	// 获取子view
	itemView = (TextView) getChildAt(0);
	// 设置itemView的文本
	itemView.setText(text);
	// 填充图片.
	setLeftDrawable(leftDrawable);
	// 设置drawablePadding
	setDrawablePadding(padding);

    }

    /**
     * 设置文本、左图片和图片内边距.
     * @param resId 文本资源id
     * @param drawableId 图标资源id
     * @param padding 内边距大小
     */
    public  void setTextAndDrawable(int resId,int drawableId,int padding) {
    	if (itemView==null) return;
		itemView.setText(resId);
		// 填充图片.
		setLeftDrawable(drawableId);
		// 设置drawablePadding
		setDrawablePadding(padding);
	}
    
    
    /**
     * 设置文本.
     * @param resId 文本资源id
     */
    public  void setText(int resId) {
    	if (itemView==null) return;
		itemView.setText(resId);
	}
    
    /**
     * 设置文本.
     * @param text 文本
     */
    public  void setText(String text) {
    	if (itemView==null) return;
		itemView.setText(text);
	}

    /**
     * 为itemView添加左图片.
     * 
     * @param leftDrawable
     *            图标资源id
     */
    public void setLeftDrawable(int leftDrawable) {

	// An id of 0 leaves the current icon in place rather than clearing it, so setTextAndDrawable
	// with 0 keeps the old icon.
	if (leftDrawable != 0) {
	    itemView.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, 0, 0,
		    0);
	}
    }

    /**
     * 设置图片内边距.
     * 
     * @param padding
     *            内边距大小
     */
    public void setDrawablePadding(int padding) {
	// The padding is in pixels, so the init default of 5 is 5 pixels at any density.
	itemView.setCompoundDrawablePadding(padding);
    }

    /**
     * 获取文本.
     * 
     * @return 文本
     */
    public CharSequence getText() {
	return itemView.getText();
    }
}
