/*
 * Base list row: subclasses supply the title and description text, and the base inflates one
 * layout and fills both views for each item.
 */
package com.wellebex.wiki.v1.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.core.adapter.ViewHolderBase;

/**
 * 百科列表通用行：标题 + 说明（说明为空时隐藏）
 */
public abstract class WikiRowHolder<T> extends ViewHolderBase<T> {

    private TextView title;
    private TextView desc;

    protected abstract String title(T item);

    protected abstract String desc(T item);

    @Override
    public View createView(LayoutInflater layoutInflater) {
        // The views are looked up once and kept in fields, so showData must run on the view this
        // holder created.
        View view = layoutInflater.inflate(R.layout.wellebex_item_wiki_row, null);
        title = (TextView) view.findViewById(R.id.wikiRowTvTitle);
        desc = (TextView) view.findViewById(R.id.wikiRowTvDesc);
        return view;
    }

    @Override
    public void showData(int position, T itemData, View convertView) {
        title.setText(title(itemData));
        String text = desc(itemData);
        desc.setText(text);
        // Null and "" both hide the view; for example, MyWikiListViewHolder returns null for
        // articles that are still collected.
        desc.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
