/*
 * Builds one wheel row per index as a TextView, either a bare TextView or one found inside an
 * inflated layout. Subclasses supply only the text and the count. The adapter also stores the
 * current index and uses it to pick a row's text colour. The ListView calls getView, which goes
 * through the three-argument getItem, while the one-argument getItem gives the row's data object.
 */
package com.wellebex.ui.wheel.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * 滚轮的文字项：由 itemResource 布局（0 为单个 TextView）及其中 id 为 itemTextResource 的 TextView 显示；
 * 当前项的序号记在适配器中
 */
public abstract class AbstractWheelTextAdapter extends BaseAdapter {

    protected final Context context;
    private int itemResource;
    private int itemTextResource;
    /**
     * The wheel writes this and reads it back; the adapter itself only compares rows against it
     * when colouring.
     */
    private int currentIndex;
    // 当前项与其余项的文字颜色，0 为不改
    private int selectedColor;
    private int unSelectedColor;
    private boolean useBoldText;

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        this.itemResource = itemResource;
        this.itemTextResource = itemTextResource;
    }

    public void setItemResource(int itemResource) {
        this.itemResource = itemResource;
    }

    public void setItemTextResource(int itemTextResource) {
        this.itemTextResource = itemTextResource;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setUnSelectedColor(int unSelectedColor) {
        this.unSelectedColor = unSelectedColor;
    }

    public void setUseBoldText(boolean useBoldText) {
        this.useBoldText = useBoldText;
    }

    /**
     * Subclasses must return text for every index from 0 up to getItemsCount() - 1.
     */
    protected abstract CharSequence getItemText(int index);

    public abstract int getItemsCount();

    public View getItem(int index, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // With itemResource 0 a plain TextView is created in code. Otherwise the layout is
            // inflated against parent without being attached to it.
            convertView = itemResource == 0 ? new TextView(context)
                    : LayoutInflater.from(context).inflate(itemResource, parent, false);
        }
        // With itemTextResource 0 the row view itself must be the TextView; otherwise the id must
        // exist in the layout or the cast receives null.
        TextView text = (TextView) (itemTextResource == 0 ? convertView : convertView.findViewById(itemTextResource));
        text.setText(getItemText(index));
        // Colouring depends only on selectedColor being non-zero; once it is, every other row gets
        // unSelectedColor exactly as it was set.
        if (selectedColor != 0) {
            text.setTextColor(index == currentIndex ? selectedColor : unSelectedColor);
        }
        if (useBoldText) {
            text.setTypeface(Typeface.DEFAULT_BOLD);
        }
        return convertView;
    }

    /** 当前项的文字 */
    public CharSequence getText(int index) {
        // Returns the text of row index, whichever row happens to be current.
        return getItemText(index);
    }

    /** 换成另一组数据；只有数组数据的适配器（ArrayWheelAdapter）支持 */
    public void setData(Object[] data) {
        // Throws for every adapter that does not override it.
        throw new UnsupportedOperationException();
    }

    public void notifyDataChangedEvent() {
        // Callers such as the wheel use this after changing the current index so colours are
        // redrawn.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return getItemsCount();
    }

    /** 第 index 项的数据，默认为其文字；越界为 null */
    @Override
    public Object getItem(int index) {
        // The bounds check means the wheel's getCurrentItem yields null rather than throwing for a
        // bad index.
        return index >= 0 && index < getItemsCount() ? getItemText(index) : null;
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        return getItem(index, convertView, parent);
    }
}
