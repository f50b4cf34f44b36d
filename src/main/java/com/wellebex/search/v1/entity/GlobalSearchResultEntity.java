package com.wellebex.search.v1.entity;

import com.ali.fixHelper;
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

	/**
	 * The getter is native, so it may not simply return the field set below.
	 */
	public native boolean isHasMore();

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
