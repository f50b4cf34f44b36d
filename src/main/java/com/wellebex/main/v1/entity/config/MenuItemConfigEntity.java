/*
 * Mutable holder of three int values with plain accessors; toString prints them as
 * MenuItemConfigEntity [menuId=1, menuName=2, menuLogo=3].
 */
package com.wellebex.main.v1.entity.config;

import com.ali.fixHelper;

public class MenuItemConfigEntity {
	private int menuId;
	private int menuName;
	private int menuLogo;

	static {
		fixHelper.fixfunc(new int[]{2688, 1});
	}

	public int getMenuId() {
		return menuId;
	}

	public void setMenuId(int menuId) {
		this.menuId = menuId;
	}

	public int getMenuName() {
		return menuName;
	}

	public void setMenuName(int menuName) {
		this.menuName = menuName;
	}

	public int getMenuLogo() {
		return menuLogo;
	}

	public void setMenuLogo(int menuLogo) {
		this.menuLogo = menuLogo;
	}

	@Override
	public String toString() {
		return "MenuItemConfigEntity [menuId=" + menuId + ", menuName=" + menuName + ", menuLogo=" + menuLogo + "]";
	}
}
