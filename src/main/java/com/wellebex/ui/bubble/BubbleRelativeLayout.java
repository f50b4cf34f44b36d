/*
 * RelativeLayout that paints a rounded-rectangle bubble behind its children, with an optional
 * triangular leg. Padding, leg size, stroke, radius and shadow color live in public static fields.
 * Values read from XML in init, or set through setLegHalfBase, therefore change every instance.
 * onDraw shrinks the view rect to make room for the leg on the chosen side and for half the
 * stroke, then builds the rounded path. It adds the leg placed by renderBubbleLegMatrix and draws
 * the path with a shadow. The orientation starts as LEFT; setBubbleParams changes it along with
 * the padding.
 */
package com.wellebex.ui.bubble;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.wellebex.R;

public class BubbleRelativeLayout extends RelativeLayout {

	/**
	 * Padding in pixels, applied on all four sides by init.
	 */
	public static int PADDING = 15;

	/**
	 * Half the leg's base. The leg is twice this wide and this tall, and onDraw reserves twice
	 * this on the leg's side.
	 */
	public static int LEG_HALF_BASE = 0;
	public static float STROKE_WIDTH = 0;
	public static float CORNER_RADIUS = 0;

	public static int SHADOW_COLOR = android.R.color.transparent;
	/**
	 * Black at alpha 100 of 255.
	 */
	public static int PAINT_COLOR = Color.argb(100, 0, 0, 0);
	// Paint
	private Paint mFillPaint = null;
	// 画笔
	private final Paint mPaint = new Paint(Paint.DITHER_FLAG);
	// 气泡矩形
	private final Path mPath = new Path();
	// 气泡形状
	private final Path mBubbleLegPrototype = new Path();
	// 气泡方向
	private BubbleLegOrientation mBubbleOrientation = BubbleLegOrientation.LEFT;

	// 气泡方向枚举
	public enum BubbleLegOrientation {
		/**
		 * NONE draws no leg and reserves no room for one.
		 */
		TOP, LEFT, RIGHT, BOTTOM, NONE
	}

	public BubbleRelativeLayout(Context context) {
		super(context);
		init(context, null);
	}

	public BubbleRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public BubbleRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	@SuppressWarnings("deprecation")
	private void init(Context context, AttributeSet attrs) {
		this.setPadding(PADDING, PADDING, PADDING, PADDING);

		// A ViewGroup skips onDraw by default. Clearing this flag makes the bubble path paint.
		setWillNotDraw (false);
		if (Build.VERSION.SDK_INT >= 19) {
			this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		} else {
			this.setLayerType(View.LAYER_TYPE_NONE, null);
		}

		// XML values overwrite the shared statics. Each default is the current static value, so an
		// instance without an attribute keeps whatever an earlier instance set.
		if (attrs != null) {
			final TypedArray array = context.obtainStyledAttributes(attrs,
					R.styleable.BubbleRelativeLayout);
			if (array != null) {
				SHADOW_COLOR = array.getColor(R.styleable.BubbleRelativeLayout_shadowColor,
						SHADOW_COLOR);
				CORNER_RADIUS = array.getDimension(
						R.styleable.BubbleRelativeLayout_cornerRadius, CORNER_RADIUS);
				STROKE_WIDTH = array.getDimension(
						R.styleable.BubbleRelativeLayout_strokeWidth, STROKE_WIDTH);
				// The dimension is truncated to whole pixels.
				LEG_HALF_BASE = (int) array.getDimension(
						R.styleable.BubbleRelativeLayout_bubbleLegWidth, LEG_HALF_BASE);
				array.recycle();
			}
		}
	}

	public void setBubbleParams(BubbleLegOrientation orientation) {
		mBubbleOrientation = orientation;
		// With NONE, left and top padding halve by integer division: PADDING 15 gives 7. Right and
		// bottom stay 15.
		this.setPadding(((mBubbleOrientation == BubbleLegOrientation.NONE) ? PADDING / 2 : PADDING),
				((mBubbleOrientation == BubbleLegOrientation.NONE) ? PADDING / 2 : PADDING), PADDING, PADDING);
	}

	public void setLegHalfBase(int base) {
		LEG_HALF_BASE = base;
	}

