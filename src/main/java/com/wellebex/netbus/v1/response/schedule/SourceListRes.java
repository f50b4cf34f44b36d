/*
 * Number source slot; the times are unparsed strings, and takeIndex defaults to 0.
 */
package com.wellebex.netbus.v1.response.schedule;

/**
 * 排班的一个号源（就诊序号与预计时段）
 */
public class SourceListRes {

	public int takeIndex;
	public String expectStime;
	public String expectEtime;
}
