package com.wellebex.queue.v1.event;

/**
 * 排队列表需要刷新
 */
public class QueueListRefreshEvent {
}
