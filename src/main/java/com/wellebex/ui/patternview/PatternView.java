/*
 * Records a 3x3 unlock pattern from one touch gesture. Each down, move and up event is mapped to a
 * grid cell, which is added once and only if the touch lies near the cell's center. pattern holds
 * the cells in order and used marks them so that none repeats; onDraw draws both as colored dots
 * and connecting lines. A new touch-down always clears the old pattern, and listeners receive
 * copies of the list, so later touches do not change what they hold.
 */
package com.wellebex.ui.patternview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码：3x3 的点，手指划过的点依次连成图案
 */
public class PatternView extends View {

    /** 一个点，row、column 取 0..2 */
    public static class Cell {
        public final int row;
        public final int column;

        public Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        @Override
        public String toString() {
            // Numbers cells 1 to 9 row by row; for example row 1, column 2 gives 1 * 3 + 2 + 1 =
            // 6.
            return String.valueOf(row * 3 + column + 1);
        }
    }

    public interface OnPatternListener {
        void onPatternStart();

        void onPatternCleared();

        void onPatternCellAdded(List<Cell> pattern);

        void onPatternDetected(List<Cell> pattern);
    }

    /** 图案颜色：Correct 正常，Wrong 出错 */
    public enum DisplayMode {
        Correct, Wrong
    }

    /**
     * Shared by dots and lines; only its color changes while drawing.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final List<Cell> pattern = new ArrayList<Cell>();

    /**
     * Indexed [row][column]. It mirrors pattern so that a cell is never added twice.
     */
    private final boolean[][] used = new boolean[3][3];

    private OnPatternListener listener;

    private DisplayMode mode = DisplayMode.Correct;

    public PatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A raw pixel width, not scaled by screen density.
        paint.setStrokeWidth(8);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    public void setDisplayMode(DisplayMode mode) {
        this.mode = mode;
        invalidate();
    }

    /**
     * Also resets the display mode, so a pattern shown as Wrong goes back to the normal color on
     * the next touch.
     */
    public void clearPattern() {
        pattern.clear();
        for (boolean[] row : used) {
            java.util.Arrays.fill(row, false);
        }
        mode = DisplayMode.Correct;
        invalidate();
    }

    /** 图案转成字符串，如 "1235" */
    public static String patternToString(List<Cell> cells) {
        StringBuilder sb = new StringBuilder();
        for (Cell c : cells) {
            sb.append(c);
        }
        return sb.toString();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction is not masked, so pointer events from a second finger fall to the default
        // branch, as does ACTION_CANCEL, which keeps the cells and reports nothing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                clearPattern();
                if (listener != null) {
                    listener.onPatternStart();
                }
                addCellAt(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                addCellAt(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                addCellAt(event.getX(), event.getY());
                if (listener != null) {
                    // A gesture that hit no cell center reports onPatternCleared instead of an
                    // empty detection.
                    if (pattern.isEmpty()) {
                        listener.onPatternCleared();
                    } else {
                        listener.onPatternDetected(new ArrayList<Cell>(pattern));
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void addCellAt(float x, float y) {
        float w = getWidth() / 3f, h = getHeight() / 3f;
        // Cells already used or outside the grid are skipped. A slightly negative coordinate
        // truncates to 0, but it then fails the center-distance check.
        int col = (int) (x / w), row = (int) (y / h);
        if (row < 0 || row > 2 || col < 0 || col > 2 || used[row][col]) {
            return;
        }
        // 只在点的中心区域内才算划到
        float dx = x - (col + 0.5f) * w, dy = y - (row + 0.5f) * h;
        // The hit radius is a third of the cell width on both axes. In a view 300 pixels wide the
        // cells are 100 wide, so a touch must land within about 33 pixels of a center.
        if (dx * dx + dy * dy > (w / 3) * (w / 3)) {
            return;
        }
        used[row][col] = true;
        pattern.add(new Cell(row, col));
        invalidate();
        if (listener != null) {
            // Sent after the cell is recorded, with a copy of the list that already includes it.
            listener.onPatternCellAdded(new ArrayList<Cell>(pattern));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The dot radius is a sixth of the smaller cell side, which is half the hit radius when
        // cells are square.
        float w = getWidth() / 3f, h = getHeight() / 3f, r = Math.min(w, h) / 6;
        // Used cells and lines are red in Wrong mode and a fixed highlight color otherwise; unused
        // cells are gray.
        int on = mode == DisplayMode.Wrong ? Color.RED : Color.rgb(33, 150, 243);
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                paint.setColor(used[row][col] ? on : Color.GRAY);
                canvas.drawCircle((col + 0.5f) * w, (row + 0.5f) * h, r, paint);
            }
        }
        paint.setColor(on);
        // Lines join consecutive cells in order and pass straight through any unused cell between
        // them.
        for (int i = 1; i < pattern.size(); i++) {
            Cell a = pattern.get(i - 1), b = pattern.get(i);
            canvas.drawLine((a.column + 0.5f) * w, (a.row + 0.5f) * h, (b.column + 0.5f) * w, (b.row + 0.5f) * h, paint);
        }
    }
}
