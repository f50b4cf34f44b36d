/*
 * A plain code-to-name pair; both values are fixed by the constructor and only exposed through
 * getters.
 */
package com.wellebex.netbus.v1.config.db;

/**
 * 系统字典项（动态配置中的 code→名称）
 */
public class SysEnumDB {

	private String code;
	private String name;

	public SysEnumDB(String code, String name) {
		this.code = code;
		this.name = name;
	}

	public String getCode() { return code; }
	public String getName() { return name; }
}
