/*
 * Supplies wheel rows from an array, using each element's toString as its text. The array is
 * swapped only through setData. A null array counts as zero rows and a null element shows as empty
 * text.
 */
package com.wellebex.ui.wheel.adapters;

import android.content.Context;

/**
 * 数组数据的滚轮适配器，文字为各项的 toString()
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {

    private T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        super(context, 0, 0);
        this.items = items;
    }

    @Override
    public T getItem(int index) {
        // Gives the element itself, so the wheel's getCurrentItem and code lookup see the element
        // rather than its text.
        return items != null && index >= 0 && index < items.length ? items[index] : null;
    }

    @Override
    protected CharSequence getItemText(int index) {
        T item = getItem(index);
        return item == null ? "" : item.toString();
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setData(Object[] data) {
        // The cast is unchecked and the wheel is not told about the change, so call
        // notifyDataChangedEvent afterwards; the current index is also left as it was.
        items = (T[]) data;
    }
}
