/*
 * A single-method contract through which an implementer receives the WellebexCallBackFunction to
 * keep.
 */
package com.wellebex.article.v1.listener;

import com.wellebex.core.jsbridge.WellebexCallBackFunction;

/**
 * 网页要求登录时保存回调
 */
public interface IArticleLoginListener {

	void setArticleLoginCallBack(WellebexCallBackFunction callBackFunction);
}
