package com.wellebex.ui.pinnedheaderlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.ali.fixHelper;

/**
 * Suppresses compiler deprecation warnings for deprecated APIs used anywhere in this class.
 */
@SuppressWarnings("deprecation")
public class PinnedHeaderAndIndexListView extends ListView implements AbsListView.OnScrollListener{

	/**
	 * Subclasses implement both the section and the item callbacks; the inherited AdapterView
	 * callback receives the raw position as AdapterView reports it.
	 */
	public abstract static class OnItemClickListener implements AdapterView.OnItemClickListener {
	    static {
			fixHelper.fixfunc(new int[] { 6096, 1 });
		}
		public abstract void onSectionClick(AdapterView<?> adapterView,
	                                        View clickedView, int section, long id);

	    public abstract void onItemClick(AdapterView<?> adapterView,
	                                     View clickedView, int section, int position, long id);

	    @Override
	    public native void onItemClick(AdapterView<?> adapterView,
	                                   View clickedView, int rawPosition, long id);
	}
	
	/**
	 * Fast scrolling starts off, and no IndexScroller exists until one is assigned.
	 */
	private boolean mIsFastScrollEnabled = false;
	private IndexScroller mScroller = null;
	private GestureDetector mGestureDetector = null;
	private OnScrollListener mOnScrollListener;

	static {
		fixHelper.fixfunc(new int[] { 3332, 3333, 3334, 3335, 3336, 3337, 3338, 3339, 3340, 3341, 3342, 3343,
				3344, 3345, 3346 });
	}
	
	public native void setFastScrollEnabled(boolean enabled);
	public native boolean isFastScrollEnabled();

	protected native void onSizeChanged(int w, int h, int oldw, int oldh);	
	
	public PinnedHeaderAndIndexListView(Context context) {
		super(context);
		// Calls the ListView version directly, bypassing the setOnScrollListener override, so
		// ListView gets this list itself as its scroll listener; every constructor repeats this so
		// it holds however the view is built.
		super.setOnScrollListener(this);
	}
	
	public PinnedHeaderAndIndexListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		super.setOnScrollListener(this);
	}

	public PinnedHeaderAndIndexListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		super.setOnScrollListener(this);
	}

	public native void setOnItemClickListener(PinnedHeaderListView.OnItemClickListener listener);

	private PinnedHeaderListView.PinnedSectionedHeaderAdapter mAdapter;
	private View mCurrentHeader;
	private int mCurrentHeaderViewType = 0;
	private float mHeaderOffset;
	/**
	 * Headers are pinned by default, matching the documented default of setPinHeaders.
	 */
	private boolean mShouldPin = true;
	private int mCurrentSection = 0;
	private int mWidthMode;
	private int mHeightMode;

	public native void setAdapter(ListAdapter adapter);
	
	/**
	 * 选择是否需要pin（钉）住Header<br>
	 * 
	 * 分组Header是固定在标题栏的，但我们可能需要header固定，也可能需要它随内容一起滚动
	 * 
	 * @param shouldPin 是否Pin住Header，default = true
	 */
	public native void setPinHeaders(boolean shouldPin);
	
	@Override
	public native void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount);

	@Override
	public native void onScrollStateChanged(AbsListView view, int scrollState);
	
	@Override
	public native void setOnScrollListener(OnScrollListener l);
		
	@Override
	protected native void dispatchDraw(Canvas canvas);
		
	@Override
	public native void draw(Canvas canvas);

	private native View getSectionHeaderView(int sectionIndex, View convertView);

	@Override
	protected native void onMeasure(int widthMeasureSpec, int heightMeasureSpec);
	
	private native void ensurePinnedHeaderLayout(View header);
	
	@Override
	public native boolean onTouchEvent(MotionEvent ev);
}
