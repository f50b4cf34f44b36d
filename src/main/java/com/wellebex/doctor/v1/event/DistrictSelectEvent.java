/*
 * Event carrying the id of the chosen hospital area.
 */
package com.wellebex.doctor.v1.event;

/**
 * 选择了院区
 */
public class DistrictSelectEvent {

	public final long areaId;

	public DistrictSelectEvent(long areaId) {
		this.areaId = areaId;
	}
}
