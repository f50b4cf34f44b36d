package com.wellebex.base.contants;

/**
 * 返回键处理方式
 */
public enum BackAwayContants {
    /** 按一次关闭 */
    Click,
    /** 两次内连按才关闭 */
    DoubleClick
}
