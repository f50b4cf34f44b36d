/*
 * Header placed above each slot list, showing a check item's name, body part and notice, with an
 * arrow that expands the notice. init inflates check_sch_section_view into this vertical
 * LinearLayout, looks up its parts and attaches ReservationSchSectionView$1. That listener reads
 * and flips isNoticeSingle through the static accessors to switch the notice between one line and
 * full length. The three setters only write text.
 */
package com.wellebex.checkreservation.v1.view;

import com.wellebex.R;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;

public class ReservationSchSectionView extends LinearLayout {
    /** 检查项目名称 */
    private TextView reservationSchProjectName;
    /** 检查项目身体部位 */
    private TextView reservationSchProjectBody;
    /** 检查项目注意事项 */
    private TextView reservationSchProjectNotice;
    /** 项目详情信息点击更多标识 */
    private ImageView reservationSchInfoMore;
    /** 项目注意事项是否为一行 */
    private boolean isNoticeSingle = true;

    // 运行时还原以下 native 方法
    static {
        fixHelper.fixfunc(new int[]{9738, 9739, 9740, 9741});
    }

    /**
     * These accessors give ReservationSchSectionView$1 the private arrow and notice views.
     */
    static ImageView access$2(ReservationSchSectionView view) {
        return view.reservationSchInfoMore;
    }

    static TextView access$3(ReservationSchSectionView view) {
        return view.reservationSchProjectNotice;
    }

    public ReservationSchSectionView(Context context) {
        super(context);
        init();
    }

    public ReservationSchSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The toggle reads its state from this flag, not from the TextView, so the initial true
     * assumes the notice starts collapsed.
     */
    static boolean access$0(ReservationSchSectionView view) {
        return view.isNoticeSingle;
    }

    static void access$1(ReservationSchSectionView view, boolean isNoticeSingle) {
        view.isNoticeSingle = isNoticeSingle;
    }

    private void init() {
        setOrientation(VERTICAL);
        // Converts 12dp to pixels, for example 36px at density 3.0. The bottom padding is 0, so
        // nothing from this view separates it from the slot list added after it.
        int pad = (int) (getResources().getDisplayMetrics().density * 12);
        setPadding(pad, pad, pad, 0);
        // Inflating with this as root makes the lookups below find the layout's children.
        inflate(getContext(), R.layout.check_sch_section_view, this);
        reservationSchProjectName = (TextView) findViewById(R.id.reservationSchProjectName);
        reservationSchProjectBody = (TextView) findViewById(R.id.reservationSchProjectBody);
        reservationSchProjectNotice = (TextView) findViewById(R.id.reservationSchProjectNotice);
        reservationSchInfoMore = (ImageView) findViewById(R.id.reservationSchInfoMore);
        reservationSchInfoMore.setOnClickListener(new ReservationSchSectionView$1(this));
    }

    /**
     * 设置检查项目名称
     */
    public void setReservationProjectName(CharSequence name) {
        reservationSchProjectName.setText(name);
    }

    /**
     * 设置身体部位名称
     */
    public void setReservationBodyName(CharSequence bodyName) {
        reservationSchProjectBody.setText(bodyName);
    }

    /**
     * 设置检查注意事项
     */
    public void setReservationNotice(CharSequence notice) {
        // Changing the text leaves the current expanded or collapsed state as it is.
        reservationSchProjectNotice.setText(notice);
    }
}
