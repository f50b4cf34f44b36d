/*
 * Mutable holder for one bottom-bar tab as filled by BottomBarTabConfig: resource ids for icon and
 * label, resolved texts for the fragment class and toolbar title, a numeric code and display
 * flags. All flags stay false until the parser sets them.
 */
package com.wellebex.main.v1.entity.config;

import com.ali.fixHelper;

/**
 * 底部的Tab配置。 <code>BottomBarTabConfig</code>
 */
public class BottomBarTabConfigEntity {
	/**
	 * Drawable id from getIdentifier, 0 when the XML named no existing drawable.
	 */
	private int tabLogo;
	/**
	 * String resource id, not the text; 0 when the name was not found.
	 */
	private int tabName;
	/**
	 * The value of the string resource named in the XML, not the resource name.
	 */
	private String fragmentClass;
	private int tabCode;
	private String toolBarTitle;
	/**
	 * True only when the toolbar title string had more than two bar-separated parts.
	 */
	private boolean isTitleClickAble;
	private boolean showToolBar;
	private boolean selected;
	private boolean canSlide;
	private boolean showSearchBtn;
	private boolean showSettingBtn;
	private boolean needLogined;

	static {
		fixHelper.fixfunc(new int[]{6684, 6685, 6686, 6687, 6688, 6689, 6690, 6691});
	}

	public boolean isShowSettingBtn() {
		return this.showSettingBtn;
	}

	public boolean isShowSearchBtn() {
		return this.showSearchBtn;
	}

	public boolean isCanSlide() {
		return this.canSlide;
	}

	public boolean isSelected() {
		return this.selected;
	}

	public boolean isShowToolBar() {
		return this.showToolBar;
	}

	public boolean isTitleClickAble() {
		return this.isTitleClickAble;
	}

	public void setTitleClickAble(boolean titleClickAble) {
		this.isTitleClickAble = titleClickAble;
	}

	public int getTabLogo() {
		return this.tabLogo;
	}

	public void setTabLogo(int tabLogo) {
		this.tabLogo = tabLogo;
	}

	public int getTabName() {
		return this.tabName;
	}

	public void setTabName(int tabName) {
		this.tabName = tabName;
	}

	public String getFragmentClass() {
		return this.fragmentClass;
	}

	public void setFragmentClass(String fragmentClass) {
		this.fragmentClass = fragmentClass;
	}

	public int getTabCode() {
		return this.tabCode;
	}

	public void setTabCode(int tabCode) {
		this.tabCode = tabCode;
	}

	public String getToolBarTitle() {
		return this.toolBarTitle;
	}

	public void setToolBarTitle(String toolBarTitle) {
		this.toolBarTitle = toolBarTitle;
	}

	public void setShowToolBar(boolean showToolBar) {
		this.showToolBar = showToolBar;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setCanSlide(boolean canSlide) {
		this.canSlide = canSlide;
	}

	public void setShowSearchBtn(boolean showSearchBtn) {
		this.showSearchBtn = showSearchBtn;
	}

	public void setNeedLogined(boolean needLogined) {
		this.needLogined = needLogined;
	}

	public void setShowSettingBtn(boolean showSettingBtn) {
		this.showSettingBtn = showSettingBtn;
	}

	public boolean isNeedLogined() {
		return this.needLogined;
	}
}
