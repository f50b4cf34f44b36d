/*
 * Vertical list of selectable schedule slots for a group of check item ids. setReservationSchs
 * replaces the rows with one TextView per slot and marks full slots as disabled and grey. Each row
 * gets a ReservationSchItemView$1, which records the tapped slot in reservationSchItem and
 * highlights it. getReservatiuonSchEntity pairs the chosen slot's schId with the ids given to
 * setItemIds and returns null until a slot is picked.
 */
package com.wellebex.checkreservation.v1.view;

import com.wellebex.R;
import android.widget.TextView;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ali.fixHelper;
import com.wellebex.checkreservation.v1.entity.local.CheckReservationSchItem;
import com.wellebex.netbus.v1.response.checkreservation.CheckReservationSchedulingItemRes;

import java.util.List;

public class ReservationSchItemView extends LinearLayout {
    /** 预约排班信息 */
    private CheckReservationSchedulingItemRes reservationSchItem;
    /** 预约项目 */
    private LinearLayout reservationSchContainer;

    /**
     * The list is kept as given, and getReservatiuonSchEntity later packs it with the chosen
     * schedule id.
     */
    public void setItemIds(List<Long> itemIds) {
        this.itemIds = itemIds;
    }

    /**
     * 当前预约检查Id下可选的项目
     */
    private List<Long> itemIds;

    // 运行时还原以下 native 方法
    static {
        fixHelper.fixfunc(new int[]{1079, 1080, 1081});
    }

    /**
     * These accessors let ReservationSchItemView$1 read and set the selection held in the private
     * field.
     */
    static CheckReservationSchedulingItemRes access$0(ReservationSchItemView view) {
        return view.reservationSchItem;
    }

    static void access$1(ReservationSchItemView view, CheckReservationSchedulingItemRes reservationSchItem) {
        view.reservationSchItem = reservationSchItem;
    }

    public ReservationSchItemView(Context context) {
        super(context);
        init();
    }

    public ReservationSchItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        // The container is this view itself, so the rows are direct children that the click
        // handler can scan with getChildAt.
        reservationSchContainer = this;
    }

    /**
     * 设置排班相关信息
     */
    public void setReservationSchs(List<CheckReservationSchedulingItemRes> items) {
        // Rebuilding also drops any earlier selection, so after a refresh the user has to pick
        // again.
        reservationSchContainer.removeAllViews();
        reservationSchItem = null;
        // A null list leaves the view empty with nothing selected.
        if (items == null) {
            return;
        }
        int pad = (int) (getResources().getDisplayMetrics().density * 12);
        for (CheckReservationSchedulingItemRes item : items) {
            TextView row = new TextView(getContext());
            row.setPadding(pad, pad, pad, pad);
            // A null or non-positive remaining count means full. For example, remainNo 0 shows 已约满
            // and remainNo 3 shows 余3.
            boolean full = item.getRemainNo() == null || item.getRemainNo() <= 0;
            row.setText(item.getSchDate() + " " + item.getCheckStartTime() + "-" + item.getCheckEndTime() + "  "
                    + item.getCheckAddr() + (full ? "  已约满" : "  余" + item.getRemainNo()));
            row.setEnabled(!full);
            if (full) {
                row.setTextColor(getResources().getColor(R.color.check_sch_full));
            }
            // The click handler reads the item back from this tag as the selection.
            row.setTag(item);
            row.setOnClickListener(new ReservationSchItemView$1(this));
            reservationSchContainer.addView(row);
        }
    }

    /**
     * 获取当前预约实体对象
     */
    public CheckReservationSchItem getReservatiuonSchEntity() {
        // Returns null when nothing is selected; otherwise each call builds a new entity from
        // itemIds and the slot's schId.
        return reservationSchItem == null ? null : new CheckReservationSchItem(itemIds, reservationSchItem.getSchId());
    }

}
