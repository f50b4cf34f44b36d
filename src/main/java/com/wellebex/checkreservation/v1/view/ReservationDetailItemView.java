package com.wellebex.checkreservation.v1.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;

/**
 * Detail card for one reservation. Both constructors run init, so every field is set up the same
 * way whether the view is built in code or inflated from XML.
 */
public class ReservationDetailItemView extends LinearLayout {
	/** 预约信息详情中预约单号 */
	private TextView reservationHisRegNo;
	/** 预约信息详情中预约状态 */
	private TextView reservationHisCheckStatus;
	/** 预约信息详情中预约时间 */
	private TextView reservationHisRegTime;
	/** 预约信息详情中预约地点 */
	private TextView reservationHisCheckPlace;
	/** 预约信息详情中注意事项 */
	private TextView reservationHisNotice;
	/** 预约信息详情中项目名称 */
	private TextView reservationDetailProjectName;
	/** 预约信息详情项目信息点击展开查看更多 */
	private ImageView reservationDetailInfoMore;
	/** 预约信息详情取消预约按钮 */
	private View reservationDetailCancelBtn;
	/** 预约信息详情体检者信息中预约单号 */
	private TextView reservationHisBillNo;
	/** 预约信息详情体检者信息中体检日期 */
	private TextView reservationHisBillDate;
	/** 预约信息详情体检者信息中签约医生 */
	private TextView reservationHisBillDoc;
	/** 预约信息详情体检者信息中所属科室 */
	private TextView reservationHisBillSect;
	/** 预约信息详情体检者身体部位 */
	private TextView reservationHisBodyPart;
	/** 预约信息详情体检者身体部位容器 */
	private View reservationHisBodyPartContainer;
	/** 预约信息详情注意事项容器 */
	private View reservationHisMornInfoContainer;
	/** 预约信息详情注意事项 */
	private TextView reservationHisNoticeDetail;

	// 运行时还原以下 native 方法
	static {
		// Binds the twelve native methods, init and the setters, before any constructor can call
		// init.
		fixHelper.fixfunc(new int[]{3301, 3302, 3303, 3304, 3305, 3306, 3307, 3308, 3309, 3310, 3311, 3312});
	}

	/**
	 * Lets the click listeners reach the notice container to show or hide it.
	 */
	static View access$0(ReservationDetailItemView view) {
		return view.reservationHisMornInfoContainer;
	}

	/**
	 * Lets the click listeners reach the more-info arrow so they can update it when the notice is
	 * expanded or collapsed.
	 */
	static ImageView access$2(ReservationDetailItemView view) {
		return view.reservationDetailInfoMore;
	}

	static TextView access$1(ReservationDetailItemView view) {
		return view.reservationHisNotice;
	}

	/**
	 * Must call init after super, because init belongs to a native body bound in the static block.
	 */
	public ReservationDetailItemView(Context context) {
		super(context);
		init();
	}

	public ReservationDetailItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private native void init();

	/**
	 * 设置预约单号
	 *
	 * @param noteNo 预约单号
	 */
	public native void setReservationNo(CharSequence noteNo);

	/**
	 * 设置预约状态
	 *
	 * @param status 预约状态
	 */
	public native void setReservationStatus(CharSequence status, Integer color);

	/**
	 * 设置预约日期
	 */
	public native void setReservationDate(CharSequence date);

	/**
	 * 设置预约地点
	 */
	public native void setReservationCheckPlace(CharSequence place);

	/**
	 * 设置预约注意事项
	 */
	public native void setReservationNotice(CharSequence notice);

	/**
	 * 设置预约项目名称
	 */
	public native void setReservationProjectName(CharSequence name);

	/**
	 * 设置预约单号
	 */
	public native void setReservationBillNo(CharSequence no);

	/**
	 * 设置体检日期
	 */
	public native void setReservationBillDate(CharSequence date);

	/**
	 * 设置签约医生
	 */
	public native void setReservationBillDoc(CharSequence doc);

	/**
	 * 设置所属科室
	 */
	public native void setReservationBillSect(CharSequence sect);

	/**
	 * 设置身体部位
	 */
	public native void setReservationBodyName(CharSequence body);


}
