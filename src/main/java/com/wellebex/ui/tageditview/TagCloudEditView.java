/*
 * Lays out text tags as a wrapping cloud, or as one clipped row in single-line mode, with an
 * optional EditText after them. setTags wraps one TextView per map entry in a LinearLayout, styles
 * it by the entry's checked flag, and attaches click and long-click handlers as the XML flags
 * allow. It appends to any existing children; refreshDatas clears them first. When deletion is
 * enabled, a long press highlights the tag and opens a bubble popup, whose delete view and
 * dismissal call back into onDeleteTag and onPopupDismiss. Deleting removes the key from the map
 * held by reference, the caller's own map, and rebuilds every child.
 */
package com.wellebex.ui.tageditview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.ui.bubble.BubblePopupWindow;
import com.wellebex.ui.bubble.BubbleRelativeLayout;

import java.util.LinkedHashMap;

/**
 * 标签自定义View
 * <p>功能简介：
 * <li>加载已有的标签，可设置点击和长按事件
 */
public class TagCloudEditView extends ViewGroup {

    private static final int TYPE_TEXT_NORMAL = 1;

    /**
     * Null unless editing is enabled, and reset to null on every rebuild, so each use checks for
     * null.
     */
    private EditText mEditText;
    private Context mContext;
    private BubblePopupWindow mPopupWindow;
    /**
     * Key is the tag text and value is its checked flag; null means no tags.
     */
    private LinkedHashMap<String, Boolean> tags;

    private float mTagSize;
    private int mTagColor;
    private int mTagCheckedColor;
    private int mBackground;
    private int mSelectedBackground;
    private int mEditBackground;
    private int mCheckedBackground;
    /**
     * Gap in px between neighbouring children and around the edges, used alike by the measure
     * helpers and onLayout.
     */
    private int mViewBorder;
    private int mTagBorderHor;
    private int mTagBorderVer;
    private boolean mCanTagClick;
    private boolean mSingleLine;
    /**
     * Set by onMeasure before the height helpers run, which read it as the available width.
     */
    private int sizeWidth;

    private int sizeHeight;
    private int mPadding;
    private int mPaddingLeft;
    private int mPaddingTop;
    private int mPaddingRight;
    private int mPaddingBottom;
    private int mMargin;
    private int mMarginLeft;
    private int mMarginTop;
    private int mMarginRight;
    private int mMarginBottom;
    private boolean mCanEdit;
    private String mEditHint;
    private int mItemLayoutRes;
    private boolean mCanDelete;
    private SparseArray<Boolean> tagBackgroundCache = null;
    private static final int DEFAULT_VIEW_PADDING = 0;
    private static final int DEFAULT_VIEW_MARGIN = 0;
    private static final int DEFAULT_TEXT_SIZE = 14; //sp
    private static final int DEFAULT_TEXT_COLOR = Color.WHITE;
    private static final int DEFAULT_BACKGROUND = android.R.color.transparent;
    private static final int DEFAULT_VIEW_BORDER = 6;//px
    private static final int DEFAULT_TEXT_BORDER_HORIZONTAL = 8;
    private static final int DEFAULT_TEXT_BORDER_VERTICAL = 5;
    private static final boolean DEFAULT_CAN_TAG_CLICK = false;
    private static final boolean DEFAULT_SINGLE_LINE = false;
    private static final boolean DEFAULT_CAN_EDIT = false;
    private static int DEFAULT_ITEM_LAYOUT_RES = 0;
    private static final boolean DEFAULT_CAN_DELETE = false;
    private OnTagLongClickListener onTagLongClickListener;
    private OnTagClickListener onTagClickListener;
    private OnEditDoneListener onEditDoneListener;
    private OnDeleteClickListener onDeleteClickListener;

    static {
        // 注册native方法实现
        fixHelper.fixfunc(new int[]{1163, 1164, 1165, 1166, 1167, 1168, 1169, 1170, 1171, 1172, 1173, 1174, 1175, 1176,
                1177, 1178, 1179});
        // Assigned at class load, before any constructor can read it as the fallback popup layout.
        DEFAULT_ITEM_LAYOUT_RES = R.layout.wellebex_popup_view;
    }

