package com.wellebex.ui.chatwidget.listener;

/**
 * 聊天控件内的防重复点击，同 core 的 OnClickEffectiveListener
 */
public abstract class OnClickEffectiveListener extends com.wellebex.core.listener.OnClickEffectiveListener {
}
