/*
 * Symptom entry with public fields; subCount defaults to 0 when unset.
 */
package com.wellebex.netbus.v1.response.iguide;

/**
 * 症状，subCount 为其下细分症状的个数
 */
public class DiseaseSymptomsRes {
	public long id;
	public String name;
	public int subCount;
}
