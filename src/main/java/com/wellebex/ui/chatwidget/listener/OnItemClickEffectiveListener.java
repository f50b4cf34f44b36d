package com.wellebex.ui.chatwidget.listener;

/**
 * 聊天控件内的防重复列表项点击，同 core 的 OnItemClickEffectiveListener
 */
public abstract class OnItemClickEffectiveListener extends com.wellebex.core.listener.OnItemClickEffectiveListener {
}
