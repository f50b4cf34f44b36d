/*
 * Feeds a pinned-header list with wiki search results grouped by module. Each
 * WikiSearchPageArticleRes in searchResultList is one section: its header shows the module name,
 * and the digests in its getList() are its rows, shown as article titles. updateDatas replaces the
 * whole list and redraws, and every count, header and row is read from that list on demand. A
 * header's "more" view appears when the module reports more results than it carries, and its
 * clicks go through WikiSearchResultAdapter$1 to the listener set with setListener; row clicks are
 * not handled here.
 */
package com.wellebex.wiki.v1.adapter;

import com.wellebex.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.netbus.v1.response.wiki.WikiArticleDigestRes;
import com.wellebex.netbus.v1.response.wiki.WikiSearchPageArticleRes;
import com.wellebex.ui.pinnedheaderlistview.SectionedBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * wiki文章模块搜索结果adapter
 */
public class WikiSearchResultAdapter extends SectionedBaseAdapter {

	/**
	 * Never null; updateDatas copies entries into it rather than keeping the caller's list, so
	 * later changes to that list do not reach the adapter.
	 */
	private List<WikiSearchPageArticleRes> searchResultList = new ArrayList<WikiSearchPageArticleRes>();
	private LayoutInflater mInflater;
	private OnWikiSearchResultClickListener mListener;

	static {
		fixHelper.fixfunc(new int[]{8222, 8223, 8224, 8225, 8226, 8227, 8228, 8229, 8230});
	}

	/**
	 * Gives WikiSearchResultAdapter$1 the live list, so a header click reads the module at click
	 * time.
	 */
	static List access$2(WikiSearchResultAdapter adapter) {
		return adapter.searchResultList;
	}

	static OnWikiSearchResultClickListener access$1(WikiSearchResultAdapter adapter) {
		return adapter.mListener;
	}

	public WikiSearchResultAdapter(Context context) {

		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/*
	 * (non-Javadoc)
	 * @see com.wellebex.ui.pinnedheaderlistview.SectionedBaseAdapter#getCountForSection(int)
	 */
	@Override
    public int getCountForSection(int section) {
		// A module with a null digest list gets zero rows but still has its header.
		List<WikiArticleDigestRes> list = searchResultList.get(section).getList();
		return list == null ? 0 : list.size();
	}
	/**
	 * item点击事件回调
	 */
	public interface OnWikiSearchResultClickListener {

		/**
		 * item点击事件回调
		 * 
		 * @param sectionId  section 的id
		 * @param sectionName section 名称
		 */
		public void onSectionClick(long sectionId, String sectionName);

		/**
		 * item点击事件回调
		 * 
		 * @param sectionId sectionId 的id
		 * @param articleId artilceId
		 * @param articleTitle article标题
		 */
		public void onItemClick(long sectionId, long articleId, String articleTitle);
	}

	/**
	 * 设置item点击事件监听器
	 * 
	 * @param listener item点击事件监听器
	 */
	public void setListener(OnWikiSearchResultClickListener listener) {
		mListener = listener;
	}

    /**
	 * 数据更新方法
	 */
	public void updateDatas(List<WikiSearchPageArticleRes> searchResultList) {
		// Clearing first means a null argument leaves the adapter empty instead of keeping old
		// results.
		this.searchResultList.clear();
		if (searchResultList != null) {
			this.searchResultList.addAll(searchResultList);
		}
		notifyDataSetChanged();
	}

	/**
	 * 获取文章
	 * 
	 * @param section section
	 * @param position position
	 * @return WikiArticleDigestRes 文章信息
	 */
	public WikiArticleDigestRes getItem_2(int section, int position) {
		// There is no null or range check, so this is valid only for a position below
		// getCountForSection(section), which also implies a non-null list.
		return searchResultList.get(section).getList().get(position);
	}
	/*
	 * (non-Javadoc)
	 * @see com.wellebex.ui.pinnedheaderlistview.SectionedBaseAdapter#getSectionCount()
	 */
	@Override
    public int getSectionCount() {
		return searchResultList.size();
	}

	/*
	 * (non-Javadoc)
	 * @see com.wellebex.ui.pinnedheaderlistview.SectionedBaseAdapter#getSectionHeaderView(int, android.view.View,
	 *      android.view.ViewGroup)
	 */
	@Override
    public View getSectionHeaderView(int section,
			View convertView, ViewGroup parent) {
		SectionViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.wellebex_item_wiki_search_section, parent, false);
			holder = new SectionViewHolder();
			holder.wikiSearchResultTvTitle = (TextView) convertView.findViewById(R.id.wikiSearchResultTvTitle);
			holder.wikiSearchResultTvMore = (TextView) convertView.findViewById(R.id.wikiSearchResultTvMore);
			convertView.setTag(holder);
		} else {
			holder = (SectionViewHolder) convertView.getTag();
		}
		// Example for the "more" test below: total 12 with 3 digests in the list shows it; total 3
		// with 3 digests hides it.
		WikiSearchPageArticleRes module = searchResultList.get(section);
		holder.wikiSearchResultTvTitle.setText(module.getModuleName());
		// 该模块还有未列出的结果时显示“更多”
		holder.wikiSearchResultTvMore.setVisibility(module.getTotal() > getCountForSection(section)
				? View.VISIBLE : View.GONE);
		// A new listener is attached on every bind because recycled header views are reused for
		// other sections; it carries the current section index.
		holder.wikiSearchResultTvMore.setOnClickListener(new WikiSearchResultAdapter$1(this, section));
		return convertView;
	}

	/*
	 * (non-Javadoc)
	 * @see com.wellebex.ui.pinnedheaderlistview.SectionedBaseAdapter#getItem(int, int)
	 */
	@Override
    public Object getItem(int section, int position) {
		return getItem_2(section, position);
	}

	/*
	 * (non-Javadoc)
	 * @see com.wellebex.ui.pinnedheaderlistview.SectionedBaseAdapter#getItemId(int, int)
	 */
	@Override
    public long getItemId(int section, int position) {
		// Row ids are the article ids of the digests.
		return getItem_2(section, position).getArticleId();
	}

	/*
	 * (non-Javadoc)
	 * @see com.wellebex.ui.pinnedheaderlistview.SectionedBaseAdapter#getItemView(int, int, android.view.View,
	 *      android.view.ViewGroup)
	 */
	@Override
    public View getItemView(int section, int position,
			View convertView, ViewGroup parent) {
		ItemViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.wellebex_item_wiki_search_item, parent, false);
			holder = new ItemViewHolder();
			holder.wikiSearchResultItem = (TextView) convertView.findViewById(R.id.wikiSearchResultItem);
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}
		holder.wikiSearchResultItem.setText(getItem_2(section, position).getTitle());
		return convertView;
	}

    /**
     * Holders are stored as view tags so recycled views skip the findViewById lookups.
     */
    private class ItemViewHolder {

        TextView wikiSearchResultItem;
    }

    private class SectionViewHolder {

        TextView wikiSearchResultTvTitle;
        TextView wikiSearchResultTvMore;
    }

}
