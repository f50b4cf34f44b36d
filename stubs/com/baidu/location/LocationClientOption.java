package com.baidu.location;

/** Stand-in for the Baidu location SDK's options; only the scan span changes what the stand-in does. */
public class LocationClientOption {
	public enum LocationMode {
		Hight_Accuracy, Battery_Saving, Device_Sensors
	}

	int scanSpan;

	/**
	 * This setting and the next three are ignored here; the Baidu client applies them.
	 */
	public void setOpenGps(boolean open) {
	}

	public void setLocationMode(LocationMode mode) {
	}

	public void setCoorType(String type) {
	}

	public void setIsNeedAddress(boolean need) {
	}

	/** Repeat interval in ms; below 1000 only one fix is given. */
	public void setScanSpan(int span) {
		scanSpan = span;
	}
}
