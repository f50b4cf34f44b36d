package com.wellebex.doctor.v1.event;

/**
 * 医生详情选择了院区
 */
public class DistrictChangeEvent {

	public final long areaId;

	public DistrictChangeEvent(long areaId) {
		this.areaId = areaId;
	}
}
