/*
 * A ListView that draws the current section's header pinned at the top of the list and pushes it
 * up as the next section's header row arrives. It can also overlay an IndexScroller for fast
 * jumping. The view registers itself as its own scroll listener. On each onScroll it finds the
 * section of the first visible row, fetches and lays out that section's header, computes a
 * vertical offset, and hides header rows that have reached the top. dispatchDraw then paints the
 * pinned header. Touches go first to the IndexScroller, then to a fling detector, and then to
 * ListView.
 */
package com.wellebex.ui.pinnedheaderlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.ali.fixHelper;

@SuppressWarnings("deprecation")
public class PinnedHeaderAndIndexListView extends ListView implements AbsListView.OnScrollListener{

	/**
	 * Turns a raw list position into section and item indexes using the adapter's locate.
	 * Subclasses implement onSectionClick and the five-argument onItemClick.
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
	    public void onItemClick(AdapterView<?> adapterView,
	                                   View clickedView, int rawPosition, long id) {
	        Adapter adapter = adapterView.getAdapter();
	        // Header views come before the adapter's rows. With 2 header views, raw position 5
	        // becomes adapter position 3. The wrapped adapter is taken because the cast below
	        // needs the sectioned adapter itself.
	        int position = rawPosition;
	        if (adapter instanceof HeaderViewListAdapter) {
	            position -= ((HeaderViewListAdapter) adapter).getHeadersCount();
	            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
	        }
	        int[] at = ((SectionedBaseAdapter) adapter).locate(position);
	        // A negative section index ends the click with no callback. A negative item index is
	        // reported as a click on the section header.
	        if (at[0] < 0) {
	            return;
	        }
	        if (at[1] < 0) {
	            onSectionClick(adapterView, clickedView, at[0], id);
	        } else {
	            onItemClick(adapterView, clickedView, at[0], at[1], id);
	        }
	    }
	}
	
	private boolean mIsFastScrollEnabled = false;
	private IndexScroller mScroller = null;
	private GestureDetector mGestureDetector = null;
	private OnScrollListener mOnScrollListener;

	static {
		fixHelper.fixfunc(new int[] { 3332, 3333, 3334, 3335, 3336, 3337, 3338, 3339, 3340, 3341, 3342, 3343,
				3344, 3345, 3346 });
	}
	
	/**
	 * Enabling creates the IndexScroller only once and sizes it to the current bounds, because
	 * onSizeChanged may already have run. Disabling hides the scroller and drops it.
	 */
	public void setFastScrollEnabled(boolean enabled) {
		mIsFastScrollEnabled = enabled;
		if (enabled) {
			if (mScroller == null) {
				mScroller = new IndexScroller(getContext(), this);
				mScroller.onSizeChanged(getWidth(), getHeight(), 0, 0);
			}
		} else if (mScroller != null) {
			mScroller.hide();
			mScroller = null;
		}
	}
	public boolean isFastScrollEnabled() {
		return mIsFastScrollEnabled;
	}

