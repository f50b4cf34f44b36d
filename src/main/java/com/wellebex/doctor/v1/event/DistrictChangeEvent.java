/*
 * Passes areaId straight to DistrictSelectEvent and adds no state.
 */
package com.wellebex.doctor.v1.event;

/**
 * 医生详情选择了院区（也送给 DistrictSelectEvent 的订阅者）
 */
public class DistrictChangeEvent extends DistrictSelectEvent {

	public DistrictChangeEvent(long areaId) {
		super(areaId);
	}
}
