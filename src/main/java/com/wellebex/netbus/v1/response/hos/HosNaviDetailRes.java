/*
 * Hospital card for in-hospital navigation: public fields filled from the reply, each with a
 * read-only getter and no setter, so callers may read either the field or the getter.
 */
package com.wellebex.netbus.v1.response.hos;

/**
 * 院内导航：院区的医院信息卡与坐标
 */
public class HosNaviDetailRes {

	public String imageUrl;
	public String name;
	public String gradustage;
	public String address;
	public String telephone;
	public String description;
	/**
	 * Latitude and longitude are primitive doubles, so a missing coordinate reads as 0.0, never
	 * null.
	 */
	public double latitude;
	public double longitude;
	public String city;

	public String getImageUrl() {
		return imageUrl;
	}

	public String getName() {
		return name;
	}

	public String getGradustage() {
		return gradustage;
	}

	public String getAddress() {
		return address;
	}

	public String getTelephone() {
		return telephone;
	}

	public String getDescription() {
		return description;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getCity() {
		return city;
	}
}