	@Override
	@SuppressLint("DrawAllocation")
	protected void onDraw(Canvas canvas) {
		int startX = 0;
		int endX = getWidth();
		int startY = 0;
		int endY = getHeight();

		// Example: RIGHT with LEG_HALF_BASE 10 and width 200 reserves 20, so endX becomes 180.
		if (mBubbleOrientation != BubbleLegOrientation.NONE) {
			int base = LEG_HALF_BASE * 2;
			switch (mBubbleOrientation) {
			case LEFT:
				startX += base;
				break;
			case RIGHT:
				endX -= base;
				break;
			case TOP:
				startY += base;
				break;
			case BOTTOM:
				endY -= base;
				break;
			default:
				break;
			}

		}
		// Compound assignment to int truncates. A stroke of 3 moves startX from 0 to 1 and endX
		// from 180 to 178.
		startX += (STROKE_WIDTH / 2);
		startY += (STROKE_WIDTH / 2);
		endX -= (STROKE_WIDTH / 2);
		endY -= (STROKE_WIDTH / 2);

		// The path is rebuilt on every draw, so changes to size or settings show on the next
		// frame.
		mPath.reset();
		mPath.addRoundRect(new RectF(startX, startY, endX, endY), CORNER_RADIUS, CORNER_RADIUS,
				Path.Direction.CCW);

		if (mBubbleOrientation != BubbleLegOrientation.NONE) {
			renderBubbleLegPrototype();
			mPath.addPath(mBubbleLegPrototype);
		}

		// Under even-odd filling, any area covered by both the rectangle and the leg counts as
		// outside and stays unpainted.
		mPath.setFillType(Path.FillType.EVEN_ODD);

		if (android.os.Build.VERSION.SDK_INT < 11) {
			this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		if (Build.VERSION.SDK_INT >= 16) {
			// The shadow blur is half the corner radius with no offset, so a radius of 8 gives a
			// blur of 4 around every edge.
			mPaint.setShadowLayer(CORNER_RADIUS / 2, 0, 0, SHADOW_COLOR);
		}
		canvas.drawPath(mPath, mPaint);

		mPaint.setShader(null);
		if (mFillPaint != null) {
			canvas.drawPath(mPath, mFillPaint);
		}

		final int originalFlags = mPaint.getFlags();
		final int originalColor = mPaint.getColor();
		final Paint.Style originalStyle = mPaint.getStyle();
		mPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		mPaint.setColor(PAINT_COLOR);
		mPaint.setStrokeWidth(STROKE_WIDTH);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setFlags(originalFlags);
		mPaint.setColor(originalColor);
		mPaint.setStrokeWidth(0);
		mPaint.setStyle(originalStyle);

		super.onDraw(canvas);
	}

	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		if (android.os.Build.VERSION.SDK_INT < 11) {
			this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * The prototype is a triangle with its base on the x axis from 0 to 2L and its apex at (L,
	 * -L). With L = 10 the points are (0,0), (10,-10) and (20,0).
	 */
	private void renderBubbleLegPrototype() {
		mBubbleLegPrototype.reset();

		mBubbleLegPrototype.moveTo(0, 0);
		mBubbleLegPrototype.lineTo(LEG_HALF_BASE, -LEG_HALF_BASE);
		mBubbleLegPrototype.lineTo(2 * LEG_HALF_BASE, 0);
		mBubbleLegPrototype.lineTo(0, 0);

		final Matrix matrix = renderBubbleLegMatrix(getWidth(), getHeight());
		mBubbleLegPrototype.transform(matrix);
	}

	/**
	 * The rotation is set first and the translation is applied after it, so the leg turns about
	 * the origin and then moves. For RIGHT with height 100, stroke 0, L 10, radius 0 and PADDING
	 * 15, y = min(100 − 0 − 20 − 0, 45 + 0) = 45 and x = width − 20. BOTTOM shares the default
	 * branch; NONE never reaches here because onDraw skips the leg.
	 */
	private Matrix renderBubbleLegMatrix(float canvasWidth, float canvasHeight) {
		final int x;
		final int y;
		final int rotate;

		switch (mBubbleOrientation) {
		case TOP:
			rotate = 90;
			x = 0;
			y = (int) Math.min( STROKE_WIDTH + LEG_HALF_BASE * 2, (3* PADDING + CORNER_RADIUS));
			break;
		case LEFT:
			rotate = 180;
			x = (int) Math.min( STROKE_WIDTH + LEG_HALF_BASE, ( 3* PADDING + CORNER_RADIUS));
			y = 0;
			break;
		case RIGHT:
			rotate = 0;
			x = (int) canvasWidth - LEG_HALF_BASE * 2;
			y = (int) Math.min(
					canvasHeight - STROKE_WIDTH * 2 - 2 * LEG_HALF_BASE - CORNER_RADIUS,
					(3* PADDING + CORNER_RADIUS));
			break;
		case BOTTOM:
		default:
			rotate = 270;
			x = 0;
			y = (int) canvasHeight - 2 * LEG_HALF_BASE;
			break;
		}

		final Matrix matrix = new Matrix();
		matrix.setRotate(rotate);
		matrix.postTranslate(x, y);
		return matrix;
	}
}
