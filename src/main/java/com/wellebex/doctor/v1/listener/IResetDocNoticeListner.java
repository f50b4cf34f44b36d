/*
 * Callback through which the doctor detail reads the notice area height.
 */
package com.wellebex.doctor.v1.listener;

/**
 * 医生详情的公告区高度
 */
public interface IResetDocNoticeListner {

	int getNoticeHeight();
}
