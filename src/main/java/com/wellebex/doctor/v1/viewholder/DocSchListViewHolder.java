package com.wellebex.doctor.v1.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.view.RoundCornerButton;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.doctor.v1.listener.ISelectDocSchListener;
import com.wellebex.netbus.v1.response.schedule.ScheduleListRes;

/**
 * 预约挂号-医生排班
 */
public class DocSchListViewHolder extends ViewHolderBase {

    private TextView docSchDateView;
    private TextView docSchTypeView;
    private TextView docSchCostView;
    private RoundCornerButton docSchOrderView;

    private ISelectDocSchListener mListener;

    static {
        fixHelper.fixfunc(new int[]{4237, 4238, 4239, 4240, 4241, 4242});
    }

    /**
     * Gives the inner click listener access to the private selection listener.
     */
    static ISelectDocSchListener access$1(DocSchListViewHolder holder) {
        return holder.mListener;
    }

    /**
     * The listener is kept for the holder's whole life. It receives every click on this holder's
     * rows.
     */
    public DocSchListViewHolder(ISelectDocSchListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public native View createView(LayoutInflater inflater);

    /**
     * Untyped adapter entry point. The ScheduleListRes overload below does the row binding.
     */
    @Override
    public native void showData(int position, Object itemData, View convertView);

    private native String getResString(int resId);

    private native String getResString(int resId, Object... args);

    private native int getResColor(int resId);

    public native void showData(int position, ScheduleListRes itemData, View convertView);

    /**
     * Keeps the row's item and date text at the moment of binding. This makes a click report the
     * row it was bound to.
     */
    private class DocSchItemClickListener extends OnClickEffectiveListener {
        private ScheduleListRes itemData;
        private String dateInfo;

        static {
            fixHelper.fixfunc(new int[]{5468, 1});
        }

        @Override
        public native void onClickEffective(View view);

        public DocSchItemClickListener(ScheduleListRes itemData, String dateInfo) {
            this.itemData = itemData;
            this.dateInfo = dateInfo;
        }
    }
}
