/*
 * Identifies which panel is open below the chat input box.
 */
package com.wellebex.ui.chatwidget.enums;

/**
 * 输入框下方展开的面板：功能按钮、录音、常用语
 */
public enum ChatPanelTypeEnum {
    Function, Audio, Phrase
}
