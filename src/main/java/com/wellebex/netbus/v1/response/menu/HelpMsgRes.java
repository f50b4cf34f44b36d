/*
 * Help page holding a single content string, with a getter and setter.
 */
package com.wellebex.netbus.v1.response.menu;

/**
 * 使用帮助
 */
public class HelpMsgRes {

	private String content;	// HTML

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
