/*
 * Carries one item of a reservation project list through plain getters and setters: its id, type
 * and type text, description, body part, billing details, notice, recommended date and place,
 * scheduling mode and merge flag. It is Parcelable, but writeToParcel and the Parcel constructor
 * move only itemId, bodyPart, itemDescribe and notice, in that order. Every other field is null on
 * an instance rebuilt from a parcel. CREATOR delegates to the Parcel constructor, so the two
 * methods must change together.
 */
package com.wellebex.netbus.v1.response.checkreservation;

import android.os.Parcel;
import android.os.Parcelable;

import com.ali.fixHelper;

/**
 * 体检预约服务--体检项目列表
 *
 */
public class CheckReservationProjectListRes implements Parcelable{

	/**
	 * 项目id
	 */
	private Long itemId;

	/**
	 * 项目类型 1-体检 2-检验 3-检查 4-其他
	 */
	private Integer itemType;
	
	/**
	 * 项目类型文本
	 */
	private String itemTypeText;

	/**
	 * 项目描述（项目名称）
	 */
	private String itemDescribe;

	/**
	 * 体检部位
	 */
	private String bodyPart;
	/**
	 *  HIS接口项目细目编码
	 */
	private String accessItemId;
	/**
	 *  开单时间
	 */
	private String billTime;
	/**
	 *  开单科室
	 */
	private String billDept;
	/**
	 *  开单医生
	 */
	private String billDoc;
	/**
	 *  项目注意事项
	 */
	private String notice;
	/**
	 *  推荐检查日期
	 */
	private String recommendCheckDate;
	/**
	 *  推荐检查地点
	 */
	private String recommendCheckAddr;
	
	
	/**
	 *  排班方式(1按天排班，2按周排班)
	 */
	private Integer schShowType;
	
	/**
	 *  合并标识(Y-合并，N-不合并)
	 */
	private String mergeFlag;

	static {
		fixHelper.fixfunc(new int[]{1263, 1264});
	}

	public Long getItemId() {
		return itemId;
	}

	public void setItemId(Long itemId) {
		this.itemId = itemId;
	}

	public Integer getItemType() {
		return itemType;
	}

	public void setItemType(Integer itemType) {
		this.itemType = itemType;
	}

	public String getItemTypeText() {
		return itemTypeText;
	}

	public void setItemTypeText(String itemTypeText) {
		this.itemTypeText = itemTypeText;
	}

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
	

	public String getAccessItemId() {
		return accessItemId;
	}

	public void setAccessItemId(String accessItemId) {
		this.accessItemId = accessItemId;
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

	public String getNotice() {
		return notice;
	}

	public void setNotice(String notice) {
		this.notice = notice;
	}

	public String getRecommendCheckDate() {
		return recommendCheckDate;
	}

	public void setRecommendCheckDate(String recommendCheckDate) {
		this.recommendCheckDate = recommendCheckDate;
	}

	public String getRecommendCheckAddr() {
		return recommendCheckAddr;
	}

	public void setRecommendCheckAddr(String recommendCheckAddr) {
		this.recommendCheckAddr = recommendCheckAddr;
	}

	public Integer getSchShowType() {
		return schShowType;
	}

	public void setSchShowType(Integer schShowType) {
		this.schShowType = schShowType;
	}

	public String getMergeFlag() {
		return mergeFlag;
	}

	public void setMergeFlag(String mergeFlag) {
		this.mergeFlag = mergeFlag;
	}

	@Override
	public int describeContents() {
		// Returns 0, meaning the parcel holds no special objects such as file descriptors.
		return 0;
	}

	/**
	 * Writes four values. A null itemId is written as 0, so an object rebuilt from the parcel has
	 * itemId 0L rather than null. bodyPart, itemDescribe and notice may be null because
	 * writeString accepts null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// 与 Parcel 构造方法的读取顺序一致
		dest.writeLong(itemId == null ? 0 : itemId);
		dest.writeString(bodyPart);
		dest.writeString(itemDescribe);
		dest.writeString(notice);
	}

	public CheckReservationProjectListRes() {
		super();
	}

	/**
	 * Rebuilds an instance by reading a long and then three strings, in the order writeToParcel
	 * wrote them. Adding a field means adding it at the same position in both methods; otherwise
	 * the strings shift into the wrong fields.
	 */
	public CheckReservationProjectListRes(Parcel in) {
        //注意读取的顺序
		this.itemId = in.readLong();
		this.bodyPart=in.readString();
		this.itemDescribe=in.readString();
        this.notice=in.readString();
    }
    /**
     * Android looks up this public static field named CREATOR to recreate instances from a parcel.
     */
    public static Parcelable.Creator<CheckReservationProjectListRes> CREATOR = new CheckReservationProjectListRes$1();
}
