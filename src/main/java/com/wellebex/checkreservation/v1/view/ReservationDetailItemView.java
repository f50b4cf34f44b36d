/*
 * Card that shows one reservation's details, including the billing fields and a notice that can
 * expand. init inflates check_reservation_detail_item into this vertical LinearLayout and looks up
 * each child view once. It also wires the arrow and the short notice to the expand/collapse toggle
 * in ReservationDetailItemView$1, which uses the static accessors. Most setters write one line as
 * a fixed label followed by the value. setReservationNotice fills both the collapsed and the
 * expanded notice, and setReservationBodyName also hides its row when the value is empty.
 */
package com.wellebex.checkreservation.v1.view;

import android.text.TextUtils;
import com.wellebex.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;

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
		fixHelper.fixfunc(new int[]{3301, 3302, 3303, 3304, 3305, 3306, 3307, 3308, 3309, 3310, 3311, 3312});
	}

	/**
	 * These accessors give the click listeners the info container, the arrow and the short notice,
	 * which are private here.
	 */
	static View access$0(ReservationDetailItemView view) {
		return view.reservationHisMornInfoContainer;
	}

	static ImageView access$2(ReservationDetailItemView view) {
		return view.reservationDetailInfoMore;
	}

	static TextView access$1(ReservationDetailItemView view) {
		return view.reservationHisNotice;
	}

	/**
	 * Both constructors run init, so a card built in code or from XML has its views ready before
	 * any setter is called.
	 */
	public ReservationDetailItemView(Context context) {
		super(context);
		init();
	}

	public ReservationDetailItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setOrientation(VERTICAL);
		// Converts 12dp to pixels, for example 12 × 2.0 = 24px. The cast drops any fraction.
		int pad = (int) (getResources().getDisplayMetrics().density * 12);
		setPadding(pad, pad, pad, pad);
		// Inflating with this as root attaches the layout's children here. Every findViewById
		// below must come after this call.
		inflate(getContext(), R.layout.check_reservation_detail_item, this);
		reservationHisRegNo = (TextView) findViewById(R.id.reservationHisRegNo);
		reservationHisCheckStatus = (TextView) findViewById(R.id.reservationHisCheckStatus);
		reservationHisRegTime = (TextView) findViewById(R.id.reservationHisRegTime);
		reservationHisCheckPlace = (TextView) findViewById(R.id.reservationHisCheckPlace);
		reservationHisNotice = (TextView) findViewById(R.id.reservationHisNotice);
		reservationDetailProjectName = (TextView) findViewById(R.id.reservationDetailProjectName);
		reservationHisBillNo = (TextView) findViewById(R.id.reservationHisBillNo);
		reservationHisBillDate = (TextView) findViewById(R.id.reservationHisBillDate);
		reservationHisBillDoc = (TextView) findViewById(R.id.reservationHisBillDoc);
		reservationHisBillSect = (TextView) findViewById(R.id.reservationHisBillSect);
		reservationHisBodyPart = (TextView) findViewById(R.id.reservationHisBodyPart);
		reservationHisNoticeDetail = (TextView) findViewById(R.id.reservationHisNoticeDetail);
		reservationDetailInfoMore = (ImageView) findViewById(R.id.reservationDetailInfoMore);
		reservationDetailCancelBtn = findViewById(R.id.reservationDetailCancelBtn);
		reservationHisBodyPartContainer = findViewById(R.id.reservationHisBodyPartContainer);
		reservationHisMornInfoContainer = findViewById(R.id.reservationHisMornInfoContainer);
		// The arrow holds the toggle, and the short notice forwards its clicks to the arrow.
		reservationDetailInfoMore.setOnClickListener(new ReservationDetailItemView$1(this));
		reservationHisNotice.setOnClickListener(new ReservationDetailItemView$2(this));
	}

	/**
	 * 设置预约单号
	 *
	 * @param noteNo 预约单号
	 */
	public void setReservationNo(CharSequence noteNo) {
		// String concatenation turns a null value into the text null after the label.
		reservationHisRegNo.setText("预约单号：" + noteNo);
	}

	/**
	 * 设置预约状态
	 *
	 * @param status 预约状态
	 */
	public void setReservationStatus(CharSequence status, Integer color) {
		reservationHisCheckStatus.setText("预约状态：" + status);
		// A null color keeps the current text color. Otherwise the value is applied as a color
		// int, not as a resource id.
		if (color != null) {
			reservationHisCheckStatus.setTextColor(color);
		}
	}

	/**
	 * 设置预约日期
	 */
	public void setReservationDate(CharSequence date) {
		reservationHisRegTime.setText("检查时间：" + date);
	}

	/**
	 * 设置预约地点
	 */
	public void setReservationCheckPlace(CharSequence place) {
		reservationHisCheckPlace.setText("检查地点：" + place);
	}

	/**
	 * 设置预约注意事项
	 */
	public void setReservationNotice(CharSequence notice) {
		// The collapsed line and the full detail get the same text; after the toggle, only their
		// visibility differs.
		reservationHisNotice.setText("注意事项：" + notice);
		reservationHisNoticeDetail.setText("注意事项：" + notice);
	}

	/**
	 * 设置预约项目名称
	 */
	public void setReservationProjectName(CharSequence name) {
		// Unlike the other setters, this one adds no label.
		reservationDetailProjectName.setText(name);
	}

	/**
	 * 设置预约单号
	 */
	public void setReservationBillNo(CharSequence no) {
		reservationHisBillNo.setText("开单号：" + no);
	}

	/**
	 * 设置体检日期
	 */
	public void setReservationBillDate(CharSequence date) {
		reservationHisBillDate.setText("开单时间：" + date);
	}

	/**
	 * 设置签约医生
	 */
	public void setReservationBillDoc(CharSequence doc) {
		reservationHisBillDoc.setText("开单医生：" + doc);
	}

	/**
	 * 设置所属科室
	 */
	public void setReservationBillSect(CharSequence sect) {
		reservationHisBillSect.setText("开单科室：" + sect);
	}

	/**
	 * 设置身体部位
	 */
	public void setReservationBodyName(CharSequence body) {
		// Empty or null body text hides the whole row. The label is still written, so a null ends
		// up as the text null inside the hidden row.
		reservationHisBodyPartContainer.setVisibility(TextUtils.isEmpty(body) ? GONE : VISIBLE);
		reservationHisBodyPart.setText("检查部位：" + body);
	}


}
