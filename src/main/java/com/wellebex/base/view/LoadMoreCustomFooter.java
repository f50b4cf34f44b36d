package com.wellebex.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.ui.loadmore.LoadMoreContainer;
import com.wellebex.ui.loadmore.LoadMoreUIHandler;
import com.wellebex.ui.materialdesign.views.ProgressBarCircularIndeterminate;

/**
 * Footer shown under a load-more list; each load state is handled by one of the native callbacks
 * below.
 */
public class LoadMoreCustomFooter extends RelativeLayout implements LoadMoreUIHandler
{
  private TextView mImageView;
  private TextView mTextView;
  private ProgressBarCircularIndeterminate progressBar;

  // 绑定本地方法实现
  static
  {
    // Five ids, one per native method below: setupViews and the four load-state callbacks.
    fixHelper.fixfunc(new int[] { 438, 439, 440, 441, 442 });
  }

  public LoadMoreCustomFooter(Context context)
  {
    // No attributes, so the default style and empty-footer values of zero or null apply.
    this(context, null);
  }
  
  public LoadMoreCustomFooter(Context context, int color, int emptyFooterImage, String emptyFooterText, int emptyFooterLeftPadding, int emptyFooterRightPadding, int emptyFooterDrawablePadding)
  {
    // Lets code set the empty-footer colour, image, text and paddings without an AttributeSet.
    this(context, null, 0, color, emptyFooterImage, emptyFooterText, emptyFooterLeftPadding, emptyFooterRightPadding, emptyFooterDrawablePadding);
  }

  public LoadMoreCustomFooter(Context context, AttributeSet attrs)
  {
    this(context, attrs, 0);
  }

  public LoadMoreCustomFooter(Context context, AttributeSet attrs, int defStyle)
  {
    // Zero colour, zero image, null text and zero paddings are the defaults for views inflated
    // from XML.
    this(context, attrs, defStyle, 0, 0, null, 0, 0, 0);
  }

  public LoadMoreCustomFooter(Context context, AttributeSet attrs, int defStyle, int color, int emptyFooterImage, String emptyFooterText, int emptyFooterLeftPadding, int emptyFooterRightPadding, int emptyFooterDrawablePadding)
  {
    // super must run before setupViews, because setupViews adds children to this layout.
    super(context, attrs, defStyle);
    setupViews(color, emptyFooterImage, emptyFooterText, emptyFooterLeftPadding, emptyFooterRightPadding, emptyFooterDrawablePadding);
  }

  private native void setupViews(int color, int emptyFooterImage, String emptyFooterText, int emptyFooterLeftPadding, int emptyFooterRightPadding, int emptyFooterDrawablePadding);

  public native void onLoadError(LoadMoreContainer container, int errorCode, String errorMessage);
  
  public native void onLoadFinish(LoadMoreContainer container, boolean empty, boolean hasMore);
  
  public native void onLoading(LoadMoreContainer container);
  
  public native void onWaitToLoadMore(LoadMoreContainer container);
}
