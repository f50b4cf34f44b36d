/*
 * Declares only the nested ActionItemType enum, whose sole constant is Share.
 */
package com.wellebex.article.v1.web.entity.request;

/**
 * 文章界面工具栏上的动作按钮
 */
public class JsToolBarActionBtnEntity {

	public enum ActionItemType {
		Share
	}
}
