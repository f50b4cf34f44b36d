/*
 * Callback with the chosen body part's id, name and sex code.
 */
package com.wellebex.iguide.v1.listener;

/**
 * 选定身体部位（sex 见 IguideRequestManager.IguideSexEnum）
 */
public interface IBodyPartSelectListener {
	void selectBodyPart(long bodyPartId, String bodyPartName, int sex);
}
