/*
 * Runnable that reapplies the activity's current toolbar action, showing or hiding the share
 * button to match the stored action whenever it runs.
 */
package com.wellebex.article.v1.activity.base;

import com.ali.fixHelper;

/**
 * 类名:ArticleDetailRunnable.java<br>
 */
class ArticleDetailRunnable implements Runnable {
	final ArticleDetailActivity activity;

	// 方法实现由 fixHelper 在运行时注册
	static {
		fixHelper.fixfunc(new int[]{288, 1});
	}

	ArticleDetailRunnable(ArticleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// 重新按当前动作设置工具栏按钮
		activity.changeActionBtn(ArticleDetailActivity.access$0(activity));
	}
}