    public TagCloudEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // The numeric indices below are positions in the TagCloudEditView styleable array.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TagCloudEditView, defStyleAttr, defStyleAttr);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // 14 sp becomes a truncated pixel size before the attribute may override it, e.g. 28 px at
        // a font scale of 2.
        mTagSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE, dm);
        mTagSize = a.getDimension(7, mTagSize);
        mTagColor = a.getColor(4, DEFAULT_TEXT_COLOR);
        mTagCheckedColor = a.getColor(5, DEFAULT_TEXT_COLOR);
        mBackground = a.getResourceId(0, DEFAULT_BACKGROUND);
        mSelectedBackground = a.getResourceId(1, DEFAULT_BACKGROUND);
        mEditBackground = a.getResourceId(2, DEFAULT_BACKGROUND);
        mCheckedBackground = a.getResourceId(3, DEFAULT_BACKGROUND);
        mViewBorder = a.getDimensionPixelSize(6, DEFAULT_VIEW_BORDER);
        mTagBorderHor = a.getDimensionPixelSize(9, DEFAULT_TEXT_BORDER_HORIZONTAL);
        mTagBorderVer = a.getDimensionPixelSize(8, DEFAULT_TEXT_BORDER_VERTICAL);
        mCanTagClick = a.getBoolean(11, DEFAULT_CAN_TAG_CLICK);
        mSingleLine = a.getBoolean(10, DEFAULT_SINGLE_LINE);
        mPadding = a.getDimensionPixelSize(12, DEFAULT_VIEW_PADDING);
        mPaddingLeft = a.getDimensionPixelSize(13, DEFAULT_VIEW_PADDING);
        mPaddingTop = a.getDimensionPixelSize(14, DEFAULT_VIEW_PADDING);
        mPaddingRight = a.getDimensionPixelSize(15, DEFAULT_VIEW_PADDING);
        mPaddingBottom = a.getDimensionPixelSize(16, DEFAULT_VIEW_PADDING);
        mMargin = a.getDimensionPixelSize(17, DEFAULT_VIEW_MARGIN);
        mMarginLeft = a.getDimensionPixelSize(18, DEFAULT_VIEW_MARGIN);
        mMarginTop = a.getDimensionPixelSize(19, DEFAULT_VIEW_MARGIN);
        mMarginRight = a.getDimensionPixelSize(20, DEFAULT_VIEW_MARGIN);
        mMarginBottom = a.getDimensionPixelSize(21, DEFAULT_VIEW_MARGIN);
        mCanEdit = a.getBoolean(22, DEFAULT_CAN_EDIT);
        mEditHint = a.getString(23);
        mItemLayoutRes = a.getResourceId(24, DEFAULT_ITEM_LAYOUT_RES);
        mCanDelete = a.getBoolean(25, DEFAULT_CAN_DELETE);
        a.recycle();
    }

    public TagCloudEditView(Context context) {
        this(context, null);
        mContext = context;
    }

    public TagCloudEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    /**
     * 设置加载标签
     *
     * @param tagList LinkedHashMap, key为标签内容，value为这个标签是否被选中
     */
    public void setTags(final LinkedHashMap<String, Boolean> tagList) {
        this.tags = tagList;

        // 获取焦点
        setFocusable(true);
        setFocusableInTouchMode(true);
        // A null or empty map adds no tags, but the edit view is still appended.
        if (tags != null && tags.size() > 0) {
            int i = 0;
            for (final String key : tags.keySet()) {
                // The wrapper lets the TextView's LinearLayout margins take effect, because this
                // view's onLayout places children at their measured size without margins.
                final LinearLayout linear = new LinearLayout(mContext);
                linear.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

                final TextView tagView = new TextView(mContext);
                LinearLayout.LayoutParams layoutParams =
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                setViewMargin(layoutParams);
                tagView.setLayoutParams(layoutParams);
                setViewPadding(tagView);

                // 设置标签背景
                setTagBackground(tagView, key, tags.get(key));
                tagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTagSize);
                tagView.setTextColor(Boolean.TRUE.equals(tags.get(key)) ? mTagCheckedColor : mTagColor);
                tagView.setText(key);
                // 标记为普通文本标签
                tagView.setTag(TYPE_TEXT_NORMAL);

                // The index follows map iteration order and is captured per build; each deletion
                // rebuilds every view, so indices stay in step with the map.
                final int finalI = i;
                final String finalKey = key;
                if (mCanDelete) {
                    tagView.setOnLongClickListener(new OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            showPopupWindow(tagView, finalI);
                            if (onTagLongClickListener != null) {
                                onTagLongClickListener.onTagLongClick(TagCloudEditView.this, finalI, finalKey);
                            }
                            // Returning true consumes the long press, so no click fires after it.
                            return true;
                        }
                    });
                }
                if (mCanTagClick) {
                    tagView.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (onTagClickListener != null) {
                                onTagClickListener.onTagClick(TagCloudEditView.this, finalI, finalKey);
                            }
                        }
                    });
                }

                linear.addView(tagView);
                addView(linear);

                i++;
            }
        }
        // Appended after the loop so the input always sits after the last tag.
        addEditView();
        postInvalidate();
    }

    public void setOnTagLongClickListener(final OnTagLongClickListener onTagLongClickListener) {
        this.onTagLongClickListener = onTagLongClickListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void setOnEditDoneListener(OnEditDoneListener onEditDoneListener) {
        this.onEditDoneListener = onEditDoneListener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    /**
     * 测量
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is always the spec size; height is the spec size under EXACTLY and otherwise the
        // content height computed below.
        sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Children must be measured first because both height helpers read measured sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int total = mSingleLine ? getSingleTotalHeight(widthMeasureSpec, heightMeasureSpec)
                : getMultiTotalHeight(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(sizeWidth,
                MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? sizeHeight : total);
    }

    private int getSingleTotalHeight(int widthMeasureSpec, int heightMeasureSpec) {
        initSingleLineView(widthMeasureSpec, heightMeasureSpec);
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            }
        }
        // The tallest visible child plus a border above and below, e.g. heights 40 and 44 with
        // border 6 give 56.
        return lineHeight + 2 * mViewBorder;
    }

    /**
     * 单行时放不下的标签隐藏
     */
    private void initSingleLineView(int widthMeasureSpec, int heightMeasureSpec) {
        // The running x adds each child plus a trailing border and never shrinks, so once one
        // child overflows, every later child is GONE too. With width 300, border 6 and 100 px
        // tags, x goes 112, 218, 324, and the third tag is hidden.
        int x = mViewBorder;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            x += child.getMeasuredWidth() + mViewBorder;
            child.setVisibility(x <= sizeWidth ? VISIBLE : GONE);
        }
    }

    private int getMultiTotalHeight(int widthMeasureSpec, int heightMeasureSpec) {
        int x = mViewBorder, y = mViewBorder, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Breaks the line when the child is not first on it and it plus a trailing border
            // would pass the width; a first child wider than the view stays on its line. This rule
            // must match onLayout exactly.
            if (x > mViewBorder && x + child.getMeasuredWidth() + mViewBorder > sizeWidth) {
                x = mViewBorder;
                y += lineHeight + mViewBorder;
                lineHeight = 0;
            }
            // E.g. width 300, border 6, three 120 px tags: x goes 132, then 258, and the third
            // wraps since 258 + 120 + 6 = 384.
            x += child.getMeasuredWidth() + mViewBorder;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // The last line's height and the bottom border are added here, because the loop adds a
        // line's height only when it wraps.
        return y + lineHeight + mViewBorder;
    }


    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Repeats getMultiTotalHeight's walk with the real width; in single-line mode, overflow
        // children are already GONE, so the rest fit one row.
        int width = r - l;
        int x = mViewBorder, y = mViewBorder, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > mViewBorder && x + w + mViewBorder > width) {
                x = mViewBorder;
                y += lineHeight + mViewBorder;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + mViewBorder;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    /**
     * 添加EditView
     */
    private void addEditView() {
        if (!mCanEdit) {
            return;
        }
        mEditText = new EditText(mContext);
        mEditText.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Keeps the empty input usable at about four characters wide, e.g. 112 px for 28 px text.
        mEditText.setMinWidth((int) (mTagSize * 4));
        setViewPadding(mEditText);
        mEditText.setBackgroundResource(mEditBackground);
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTagSize);
        mEditText.setTextColor(mTagColor);
        mEditText.setHint(mEditHint);
        mEditText.setSingleLine(true);
        // The Done action and a hardware Enter are both handled by editorListener.
        mEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mEditText.setOnEditorActionListener(editorListener);
        mEditText.setOnFocusChangeListener(changeListener);
        addView(mEditText);
    }

    /**
     * 设置外边距
     */
    private void setViewMargin(LinearLayout.LayoutParams layoutParams) {
        if (mMargin > 0) {
            layoutParams.setMargins(mMargin, mMargin, mMargin, mMargin);
        } else {
            // Only used when the shared margin is 0.
            layoutParams.setMargins(mMarginLeft, mMarginTop, mMarginRight, mMarginBottom);
        }
    }

    /**
     * 设置padding
     */
    /**
     * 统一 padding 优先，其次四边 padding，都未设置时用文字边距
     */
    private void setViewPadding(View view) {
        if (mPadding > 0) {
            view.setPadding(mPadding, mPadding, mPadding, mPadding);
        } else if (mPaddingLeft + mPaddingTop + mPaddingRight + mPaddingBottom > 0) {
            view.setPadding(mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom);
        } else {
            view.setPadding(mTagBorderHor, mTagBorderVer, mTagBorderHor, mTagBorderVer);
        }
    }

    /**
     * 设置标签背景
     *
     * @param tagView   标签View
     * @param tag       标签内容
     * @param isChecked 是否选中
     */
    private void setTagBackground(TextView tagView, String tag, Boolean isChecked) {
        // A missing or null flag counts as unchecked.
        boolean checked = Boolean.TRUE.equals(isChecked);
        tagView.setBackgroundResource(checked ? mCheckedBackground : mBackground);
        tagView.setTextColor(checked ? mTagCheckedColor : mTagColor);
    }

    /**
     * 设置删除按钮padding
     */
    private void setDeleteViewPadding(View view) {
        // Always uses the text borders, regardless of the padding attributes.
        view.setPadding(mTagBorderHor, mTagBorderVer, mTagBorderHor, mTagBorderVer);
    }

    /**
     * 设置编辑背景
     */
    @SuppressLint("UseSparseArrays")
    private void setEditBackground(View view, int index) {
        if (tagBackgroundCache == null) {
            tagBackgroundCache = new SparseArray<Boolean>();
        }
        // Records the position and shows the selected background while the popup is open;
        // onPopupDismiss undoes both.
        tagBackgroundCache.put(index, true);
        view.setBackgroundResource(mSelectedBackground);
    }

    /**
     * 显示popupWindow
     *
     * @param tagView  长按tagView
     * @param position 标签位置
     */
    private void showPopupWindow(TextView tagView, int position) {
        setEditBackground(tagView, position);
        // A fresh delete view is inflated on each long press; the popup itself is created once and
        // reused, with its content and dismiss listener replaced each time.
        View deleteView = LayoutInflater.from(mContext).inflate(mItemLayoutRes, null);
        setDeleteViewPadding(deleteView);
        deleteView.setOnClickListener(new TagCloudEditViewTagClickListener(this, tagView));
        if (mPopupWindow == null) {
            mPopupWindow = new BubblePopupWindow(mContext);
        }
        mPopupWindow.setBubbleView(deleteView, 0, 0);
        // Offsetting from the anchor's bottom by the tag height, the popup height and two bubble
        // paddings places the bubble above the tag.
        mPopupWindow.setOnDismissListener(new TagCloudEditViewDismissListener(this, tagView));
        // 显示在标签上方
        mPopupWindow.showAsDropDown(tagView, 0,
                -tagView.getHeight() - mPopupWindow.getMeasureHeight() - 2 * BubbleRelativeLayout.PADDING);
    }

    /**
     * 气泡中的删除被点击：关闭气泡，删除标签并通知
     */
    void onDeleteTag(TextView tagView) {
        // The text is read first because the rebuild in removeTagView discards this TextView.
        String tag = tagView.getText().toString();
        mPopupWindow.dismiss();
        removeTagView(tag);
        // The listener is told even when the text was no longer a key and nothing was removed.
        if (onDeleteClickListener != null) {
            onDeleteClickListener.OnDeleteClick(this, tag);
        }
    }

    /**
     * 气泡关闭：标签恢复原背景
     */
    void onPopupDismiss(TextView tagView) {
        if (tagBackgroundCache != null) {
            // Uses the wrapper's index in this view, since the TextView's direct parent is its
            // LinearLayout.
            tagBackgroundCache.remove(indexOfChild((View) tagView.getParent()));
        }
        // Restores the style from the map's current flag; a key no longer present reads as
        // unchecked.
        setCheckedBackground(tagView, tagView.getText().toString());
    }


    /**
     * 删除指定标签
     *
     * @param tag 删除标签内容
     */
    private void removeTagView(String tag) {
        if (tags != null && tags.remove(tag) != null) {
            // Passes the same map back in, so the rebuilt tags reflect the removal.
            refreshDatas(tags);
        }
    }

    public void refreshDatas(LinkedHashMap<String, Boolean> tagList) {
        // Removing every child drops the edit view too, so any text being typed is lost and
        // setTags creates a new input.
        removeAllViews();
        mEditText = null;
        setTags(tagList);
    }

    /**
     * 设置被点击样式背景
     */
    private void setCheckedBackground(View tagView, String tag) {
        if (tagView.getParent() != null) {
            setTagBackground((TextView) tagView, tag, tags == null ? null : tags.get(tag));
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Applies to children declared in XML; onLayout does not read the margins these carry.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 点在输入框外时结束编辑
        if (ev.getAction() == MotionEvent.ACTION_DOWN && mEditText != null && mEditText.hasFocus()
                && (ev.getX() < mEditText.getLeft() || ev.getX() > mEditText.getRight()
                || ev.getY() < mEditText.getTop() || ev.getY() > mEditText.getBottom())) {
            // Clearing focus makes changeListener restore the edit background; the super call
            // keeps the touch going to the children.
            mEditText.clearFocus();
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * 标签长点击监听器
     */
    public interface OnTagLongClickListener {
        void onTagLongClick(View view, int position, String text);
    }

    /**
     * 标签点击监听器
     */
    public interface OnTagClickListener {
        void onTagClick(View view, int position, String text);
    }

    /**
     * 编辑完成监听器
     */
    public interface OnEditDoneListener {
        void onEditDoneClick(View view, String content);
    }

    /**
     * 删除监听器
     */
    public interface OnDeleteClickListener {
        void OnDeleteClick(View view, String content);
    }

    TextView.OnEditorActionListener editorListener = new TextView.OnEditorActionListener() {
        static {
            fixHelper.fixfunc(new int[]{785, 1});
        }

        @Override
        public boolean onEditorAction(TextView v, int actionId,
                                      KeyEvent event) {
            // Accepts the IME Done action or a hardware Enter key-down; other actions return false
            // so default handling goes on.
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId != EditorInfo.IME_ACTION_DONE && !enter) {
                return false;
            }
            String content = v.getText().toString().trim();
            // Blank or whitespace-only input is not reported, and this view never adds a tag
            // itself.
            if (content.length() > 0 && onEditDoneListener != null) {
                onEditDoneListener.onEditDoneClick(TagCloudEditView.this, content);
            }
            // The field is emptied whether or not anything was reported.
            v.setText("");
            return true;
        }
    };

    OnFocusChangeListener changeListener = new OnFocusChangeListener() {
        static {
            fixHelper.fixfunc(new int[]{792, 1});
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Shows the selected background while the input has focus and the edit background
            // otherwise.
            v.setBackgroundResource(hasFocus ? mSelectedBackground : mEditBackground);
        }
    };
}
