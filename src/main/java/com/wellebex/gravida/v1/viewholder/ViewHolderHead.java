/*
 * Header row of the gravida home list: it runs the base display first, then adds the item's remark
 * on a new line under the name.
 */
package com.wellebex.gravida.v1.viewholder;

import android.content.Context;
import android.view.View;

import com.wellebex.netbus.v1.response.gravida.GravidaHomeRes;

/**
 * 孕期首页的首项：标题下带说明
 */
public class ViewHolderHead extends GravidaHomeListViewHolder {
    public ViewHolderHead(Context context) {
        super(context);
    }

    @Override
    public void showData(int position, GravidaHomeRes itemData, View convertView) {
        super.showData(position, itemData, convertView);
        // When remark is null nothing is appended, so the name line stands alone.
        if (itemData.remark != null) {
            gravidaHomeTvName.append("\n" + itemData.remark);
        }
    }
}
