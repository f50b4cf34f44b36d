/*
 * Binds one doctor-schedule row. createView inflates the row and keeps its four views; showData
 * fills in the date and time, the district and address, the fee, and the Order button. When the
 * schedule still has remaining numbers, the button is enabled and a click reports the row's data
 * and date text to the ISelectDocSchListener given at construction. Otherwise the button shows the
 * full text, is disabled and has no listener.
 */
package com.wellebex.doctor.v1.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.doctor.R;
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

    /**
     * Receives the chosen row; if it is null, clicks do nothing.
     */
    private ISelectDocSchListener mListener;

    static {
        fixHelper.fixfunc(new int[]{4237, 4238, 4239, 4240, 4241, 4242});
    }

    static ISelectDocSchListener access$1(DocSchListViewHolder holder) {
        return holder.mListener;
    }

    public DocSchListViewHolder(ISelectDocSchListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.doc_item_sch, null);
        docSchDateView = (TextView) view.findViewById(R.id.docSchDateView);
        docSchTypeView = (TextView) view.findViewById(R.id.docSchTypeView);
        docSchCostView = (TextView) view.findViewById(R.id.docSchCostView);
        docSchOrderView = (RoundCornerButton) view.findViewById(R.id.docSchOrderView);
        return view;
    }

    /**
     * Entry point called by the adapter; itemData must be a ScheduleListRes, or the cast throws
     * ClassCastException.
     */
    @Override
    public void showData(int position, Object itemData, View convertView) {
        showData(position, (ScheduleListRes) itemData, convertView);
    }

    /**
     * These resource helpers use the date view's context, so they work only after createView has
     * run.
     */
    private String getResString(int resId) {
        return docSchDateView.getContext().getString(resId);
    }

    private String getResString(int resId, Object... args) {
        return docSchDateView.getContext().getString(resId, args);
    }

    private int getResColor(int resId) {
        return docSchDateView.getContext().getResources().getColor(resId);
    }

    public void showData(int position, ScheduleListRes itemData, View convertView) {
        // For schedule date D, start S and end E, this gives "D S-E"; the same text is shown and
        // is passed on when the row is chosen.
        String dateInfo = itemData.getSchDate() + " " + itemData.getStartTime() + "-" + itemData.getEndTime();
        docSchDateView.setText(dateInfo);
        docSchTypeView.setText(itemData.getHosDistName() + " " + itemData.getClinicAddr());
        docSchCostView.setText(getResString(R.string.doc_sch_fee, itemData.getRegFee()));
        // A null remainNo counts as no source, the same as zero or a negative value; for example,
        // remainNo 3 enables ordering and 0 shows the full text.
        boolean hasSource = itemData.getRemainNo() != null && itemData.getRemainNo() > 0;
        docSchOrderView.setButtonText(getResString(hasSource ? R.string.doc_sch_order : R.string.doc_sch_full));
        docSchOrderView.setEnabled(hasSource);
        // The fee colour also follows availability.
        docSchCostView.setTextColor(getResColor(hasSource ? R.color.wellebex_base_toolbar_bg : R.color.wellebex_base_empty));
        // Setting the listener to null matters when a row view is reused: a full row must not keep
        // the click listener of an earlier row that had sources.
        docSchOrderView.setOnClickListener(hasSource ? new DocSchItemClickListener(itemData, dateInfo) : null);
    }

    /**
     * Holds one row's data and date text from bind time; when clicked, it reads the outer holder's
     * mListener.
     */
    private class DocSchItemClickListener extends OnClickEffectiveListener {
        private ScheduleListRes itemData;
        private String dateInfo;

        static {
            fixHelper.fixfunc(new int[]{5468, 1});
        }

        @Override
        public void onClickEffective(View view) {
            if (mListener != null) {
                mListener.onSelectDocSch(itemData, dateInfo);
            }
        }

        public DocSchItemClickListener(ScheduleListRes itemData, String dateInfo) {
            this.itemData = itemData;
            this.dateInfo = dateInfo;
        }
    }
}
