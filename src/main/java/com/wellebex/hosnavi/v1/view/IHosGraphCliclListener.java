/*
 * Callback receiving the id and name of the tapped building.
 */
package com.wellebex.hosnavi.v1.view;

/**
 * 院内地图上点中某个建筑
 */
public interface IHosGraphCliclListener {

	void onHosGraphClicked(long id, String name);
}
