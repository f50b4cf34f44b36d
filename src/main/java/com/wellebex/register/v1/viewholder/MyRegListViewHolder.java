/*
 * Binds one registration record into a recycled list row. The row shows the patient name with the
 * card tail, status, visit, doctor and fee lines, a pay-deadline countdown, and up to three
 * buttons whose visibility depends on status and hospital id. createView must run before showData,
 * which relies on the views it finds. Each showData call sets the text or visibility of every
 * section, so a recycled row keeps nothing from its previous item. Countdown ticks are handled by
 * MyRegCountDownListener through the static accessors here. OrderStatusConfig receives the buttons
 * once their visibility is settled.
 */
package com.wellebex.register.v1.viewholder;

import com.wellebex.register.v1.config.OrderStatusConfig;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.v1.response.register.RegisterListRes;
import com.wellebex.register.R;
import com.wellebex.register.v1.enums.MyRegisterEnum;
import com.wellebex.register.v1.model.RegisterModel;
import com.wellebex.register.v1.util.RegisterUtils;
import com.wellebex.ui.textview.CustomTimerTextView;

/**
 * 我的挂号ViewHolder
 */

public class MyRegListViewHolder extends ViewHolderBase<RegisterListRes> {

    /**
     * Used for string resources and passed on to OrderStatusConfig.
     */
    private WellebexBaseActivity mContext;
    private TextView myRegTvStatus;
    private TextView myRegTvPatName;
    private TextView myRegTvDocInfo;
    private TextView myRegTvRegInfo;
    private TextView myRegTvCost;
    private CustomTimerTextView myRegTvPayInfo;

    private View myRegBtnContainer;
    private TextView myRegBtn1;
    private TextView myRegBtn2;
    private TextView myRegBtn3;

    public MyRegListViewHolder(WellebexBaseActivity baseActivity) {
        super();
        this.mContext = baseActivity;
    }

    /**
     * These package-level static accessors let MyRegCountDownListener reach this row's private
     * views and its formatter.
     */
    static CustomTimerTextView getPayInfoView(MyRegListViewHolder holder) {
        return holder.myRegTvPayInfo;
    }

    static View getBtnContainer(MyRegListViewHolder holder) {
        return holder.myRegBtnContainer;
    }

    static String formatCountDown(MyRegListViewHolder holder, long millis) {
        return holder.convertCountDown(millis);
    }

    @Override
    public View createView(LayoutInflater layoutInflater) {
        // Inflated without a parent, so the layout_* attributes on the XML root are not applied.
        View view = layoutInflater.inflate(R.layout.reg_my_reg_item, null);
        myRegTvStatus = (TextView) view.findViewById(R.id.tv_my_reg_status);
        myRegTvPatName = (TextView) view.findViewById(R.id.tv_my_reg_title);
        myRegTvDocInfo = (TextView) view.findViewById(R.id.tv_my_reg_doctor_info);
        myRegTvRegInfo = (TextView) view.findViewById(R.id.tv_my_reg_pat_info);
        myRegTvCost = (TextView) view.findViewById(R.id.tv_my_reg_cost);
        myRegTvPayInfo = (CustomTimerTextView) view.findViewById(R.id.tv_my_reg_pay_end_time);

        myRegBtnContainer = view.findViewById(R.id.ll_my_reg_btn_container);
        myRegBtn1 = (TextView) view.findViewById(R.id.btn_my_reg_bt1);
        myRegBtn2 = (TextView) view.findViewById(R.id.btn_my_reg_bt2);
        myRegBtn3 = (TextView) view.findViewById(R.id.btn_my_reg_bt3);
        return view;
    }

