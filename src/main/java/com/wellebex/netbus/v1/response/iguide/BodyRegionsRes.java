/*
 * Body region option: an id and a display name set on public fields.
 */
package com.wellebex.netbus.v1.response.iguide;

/**
 * 身体部位
 */
public class BodyRegionsRes {
	public long id;
	public String name;
}
