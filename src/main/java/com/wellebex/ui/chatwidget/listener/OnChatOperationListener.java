/*
 * Callbacks the chat widget raises to its host: sending text, starting and ending an audio
 * recording, tapping a function button and asking for phrases.
 */
package com.wellebex.ui.chatwidget.listener;

import com.wellebex.ui.chatwidget.entity.ChatFunctionRes;

/**
 * 聊天控件的操作：发送文字（输入或常用语）、录音开始与结束、点击功能按钮、请求常用语（宿主取到后调 setPhraseData）
 */
public interface OnChatOperationListener {

    void onSendText(String text);

    void onAudioRecordStart();

    /**
     * @param cancel   手指上滑取消时为 true
     * @param duration 录音时长（毫秒）
     */
    void onAudioRecordEnd(boolean cancel, long duration);

    void onFunctionClick(ChatFunctionRes function);

    void onPhraseRequest();
}
