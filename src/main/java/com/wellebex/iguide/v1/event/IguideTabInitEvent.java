/*
 * Event carrying the index of the guide tab that was selected.
 */
package com.wellebex.iguide.v1.event;

/**
 * 导诊页签被选中，该页开始加载
 */
public class IguideTabInitEvent {
	public final int position;

	public IguideTabInitEvent(int position) {
		this.position = position;
	}
}
