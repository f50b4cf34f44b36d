/*
 * Supplies a new item holder; the position lets the holder type vary by row.
 */
package com.wellebex.core.adapter;

public interface ViewHolderCreator<T> {

    ViewHolderBase<T> createViewHolder(int position);
}