	/** 快速滑动时显示索引条 */
	void showIndexScroller() {
		if (mScroller != null) {
			mScroller.show();
		}
	}

	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (mScroller != null) {
			mScroller.onSizeChanged(w, h, oldw, oldh);
		}
	}	
	
	public PinnedHeaderAndIndexListView(Context context) {
		super(context);
		// super is used because this class's own setOnScrollListener only stores an outside
		// listener and would not register this view.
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

	/**
	 * Wraps the caller's listener so that position decoding happens here first.
	 */
	public void setOnItemClickListener(final PinnedHeaderListView.OnItemClickListener listener) {
		super.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onSectionClick(AdapterView<?> adapterView, View clickedView, int section, long id) {
				listener.onSectionClick(adapterView, clickedView, section, id);
			}

			@Override
			public void onItemClick(AdapterView<?> adapterView, View clickedView, int section, int position, long id) {
				listener.onItemClick(adapterView, clickedView, section, position, id);
			}
		});
	}

	/**
	 * The same object as the list adapter, cast. Pinning is skipped while it is null.
	 */
	private PinnedHeaderListView.PinnedSectionedHeaderAdapter mAdapter;
	/**
	 * Reused as the convertView when the next header is fetched.
	 */
	private View mCurrentHeader;
	private int mCurrentHeaderViewType = 0;
	/**
	 * A value of zero or less: how far up the pinned header is shifted while the next section
	 * pushes it.
	 */
	private float mHeaderOffset;
	private boolean mShouldPin = true;
	private int mCurrentSection = 0;
	/**
	 * Measure modes saved from the last onMeasure, used to measure the header.
	 */
	private int mWidthMode;
	private int mHeightMode;

	public void setAdapter(ListAdapter adapter) {
		// Dropped so that a view from the old adapter is not handed to the new one for reuse.
		mCurrentHeader = null;
		// The adapter must implement PinnedSectionedHeaderAdapter, or this cast throws.
		mAdapter = (PinnedHeaderListView.PinnedSectionedHeaderAdapter) adapter;
		super.setAdapter(adapter);
		if (mScroller != null) {
			mScroller.setAdapter(adapter);
		}
	}
	
	/**
	 * 选择是否需要pin（钉）住Header<br>
	 * 
	 * 分组Header是固定在标题栏的，但我们可能需要header固定，也可能需要它随内容一起滚动
	 * 
	 * @param shouldPin 是否Pin住Header，default = true
	 */
	public void setPinHeaders(boolean shouldPin) {
		mShouldPin = shouldPin;
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		if (mOnScrollListener != null) {
			mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
		// first indexes into the adapter. With 1 header view, firstVisibleItem 0 gives -1, so
		// nothing is pinned while the header view is showing.
		int first = firstVisibleItem - getHeaderViewsCount();
		if (mAdapter == null || mAdapter.getCount() == 0 || !mShouldPin || first < 0) {
			mCurrentHeader = null;
			mHeaderOffset = 0;
			// Earlier passes may have hidden header rows, so all visible children are shown again.
			for (int i = 0; i < visibleItemCount; i++) {
				View child = getChildAt(i);
				if (child != null) {
					child.setVisibility(VISIBLE);
				}
			}
			return;
		}
		int section = mAdapter.getSectionForPosition(first);
		if (section < 0) {
			// A negative section leaves the previous header and offset in place.
			return;
		}
		mCurrentHeader = getSectionHeaderView(section, mCurrentHeader);
		mCurrentSection = section;
		ensurePinnedHeaderLayout(mCurrentHeader);
		// 下一组标题顶上来时把固定标题往上推；已滑到顶部的组标题行隐藏，由固定标题代替
		mHeaderOffset = 0;
		// Child index is i - first. The bound on the adapter's count keeps footer rows from being
		// queried.
		for (int i = first; i < first + visibleItemCount && i < mAdapter.getCount(); i++) {
			View child = getChildAt(i - first);
			if (child == null || !mAdapter.isSectionHeader(i)) {
				continue;
			}
			float top = child.getTop();
			// Reset first, because a recycled row may still be invisible from an earlier pass.
			child.setVisibility(VISIBLE);
			// Example: with a header height of 40 and the next header row at top 25, the offset is
			// -15, so the pinned header moves up 15px. A row at top 0 or less is hidden because
			// the pinned header covers it.
			if (top > 0 && top <= mCurrentHeader.getMeasuredHeight()) {
				mHeaderOffset = top - mCurrentHeader.getMeasuredHeight();
			} else if (top <= 0) {
				child.setVisibility(INVISIBLE);
			}
		}
		// Repaints so dispatchDraw uses the new offset.
		invalidate();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (mOnScrollListener != null) {
			mOnScrollListener.onScrollStateChanged(view, scrollState);
		}
	}
	
	@Override
	public void setOnScrollListener(OnScrollListener l) {
		// Only stored. ListView keeps calling this view, which forwards to the stored listener.
		mOnScrollListener = l;
	}
		
	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Drawn after the children so the header sits on top of them.
		super.dispatchDraw(canvas);
		if (mAdapter == null || !mShouldPin || mCurrentHeader == null) {
			return;
		}
		int saveCount = canvas.save();
		// Translate, then clip to the header's height. The header draws in its own coordinates,
		// and restoring the canvas keeps later drawing unshifted.
		canvas.translate(0, mHeaderOffset);
		canvas.clipRect(0, 0, getWidth(), mCurrentHeader.getMeasuredHeight());
		mCurrentHeader.draw(canvas);
		canvas.restoreToCount(saveCount);
	}
		
	@Override
	public void draw(Canvas canvas) {
		// The index bar is drawn last, above rows and the pinned header.
		super.draw(canvas);
		if (mScroller != null) {
			mScroller.draw(canvas);
		}
	}

	private View getSectionHeaderView(int sectionIndex, View convertView) {
		View view = mAdapter.getSectionHeaderView(sectionIndex, convertView, this);
		// A newly inflated header is marked for layout so ensurePinnedHeaderLayout measures it. A
		// reused header is measured again only if it has requested layout itself.
		if (convertView == null) {
			view.forceLayout();
		}
		return view;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		mWidthMode = MeasureSpec.getMode(widthMeasureSpec);
		mHeightMode = MeasureSpec.getMode(heightMeasureSpec);
	}
	
	private void ensurePinnedHeaderLayout(View header) {
		if (!header.isLayoutRequested()) {
			return;
		}
		// The mode is 0 (UNSPECIFIED) until the first onMeasure.
		int widthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), mWidthMode);
		android.view.ViewGroup.LayoutParams lp = header.getLayoutParams();
		if (lp == null) {
			// 未挂到列表上的标题视图没有布局参数，换内容时 TextView 需要它
			lp = generateDefaultLayoutParams();
			header.setLayoutParams(lp);
		}
		// A positive explicit height is measured exactly. Anything else lets the header take its
		// content height.
		int heightSpec = lp != null && lp.height > 0
				? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		header.measure(widthSpec, heightSpec);
		// Laid out at the origin. dispatchDraw places it by translating the canvas.
		header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// When the index scroller consumes a touch, the list does not scroll.
		if (mScroller != null && mScroller.onTouchEvent(ev)) {
			return true;
		}
		if (mGestureDetector == null) {
			mGestureDetector = new GestureDetector(getContext(), new PinnedHeaderFlingListener(this));
		}
		// The detector only watches for flings. Its result is ignored so ListView still handles
		// the event.
		mGestureDetector.onTouchEvent(ev);
		return super.onTouchEvent(ev);
	}
}
