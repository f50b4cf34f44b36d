/*
 * Callback pair marking the start and the end of a home refresh.
 */
package com.wellebex.main.v1.listener;

/**
 * 首页刷新的开始与结束
 */
public interface NaviItemOnRefreshListener {

    void onRefreshStart();

    void onRefreshEnd();
}
