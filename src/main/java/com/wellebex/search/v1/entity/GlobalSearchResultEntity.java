/*
 * Holds one group of global search results: its type, title, item list and whether more results
 * exist, plus a total count, keyword and raw data filled in by the search page. setSearchType and
 * setSearchResult write the same fields as setSectType and setDatas.
 */
package com.wellebex.search.v1.entity;

import com.ali.fixHelper;
import com.wellebex.netbus.v1.response.RespBasicData;
import com.wellebex.netbus.v1.request.MainRequestManager;

import java.util.List;

/**
 * 全局搜索结果对象
 * 
 */
public class GlobalSearchResultEntity {

	/**
	 * 标题
	 */
	private String sectName;

	/**
	 * 类型
	 */
	private MainRequestManager.GlobalSearchType sectType;

	/**
	 * 数据
	 */
	private List<?> datas;

	/**
	 * 是否有更多
	 */
	private boolean hasMore;
	// 搜索页按这些名称填写：总数、关键字、原始结果 JSON
	private int searchResultCount;
	private String mainKeyWords;
	private String originData;

	/** 弹窗中每类最多显示的条数 */
	public static final int SHOW_COUNT = 3;

	public void setSearchType(MainRequestManager.GlobalSearchType type) {
		sectType = type;
	}

	public void setSearchResult(List<? extends RespBasicData> result) {
		datas = result;
	}

	public int getSearchResultCount() {
		return searchResultCount;
	}

	public void setSearchResultCount(int searchResultCount) {
		this.searchResultCount = searchResultCount;
	}

	public String getMainKeyWords() {
		return mainKeyWords;
	}

	public void setMainKeyWords(String mainKeyWords) {
		this.mainKeyWords = mainKeyWords;
	}

	public void setOriginData(String originData) {
		this.originData = originData;
	}

	static {
		fixHelper.fixfunc(new int[]{7108, 1});
	}

	public String getSectName() {
		return sectName;
	}

	public void setSectName(String sectName) {
		this.sectName = sectName;
	}

	public MainRequestManager.GlobalSearchType getSectType() {
		return sectType;
	}

	public void setSectType(MainRequestManager.GlobalSearchType sectType) {
		this.sectType = sectType;
	}

	public boolean isHasMore() {
		// True when the flag was set or when more than SHOW_COUNT items are present. With
		// SHOW_COUNT 3, four items give true even after setHasMore(false), while null datas rely
		// on the flag alone.
		return hasMore || (datas != null && datas.size() > SHOW_COUNT);
	}

	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
	}

	public List<?> getDatas() {
		return datas;
	}

	public void setDatas(List<?> datas) {
		this.datas = datas;
	}
}
