/*
 * Callback with the chosen symptom's id, name and item id.
 */
package com.wellebex.iguide.v1.listener;

/**
 * 选定症状；itemId 不为 0 时其下还有细分症状
 */
public interface ISicknessSelectListener {
	void selectSickness(long sicknessId, String sicknessName, long itemId);
}
