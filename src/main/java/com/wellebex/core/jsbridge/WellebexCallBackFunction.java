/*
 * Receives the native result as a string to hand back to the page.
 */
package com.wellebex.core.jsbridge;

/**
 * 网页 JS 调用原生后的回调，把结果交回网页
 */
public interface WellebexCallBackFunction {

    void onCallBack(String data);
}
