/*
 * Plain module record. moduleId is the id that WikiService's module-scoped calls take as moduleId.
 */
package com.wellebex.netbus.v1.response.wiki;

/**
 * 百科模块（看板下的小模块）
 */
public class WikiMoudleDetailRes {
	public long moduleId;
	public String name;
	public String remark;

	public long getModuleId() {
		return moduleId;
	}

	public String getName() {
		return name;
	}

	public String getRemark() {
		return remark;
	}
}
