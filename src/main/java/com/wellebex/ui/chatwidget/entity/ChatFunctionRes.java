/*
 * Immutable value that pairs a button label with an icon resource id for the chat function panel.
 */
package com.wellebex.ui.chatwidget.entity;

/**
 * 功能面板的一个按钮：名称与图标
 */
public class ChatFunctionRes {

    private String name;
    private int iconRes;

    public ChatFunctionRes(String name, int iconRes) {
        this.name = name;
        this.iconRes = iconRes;
    }

    public String getName() {
        return name;
    }

    public int getIconRes() {
        return iconRes;
    }
}
