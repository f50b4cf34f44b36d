package com.wellebex.article.v1.listener;

/**
 * 文章网页：返回键先在网页内后退
 */
public interface IArticleWebViewListener {

	/** @return true 网页已后退 */
	boolean goBack();
}
