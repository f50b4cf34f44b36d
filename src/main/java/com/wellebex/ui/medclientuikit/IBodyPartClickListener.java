/*
 * Callback that names the tapped body part by id and name.
 */
package com.wellebex.ui.medclientuikit;

import android.graphics.PointF;

/**
 * 点中人体图上的部位；location 为部位在控件上的位置
 */
public interface IBodyPartClickListener {
    void onBodyPartClicked(long bodyPartId, String bodyPartName, PointF location);
}
