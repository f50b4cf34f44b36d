/*
 * A single-method contract that passes a WellebexCallBackFunction together with a photoDir string
 * to the implementer.
 */
package com.wellebex.article.v1.listener;

import com.wellebex.core.jsbridge.WellebexCallBackFunction;

/**
 * 网页要求选照片，选好后经回调交回
 */
public interface IArticlePhotoListener {

	void setArticlePhotoCallBack(WellebexCallBackFunction articlePhotoCallBack, String photoDir);
}
