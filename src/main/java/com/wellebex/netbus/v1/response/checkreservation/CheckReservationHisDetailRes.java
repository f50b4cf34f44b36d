/*
 * Holds one check reservation in detail: the reservation header (id, patient, time, status text)
 * plus a list of Item entries, each describing one booked check. It is a plain bean filled from
 * the server reply through setters, and nothing here checks or converts the values.
 */
package com.wellebex.netbus.v1.response.checkreservation;

import java.util.List;

/**
 * 检查预约--预约详情
 */
public class CheckReservationHisDetailRes {

	private long regId;
	private String patName;
	/**
	 * Kept as the server's text; nothing here parses it into a date.
	 */
	private String regTime;
	/**
	 * A text field, not a numeric code, so no status logic can branch on it here.
	 */
	private String statusText;
	/**
	 * Items keep whatever order the reply gives, and the getter returns this same list object.
	 */
	private List<Item> items;

	public long getRegId() {
		return regId;
	}

	public void setRegId(long regId) {
		this.regId = regId;
	}

	public String getPatName() {
		return patName;
	}

	public void setPatName(String patName) {
		this.patName = patName;
	}

	public String getRegTime() {
		return regTime;
	}

	public void setRegTime(String regTime) {
		this.regTime = regTime;
	}

	public String getStatusText() {
		return statusText;
	}

	public void setStatusText(String statusText) {
		this.statusText = statusText;
	}

	public List<Item> getItems() {
		return items;
	}

	public void setItems(List<Item> items) {
		this.items = items;
	}

	/** 预约的一个项目 */
	public static class Item {

		private String itemDescribe;
		private String bodyPart;
		/**
		 * billTime, schDate and checkTime are plain strings in the same way.
		 */
		private String billTime;
		private String billDept;
		private String billDoc;
		private String schDate;
		private String checkTime;
		private String checkAddr;
		/**
		 * Free text stored per item, with no formatting applied here.
		 */
		private String notice;

		public String getItemDescribe() {
			return itemDescribe;
		}

		public void setItemDescribe(String itemDescribe) {
			this.itemDescribe = itemDescribe;
		}

		public String getBodyPart() {
			return bodyPart;
		}

		public void setBodyPart(String bodyPart) {
			this.bodyPart = bodyPart;
		}

		public String getBillTime() {
			return billTime;
		}

		public void setBillTime(String billTime) {
			this.billTime = billTime;
		}

		public String getBillDept() {
			return billDept;
		}

		public void setBillDept(String billDept) {
			this.billDept = billDept;
		}

		public String getBillDoc() {
			return billDoc;
		}

		public void setBillDoc(String billDoc) {
			this.billDoc = billDoc;
		}

		public String getSchDate() {
			return schDate;
		}

		public void setSchDate(String schDate) {
			this.schDate = schDate;
		}

		public String getCheckTime() {
			return checkTime;
		}

		public void setCheckTime(String checkTime) {
			this.checkTime = checkTime;
		}

		public String getCheckAddr() {
			return checkAddr;
		}

		public void setCheckAddr(String checkAddr) {
			this.checkAddr = checkAddr;
		}

		public String getNotice() {
			return notice;
		}

		public void setNotice(String notice) {
			this.notice = notice;
		}
	}
}