    @Override
    public void showData(final int position, final RegisterListRes itemData, final View view) {
        // A null item returns before any view is touched, so the row keeps the previous item's
        // content.
        if (itemData == null) {
            return;
        }
        //  患者姓名和卡号
        StringBuilder buffer = new StringBuilder().append(itemData.getPatientName());
        // A card number longer than four characters shows only its last four in parentheses:
        // "Name" with "6222021234" gives "Name(1234)". A shorter card number is appended bare,
        // giving "Name12". A null patient name is appended as the text "null".
        if (!TextUtils.isEmpty(itemData.getCardNumber())) {
            if (itemData.getCardNumber().length() > 4) {
                buffer.append("(").append(itemData.getCardNumber().substring(itemData.getCardNumber().length() - 4)).append(")");
            } else {
                buffer.append((itemData.getCardNumber()));
            }
        }
        // Status text and visibility are set in every case, as is the colour below.
        myRegTvStatus.setVisibility(View.VISIBLE);
        myRegTvStatus.setText(itemData.getStatusTypeDesc());
        //设置字体颜色
        myRegTvStatus.setTextColor(RegisterUtils.getRegStatusColor(itemData, view.getContext()));

        myRegTvPatName.setText(buffer.toString());

        //挂号信息
        buffer.setLength(0);
        // The visit line is time, then a space and the section name, then the weekday on a new
        // line: time T, section S and week W give "T S\nW". A missing time leaves a leading space.
        if (!TextUtils.isEmpty(itemData.getTime())) {
            buffer.append(itemData.getTime());
        }
        if (!TextUtils.isEmpty(itemData.getSectionName())) {
            buffer.append(" ").append(itemData.getSectionName());
        }
        if (!TextUtils.isEmpty(itemData.getWeek())) {
            buffer.append("\n").append(itemData.getWeek());
        }
        // An empty buffer means all three parts were blank, so the line is hidden rather than left
        // showing text from a recycled item.
        if (buffer.length() > 0) {
            myRegTvRegInfo.setText(buffer.toString());
            myRegTvRegInfo.setVisibility(View.VISIBLE);
        } else {
            myRegTvRegInfo.setVisibility(View.GONE);
        }

        //医生信息
        buffer.setLength(0);
        if (!TextUtils.isEmpty(itemData.getDeptName())) {
            buffer.append(itemData.getDeptName());
        }
        // Department and doctor are joined by two spaces; either can be missing on its own.
        if (!TextUtils.isEmpty(itemData.getDoctorName())) {
            buffer.append("  ").append(itemData.getDoctorName());
        }
        if (buffer.length() > 0) {
            myRegTvDocInfo.setText(buffer.toString());
            myRegTvDocInfo.setVisibility(View.VISIBLE);
        } else {
            myRegTvDocInfo.setVisibility(View.GONE);
        }

        // 费用信息
        buffer.setLength(0);
        // The fee is prefixed with a string resource, and the whole line is hidden when FBFeeTotal
        // is empty.
        if (!TextUtils.isEmpty(itemData.getFBFeeTotal())) {
            buffer.append(mContext.getString(R.string.wellebex_pay_RMB)).append(itemData.getFBFeeTotal());
        }
        if (buffer.length() > 0) {
            myRegTvCost.setText(buffer.toString());
            myRegTvCost.setVisibility(View.VISIBLE);
        } else {
            myRegTvCost.setVisibility(View.GONE);
        }
        //待缴费显示缴费失效时间
        if (MyRegisterEnum.REG_NOT_PAY.equals(itemData.getStatus()) && (!TextUtils.isEmpty(itemData.getPayEndTime()))) {
            // A new listener on each bind ties the ticks to this holder's current views.
            myRegTvPayInfo.setListener(new MyRegCountDownListener(this, itemData));
            //缴费截止时间
            long payEndTime = itemData.getPayEndTimeLong();
            // The remaining time is the deadline minus now. A deadline 90,000 ms ahead starts at
            // "1分30秒"; a deadline already past gives a value at or below zero, which the listener
            // treats as expired.
            myRegTvPayInfo.setTimes(payEndTime - System.currentTimeMillis());
            myRegTvPayInfo.setVisibility(View.VISIBLE);
            myRegTvPayInfo.beginRun();
        } else {
            // The timer is stopped so that a timer left running by the row's previous item stops
            // updating this row.
            myRegTvPayInfo.setVisibility(View.GONE);
            myRegTvPayInfo.stopRun();
        }
        //根据挂号状态显示按钮
        int status = itemData.getStatus();
        //待缴费,已挂号显示取消按钮
        if (MyRegisterEnum.REG_NOT_PAY.equals(status) || MyRegisterEnum.REG_DONE.equals(status)) {
            myRegBtnContainer.setVisibility(View.VISIBLE);
            myRegBtn1.setVisibility(View.VISIBLE);
            myRegBtn1.setText(mContext.getString(R.string.register_binding_view_cancle));
        } else {
            // This can hide the container, but the later blocks show it again whenever button 2 or
            // button 3 becomes visible, so their order matters.
            myRegBtn1.setVisibility(View.GONE);
            myRegBtnContainer.setVisibility(View.GONE);
        }
        //待缴费显示继续缴费
        if (MyRegisterEnum.REG_NOT_PAY.equals(status)) {
            // For an unpaid record, button 2 continues payment; when RegisterUtils.isHisPay() is
            // true its label switches to reg_my_reg_status_toHospitalPay.
            myRegBtnContainer.setVisibility(View.VISIBLE);
            myRegBtn2.setVisibility(View.VISIBLE);
            myRegBtn2.setText(mContext.getString(R.string.reg_my_reg_pay_continue));

            if (RegisterUtils.isHisPay()) {
                myRegBtn2.setText(R.string.reg_my_reg_status_toHospitalPay);
            }


        } else if (RegisterUtils.isLtkHosId(RegisterUtils.getHospitalId()) &&
                MyRegisterEnum.REG_DONE.equals(itemData.getStatus())) {
            //部分医院已挂号时显示查看缴费状态
            myRegBtnContainer.setVisibility(View.VISIBLE);
            myRegBtn2.setVisibility(View.VISIBLE);
            myRegBtn2.setText("查看缴费状态");
        } else {
            //其他不显示
            myRegBtn2.setVisibility(View.GONE);
        }
        //只有待诊和已挂号可以显示签到和二维码
        if (MyRegisterEnum.REG_WAITING_VISIT.equals(status) || MyRegisterEnum.REG_DONE.equals(status)) {
            myRegBtnContainer.setVisibility(View.VISIBLE);
            myRegBtn3.setVisibility(View.VISIBLE);
            // A waiting-visit record gets the check-in label and, where isLtkHosId matches, loses
            // the cancel button that the first block showed. A registered record gets the QR-code
            // label.
            if (MyRegisterEnum.REG_WAITING_VISIT.equals(status)) {
                myRegBtn3.setText(mContext.getString(R.string.reg_my_reg_auto_check));
                if (RegisterUtils.isLtkHosId(RegisterUtils.getHospitalId())) {
                    myRegBtn1.setVisibility(View.GONE);
                }
            } else {
                myRegBtn3.setText(mContext.getString(R.string.reg_result_create_qr_code));
            }
        } else {
            myRegBtn3.setVisibility(View.GONE);
        }
        // 部分医院没有退号功能接口，不显示取消按钮
        if (RegisterModel.isHosId(RegisterUtils.getHospitalId(), "qcyy", "csxrmyy")) {
            // For these hospital ids the cancel button is always hidden, and the container stays
            // visible only while button 2 or 3 is visible. This has to come after the blocks
            // above, which may have shown the container.
            myRegBtn1.setVisibility(View.GONE);
            myRegBtnContainer.setVisibility(myRegBtn2.getVisibility() != View.VISIBLE
                    && myRegBtn3.getVisibility() != View.VISIBLE ?
                    View.GONE : View.VISIBLE);
        }
        if (RegisterModel.isHosId(RegisterUtils.getHospitalId(), "njdyyy") &&
                MyRegisterEnum.REG_DONE.equals(status)) {
            // For this hospital a registered record also loses the cancel button; the container
            // keeps whatever visibility was set above.
            myRegBtn1.setVisibility(View.GONE);
        }
        // 按钮的操作由 OrderStatusConfig 按状态处理
        OrderStatusConfig config = new OrderStatusConfig(itemData);
        config.setContext(mContext);
        config.setViews(myRegBtn1, myRegBtn2, myRegBtn3, myRegBtnContainer, myRegTvStatus);
        config.doOperation();

    }

    /**
     * Formats the remaining milliseconds with Chinese unit suffixes. The hour part appears only
     * above 3600 seconds and the minute part only above 60 seconds. For example, 3,725,000 ms is
     * 3725 s, which gives "1时2分5秒", and 45,000 ms gives "45秒".
     */
    private String convertCountDown(long millis) {
        StringBuilder buffer = new StringBuilder();
        // Integer division drops the sub-second remainder, so 1999 ms shows as 1 second.
        long totalSeconds = millis / 1000;
        long hours = 0;
        long minutes = 0;
        long seconds = 0;

        if (totalSeconds > 3600) {
            hours = totalSeconds / 3600;
            buffer.append(hours).append("时");
        }

        if (totalSeconds > 60) {
            if (hours > 0) {
                minutes = (totalSeconds % 3600) / 60;
            } else {
                minutes = totalSeconds / 60;
            }
            buffer.append(minutes).append("分");
        }

        if (totalSeconds > 60) {
            seconds = (totalSeconds % 60);
        } else {
            seconds = totalSeconds;
        }
        buffer.append(seconds).append("秒");

        return buffer.toString();
    }
}
