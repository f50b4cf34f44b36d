/*
 * A tree node holding a name and child nodes; this class only reads them, with no setters.
 */
package com.wellebex.bridge.wigdet.multiWheelDialog.entity;

import java.util.List;

/**
 * 联动滚轮的一项：名称及下一级滚轮的各项
 */
public class ListControl {

	private String name;
	private List<ListControl> children;

	public String getName() {
		return name;
	}

	public List<ListControl> getChildren() {
		return children;
	}
}
