/*
 * Names the two toast kinds that ToastUtil tells apart.
 */
package com.wellebex.ui.toast;

/**
 * 提示的样式
 */
public enum ToastStyle {
    SUCCESS, WARNING
}
