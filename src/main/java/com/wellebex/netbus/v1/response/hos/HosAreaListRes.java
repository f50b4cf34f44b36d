/*
 * Holds one hospital area (id, name, picture id and address) and can be written to and read from
 * an Android Parcel, with all four fields in the same order both ways. Static helpers turn a list
 * of areas into their names, either as an ArrayList or as a CharSequence array. toString gives the
 * area as "id,name" text.
 */
package com.wellebex.netbus.v1.response.hos;

import android.os.Parcel;
import android.os.Parcelable;

import com.ali.fixHelper;

import java.util.ArrayList;
import java.util.List;

public class HosAreaListRes implements Parcelable{

	/**
	 * 医院分区Id
	 */
	private long hosDistId;
	/**
	 * 分区名称
	 */
	private String distName;
	/**
	 * 图片ID
	 */
	private String distPicId;
	/**
	 * 地址
	 */
	private String address;

	static {
		fixHelper.fixfunc(new int[]{4877, 4878, 4879});
	}

	public long getHosDistId() {
		return hosDistId;
	}
	public void setHosDistId(long hosDistId) {
		this.hosDistId = hosDistId;
	}
	public String getDistName() {
		return distName;
	}
	public void setDistName(String distName) {
		this.distName = distName;
	}
	public String getDistPicId() {
		return distPicId;
	}
	public void setDistPicId(String distPicId) {
		this.distPicId = distPicId;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	/**
	 * Joins the id and name with a comma: id 12 with name East gives "12,East", and a null name
	 * prints as "null".
	 */
	@Override
	public String toString() {
		// 滚轮项："代码,名称"
		return hosDistId + "," + distName;
	}
	
	/**
	 * Returns a new list of the names in list order; null input gives an empty list.
	 */
	public static ArrayList<String> parseData(List<HosAreaListRes> hosAreaListRes){
		ArrayList<String> hosAreaStringArray = new ArrayList<String>();
		if(hosAreaListRes != null){
			for (int i = 0; i < hosAreaListRes.size(); i++) {
				hosAreaStringArray.add(hosAreaListRes.get(i).getDistName());
			}
			return hosAreaStringArray;
		}else{
			return hosAreaStringArray;
		}
		
	}
	
	/**
	 * The array length equals the list size, so an empty list yields an empty array. Unlike
	 * parseData, this calls size() directly and so needs a non-null list.
	 */
	public static CharSequence[] parseDataChar(List<HosAreaListRes> hosAreaListRes){
		CharSequence[] s = new CharSequence[hosAreaListRes.size()];
		for (int i = 0; i < hosAreaListRes.size(); i++) {
			String stringTemp = hosAreaListRes.get(i).getDistName();	
			s[i] = stringTemp;
			
		}
		return s;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(hosDistId);
		dest.writeString(distName);
		dest.writeString(distPicId);
		dest.writeString(address);
	}
	
	public HosAreaListRes() {
		super();
	}

	public HosAreaListRes(Parcel in) {
        //注意读取的顺序
		this.hosDistId = in.readLong();
		this.distName=in.readString();
		this.distPicId=in.readString();
		this.address=in.readString();
    }
	public static Parcelable.Creator<HosAreaListRes> CREATOR = new HosAreaListRes$1();

}
