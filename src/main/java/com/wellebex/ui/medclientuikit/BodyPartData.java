/*
 * A body part on an image: an id, a name and a polygon outline stored as a list of points.
 * fromString builds only the outline from a comma-separated list of numbers read as x,y pairs. Id
 * and name are set through the constructor or setters.
 */
package com.wellebex.ui.medclientuikit;

import android.graphics.PointF;

import com.ali.fixHelper;

import java.util.ArrayList;

public class BodyPartData {
    static{
        fixHelper.fixfunc(new int[]{7163,1});//BodyPartData.java
    }
    private long id;
    private String name;
    private ArrayList<PointF> listPoints;

    public BodyPartData() {
    }

    public BodyPartData(long partId, String partName) {
        id = partId;
        name = partName;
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

    /**
     * Leaves id at 0 and name at null. For example, "1,2,3,4,5" gives the points (1,2) and (3,4),
     * and the unpaired 5 is dropped. Any value that is not a number makes Float.valueOf throw
     * NumberFormatException.
     */
    public static BodyPartData fromString(String strCoords) {
        BodyPartData bdData = new BodyPartData();

        String strArray[] = strCoords.split(",");
        if (strArray == null || strArray.length == 0) {
            bdData = null;
        } else {
            if (bdData.listPoints == null) {
                bdData.listPoints = new ArrayList<PointF>();
            } else {
                bdData.listPoints.clear();
            }
            // Integer division gives the number of complete pairs, so an odd trailing value is
            // skipped.
            for (int i=0; i<strArray.length/2; i++) {
                PointF onePoint = new PointF();
                onePoint.x = Float.valueOf(strArray[i*2]);
                onePoint.y = Float.valueOf(strArray[i*2+1]);
                bdData.listPoints.add(onePoint);
            }
        }

        return bdData;
    }

    @Override
    public String toString() {
        // The name and the list's own toString are joined with no separator between them.
        return id + ":" + name + listPoints;
    }
}
