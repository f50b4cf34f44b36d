/*
 * Shared list row for search results. createView inflates the row and caches its logo, name and
 * description views, and showData fills them from one item. The name always comes from getName.
 * The description and image URL come from the desc and image hooks, which default to the address
 * and to null and are overridden by subclasses in this package. createView must run before
 * showData, since only it sets the cached views.
 */
package com.wellebex.search.v1.viewholder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.v1.response.RespBasicData;
import com.wellebex.search.R;

/**
 * 搜索更多列表的一行：图片、名称与说明
 */
abstract class SearchItemViewHolder<T extends RespBasicData> extends ViewHolderBase<T> {

    private final DisplayImageOptions options;
    private ImageView logoView;
    private TextView nameView;
    private TextView descView;

    SearchItemViewHolder(Activity activity, DisplayImageOptions options) {
        this.options = options;
    }

    @Override
    public View createView(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.wellebex_item_search_more, null);
        logoView = (ImageView) view.findViewById(R.id.searchMoreIvLogo);
        nameView = (TextView) view.findViewById(R.id.searchMoreTvName);
        descView = (TextView) view.findViewById(R.id.searchMoreTvDesc);
        return view;
    }

    @Override
    public void showData(int position, T itemData, View convertView) {
        nameView.setText(itemData.getName());
        descView.setText(desc(itemData));
        ImageLoader.getInstance().displayImage(image(itemData), logoView, options);
    }

    String desc(T itemData) {
        return itemData.getAddress();
    }

    String image(T itemData) {
        return null;
    }
}
