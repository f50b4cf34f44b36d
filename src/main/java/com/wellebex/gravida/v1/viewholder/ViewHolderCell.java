/*
 * Plain list row that keeps GravidaHomeListViewHolder's display as it is and overrides nothing.
 */
package com.wellebex.gravida.v1.viewholder;

import android.content.Context;

/**
 * 孕期首页的普通项
 */
public class ViewHolderCell extends GravidaHomeListViewHolder {
    public ViewHolderCell(Context context) {
        super(context);
    }
}
