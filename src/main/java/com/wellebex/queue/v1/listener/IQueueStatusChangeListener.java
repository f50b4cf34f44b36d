/*
 * Turns a queue reminder on for a time window, or off for one queue and patient.
 */
package com.wellebex.queue.v1.listener;

/**
 * 排队提醒的开启/关闭
 */
public interface IQueueStatusChangeListener {

    void addQueue(String startTime, String endTime, int excellent);

    void delQueue(String queueId, String patientId);
}
