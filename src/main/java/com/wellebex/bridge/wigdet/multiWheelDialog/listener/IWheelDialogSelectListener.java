/*
 * One callback that receives the chosen text and an array of string parameters.
 */
package com.wellebex.bridge.wigdet.multiWheelDialog.listener;

/**
 * 滚轮对话框确定：选中文字与各项参数
 */
public interface IWheelDialogSelectListener {

	void onConfirmed(String selectedText, String[] paras);
}
