/*
 * One configuration entry made of four strings with getter/setter pairs; module and type group
 * entries, and key with value is the setting.
 */
package com.wellebex.netbus.v1.response.main;

/**
 * 系统配置项：模块 module、类型 type 下的 key=value
 */
public class SysConfigPageRes {

	private String module;
	private String type;
	private String key;
	/**
	 * value stays raw text, so a caller parses any number or flag out of it.
	 */
	private String value;

	public String getModule() {
		return module;
	}

	public void setModule(String module) {
		this.module = module;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
