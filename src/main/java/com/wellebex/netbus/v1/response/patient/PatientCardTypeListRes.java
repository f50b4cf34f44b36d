/*
 * Card type option with a numeric code and a display name.
 */
package com.wellebex.netbus.v1.response.patient;

/**
 * 可绑定的就诊卡类型
 */
public class PatientCardTypeListRes {

	private int cardType;
	private String cardTypeName;

	/** 空的卡类型（滚轮占位） */
	public static PatientCardTypeListRes getNewInstance() { return new PatientCardTypeListRes(); }

	public int getCardType() { return cardType; }
	/**
	 * Returns the same value as getCardType, autoboxed to Integer; it is never null because the
	 * field is a primitive.
	 */
	public Integer getCardTypeCode() { return cardType; }
	public void setCardType(int cardType) { this.cardType = cardType; }
	public String getCardTypeName() { return cardTypeName; }
	public void setCardTypeName(String cardTypeName) { this.cardTypeName = cardTypeName; }
}
