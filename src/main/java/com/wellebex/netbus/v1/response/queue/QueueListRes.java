/*
 * Queue status for one patient with one doctor, as a bean with one-line getters and setters; ids,
 * names and queue numbers are strings, while the gap and alert settings are ints.
 */
package com.wellebex.netbus.v1.response.queue;

/**
 * 排队信息：当前叫号、我的号、前面人数、提醒设置；alertContent 非空时该提醒了
 */
public class QueueListRes {

	private String queueId;
	private String patId;
	private String docName;
	private String docPhoto;
	private String offName;
	private String offLoc;
	private String patName;
	/**
	 * callNum and patQueNum are strings, so compare them as text or parse them first; nothing here
	 * subtracts them.
	 */
	private String callNum;
	private String patQueNum;
	/**
	 * differNum comes from the reply and is not computed from callNum and patQueNum; an absent
	 * value reads as 0.
	 */
	private int differNum;
	/**
	 * remind, ring and vib are int settings that default to 0 when unset; no other values are
	 * defined here.
	 */
	private int remind;
	private int ring;
	private int vib;
	/**
	 * Stays null when the reply omits it, so check for both null and empty before treating it as
	 * an alert.
	 */
	private String alertContent;

	public String getQueueId() { return queueId; }
	public void setQueueId(String queueId) { this.queueId = queueId; }
	public String getPatId() { return patId; }
	public void setPatId(String patId) { this.patId = patId; }
	public String getDocName() { return docName; }
	public void setDocName(String docName) { this.docName = docName; }
	public String getDocPhoto() { return docPhoto; }
	public void setDocPhoto(String docPhoto) { this.docPhoto = docPhoto; }
	public String getOffName() { return offName; }
	public void setOffName(String offName) { this.offName = offName; }
	public String getOffLoc() { return offLoc; }
	public void setOffLoc(String offLoc) { this.offLoc = offLoc; }
	public String getPatName() { return patName; }
	public void setPatName(String patName) { this.patName = patName; }
	public String getCallNum() { return callNum; }
	public void setCallNum(String callNum) { this.callNum = callNum; }
	public String getPatQueNum() { return patQueNum; }
	public void setPatQueNum(String patQueNum) { this.patQueNum = patQueNum; }
	public int getDifferNum() { return differNum; }
	public void setDifferNum(int differNum) { this.differNum = differNum; }
	public int getRemind() { return remind; }
	public void setRemind(int remind) { this.remind = remind; }
	public int getRing() { return ring; }
	public void setRing(int ring) { this.ring = ring; }
	public int getVib() { return vib; }
	public void setVib(int vib) { this.vib = vib; }
	public String getAlertContent() { return alertContent; }
	public void setAlertContent(String alertContent) { this.alertContent = alertContent; }
}
