/*
 * Footer row for a load-more list that changes its look as the load state changes: a spinner with
 * a loading text, a load-more text, an error text, and after a load either nothing, a no-more text
 * or an empty tip. Each constructor ends in the full one, which inflates the layout and sets up
 * the empty tip once. The state callbacks only switch the visibility and text of the progress bar,
 * the message text and the empty tip.
 */
package com.wellebex.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.ui.loadmore.LoadMoreContainer;
import com.wellebex.ui.loadmore.LoadMoreUIHandler;
import com.wellebex.ui.materialdesign.views.ProgressBarCircularIndeterminate;

public class LoadMoreCustomFooter extends RelativeLayout implements LoadMoreUIHandler
{
  private TextView mImageView;
  private TextView mTextView;
  private ProgressBarCircularIndeterminate progressBar;

  // 绑定本地方法实现
  static
  {
    fixHelper.fixfunc(new int[] { 438, 439, 440, 441, 442 });
  }

  public LoadMoreCustomFooter(Context context)
  {
    this(context, null);
  }
  
  public LoadMoreCustomFooter(Context context, int color, int emptyFooterImage, String emptyFooterText, int emptyFooterLeftPadding, int emptyFooterRightPadding, int emptyFooterDrawablePadding)
  {
    // The AttributeSet is null and defStyle is 0 here, so only the given colour and empty-tip
    // values apply.
    this(context, null, 0, color, emptyFooterImage, emptyFooterText, emptyFooterLeftPadding, emptyFooterRightPadding, emptyFooterDrawablePadding);
  }

  public LoadMoreCustomFooter(Context context, AttributeSet attrs)
  {
    this(context, attrs, 0);
  }

  public LoadMoreCustomFooter(Context context, AttributeSet attrs, int defStyle)
  {
    // Colour 0 (transparent), no image and no empty text, so the empty tip stays hidden on an
    // empty result.
    this(context, attrs, defStyle, 0, 0, null, 0, 0, 0);
  }

  public LoadMoreCustomFooter(Context context, AttributeSet attrs, int defStyle, int color, int emptyFooterImage, String emptyFooterText, int emptyFooterLeftPadding, int emptyFooterRightPadding, int emptyFooterDrawablePadding)
  {
    super(context, attrs, defStyle);
    setupViews(color, emptyFooterImage, emptyFooterText, emptyFooterLeftPadding, emptyFooterRightPadding, emptyFooterDrawablePadding);
  }

  private void setupViews(int color, int emptyFooterImage, String emptyFooterText, int emptyFooterLeftPadding, int emptyFooterRightPadding, int emptyFooterDrawablePadding) {
    LayoutInflater.from(getContext()).inflate(R.layout.wellebex_base_loadmore_footer, this);
    setBackgroundColor(color);
    progressBar = (ProgressBarCircularIndeterminate) findViewById(R.id.wellebexBaseFooterProgress);
    mTextView = (TextView) findViewById(R.id.wellebexBaseFooterText);
    // 无数据时显示的图片和文字
    mImageView = (TextView) findViewById(R.id.wellebexBaseFooterEmpty);
    // mImageView is a TextView that shows the empty text, with the image drawn as its top compound
    // drawable.
    mImageView.setText(emptyFooterText);
    // A resource id of 0 means no drawable on that side.
    mImageView.setCompoundDrawablesWithIntrinsicBounds(0, emptyFooterImage, 0, 0);
    mImageView.setCompoundDrawablePadding(emptyFooterDrawablePadding);
    mImageView.setPadding(emptyFooterLeftPadding, mImageView.getPaddingTop(), emptyFooterRightPadding,
      mImageView.getPaddingBottom());
  }

  public void onLoadError(LoadMoreContainer container, int errorCode, String errorMessage) {
    progressBar.setVisibility(GONE);
    mImageView.setVisibility(GONE);
    mTextView.setVisibility(VISIBLE);
    mTextView.setText(errorMessage != null ? errorMessage : getContext().getString(R.string.wellebex_base_load_fail));
  }
  
  public void onLoadFinish(LoadMoreContainer container, boolean empty, boolean hasMore) {
    progressBar.setVisibility(GONE);
    if (empty) {
      mTextView.setVisibility(GONE);
      // Index 1 of getCompoundDrawables is the top drawable; with neither text nor image the empty
      // tip is hidden, so an empty list then shows a blank footer.
      boolean hasEmptyInfo = mImageView.getText().length() > 0 || mImageView.getCompoundDrawables()[1] != null;
      mImageView.setVisibility(hasEmptyInfo ? VISIBLE : GONE);
    } else {
      mImageView.setVisibility(GONE);
      // With more pages the footer stays blank until the next onLoading; on the last page it shows
      // the no-more text, which is set in both cases.
      mTextView.setVisibility(hasMore ? GONE : VISIBLE);
      mTextView.setText(R.string.wellebex_base_no_more);
    }
  }
  
  public void onLoading(LoadMoreContainer container) {
    mImageView.setVisibility(GONE);
    progressBar.setVisibility(VISIBLE);
    mTextView.setVisibility(VISIBLE);
    mTextView.setText(R.string.wellebex_base_loading);
  }
  
  public void onWaitToLoadMore(LoadMoreContainer container) {
    progressBar.setVisibility(GONE);
    mImageView.setVisibility(GONE);
    mTextView.setVisibility(VISIBLE);
    mTextView.setText(R.string.wellebex_base_load_more);
  }
}
