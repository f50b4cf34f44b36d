package com.wellebex.net.helper;

/**
 * 请求的界面控制方式
 */
public enum RequestControl {
    /** 可取消的请求：没有进度框，结果直接回调 */
    DIALOG_DIMISS_CANCELABLE
}
