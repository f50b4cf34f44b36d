/*
 * Location entry with public fields and read-only getters; the nested Attrs holds a point label
 * and a left/top position on the picture.
 */
package com.wellebex.netbus.v1.response.hos;

/**
 * 院内地点：overallType 为 "2" 时带导览图 picture 与图上位置 attrs
 */
public class HosOffLocDetail {

	public String locationName;
	public String address;
	public String overallType;
	public String picture;
	public Attrs attrs;

	public String getLocationName() {
		return locationName;
	}

	public String getAddress() {
		return address;
	}

	public String getOverallType() {
		return overallType;
	}

	public String getPicture() {
		return picture;
	}

	public Attrs getAttrs() {
		return attrs;
	}

	public static class Attrs {
		public String pointLocation;
		public int left;
		public int top;

		public String getPointLocation() {
			return pointLocation;
		}

		/**
		 * left and top are primitive ints, so these getters autobox and never return null, and an
		 * unset position reads as 0.
		 */
		public Integer getLeft() {
			return left;
		}

		public Integer getTop() {
			return top;
		}
	}
}
