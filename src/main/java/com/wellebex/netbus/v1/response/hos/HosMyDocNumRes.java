/*
 * Reply holding a single count, docNum, set directly on a public field.
 */
package com.wellebex.netbus.v1.response.hos;

/**
 * 关注的专家数
 */
public class HosMyDocNumRes {
	public int docNum;
}
