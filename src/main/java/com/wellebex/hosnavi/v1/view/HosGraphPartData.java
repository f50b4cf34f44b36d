/*
 * Holds one clickable region of the map image: an id, a name and its outline as a list of points
 * in image coordinates. fromString parses a comma-separated list of numbers into that point list,
 * pairing them as x,y in order.
 */
package com.wellebex.hosnavi.v1.view;

import android.graphics.PointF;

import java.util.ArrayList;

public class HosGraphPartData {
	private long                               id;          //图表ID
	private String                             name;        //图表名字
	private ArrayList<PointF>                  listPoints;  //图表坐标
	
	public HosGraphPartData() {
	}
	
	public HosGraphPartData(long id, String name) {
		this.id = id;
		this.name = name;
	}
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public ArrayList<PointF> getListPoints() {
		return listPoints;
	}
	public void setListPoints(ArrayList<PointF> listPoints) {
		this.listPoints = listPoints;
	}
	@Override
	public String toString() {
		return "HosGraphPartData [id=" + id + ", name=" + name + ", listPoints="
				+ listPoints + "]";
	}
	
	//根据坐标字符串构造
	public static HosGraphPartData fromString(long id,String name,String strCoords){
		// Returns whatever the single-argument parser builds, with the id and name set on it.
		HosGraphPartData bdData=HosGraphPartData.fromString(strCoords);
		bdData.setId(id);
		bdData.setName(name);
		return bdData;
	}
	
	//根据坐标字符串构造
	public static HosGraphPartData fromString(String strCoords){
		HosGraphPartData bdData=new HosGraphPartData();
		String[] strArray = strCoords.split(",");
		if(strArray==null || strArray.length==0 ){
			// Returns null when splitting leaves no pieces, e.g. for the input ",".
			return bdData=null;
		}else{
			if (bdData.listPoints == null) {
				bdData.listPoints = new ArrayList<PointF>();
			} else {
				bdData.listPoints.clear();
			}
			// 每2个顺序的坐标构成一点，添加到链表中
			for (int i = 0; i < (strArray.length) / 2; i++) {
				PointF point = new PointF();
				// A piece that is not a number makes Float.valueOf throw NumberFormatException.
				point.x = Float.valueOf(strArray[2 * i]);
				point.y = Float.valueOf(strArray[2 * i + 1]);

				bdData.listPoints.add(point);
			}
		}
		return bdData;
	}
}
