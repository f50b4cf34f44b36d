/*
 * Single-wheel dialog for choosing a patient card type from a list the caller supplies. onCreate
 * only inflates the layout and attaches the listeners. The wheel gets its rows when
 * setCardTypeList wraps the list in a TransactCardAdapter. That call must come after onCreate has
 * run, which for a Dialog happens on first show, because before that transactWheelCard is still
 * null. Confirming passes the current card type's name and code to the listener, and either title
 * view dismisses the dialog.
 */
package com.wellebex.transact.v1.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.wellebex.R;
import com.wellebex.netbus.v1.response.patient.PatientCardTypeListRes;
import com.wellebex.transact.v1.adapter.TransactCardAdapter;
import com.wellebex.ui.wheel.AbstractWheel;
import com.wellebex.ui.wheel.OnWheelChangedListener;
import com.wellebex.ui.wheel.OnWheelClickedListener;
import com.wellebex.ui.wheel.OnWheelScrollListener;
import com.wellebex.ui.wheel.WheelVerticalView;
import com.wellebex.ui.wheel.adapters.AbstractWheelTextAdapter;

import java.util.List;

public class TransactCardDialog extends AlertDialog implements View.OnClickListener{

    private WheelVerticalView transactWheelCard;
    private OnCardTypeSelectListener onCardTypeSelectListener;
    /**
     * Holds the list last passed to setCardTypeList, including null.
     */
    private List<PatientCardTypeListRes> patCardTypeList;

    public TransactCardDialog(Context context) {
        super(context, R.style.WellebexStyleAlertDialog);
    }

    public void setOnCardTypeSelectListener(OnCardTypeSelectListener onCardTypeSelectListener) {
        this.onCardTypeSelectListener = onCardTypeSelectListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.wellebex_dialog_transact_card_v1);

        transactWheelCard = (WheelVerticalView) this
                .findViewById(R.id.transactWheelCard);
        this.findViewById(R.id.dialogTvTitleCancel).setOnClickListener(this);
        this.findViewById(R.id.dialogTvTitleNext).setOnClickListener(this);

        // Listeners are attached before any adapter exists. The adapter arrives later through
        // setCardTypeList.
        transactWheelCard.addScrollingListener(wheelScrollListener);
        transactWheelCard.addChangingListener(wheelChangedListener);
        transactWheelCard.addClickingListener(wheelClickListener);
    }

    OnWheelScrollListener wheelScrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(AbstractWheel wheel) {
        }

        @Override
        public void onScrollingFinished(AbstractWheel wheel) {
        }
    };

    OnWheelClickedListener wheelClickListener = new OnWheelClickedListener() {
        @Override
        public void onItemClicked(AbstractWheel wheel, int itemIndex) {
            // Tapping a row makes it the current item, the same as scrolling to it.
            wheel.setCurrentItem(itemIndex);
        }
    };
    OnWheelChangedListener wheelChangedListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
            switch (wheel.getId()) {
                case R.id.transactWheelCard:
                    break;
            }
        }
    };

    private void resetTextView(String aboveKey, AbstractWheelTextAdapter belowTextAdapter) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialogTvTitleCancel:
                break;
            case R.id.dialogTvTitleNext:
                if (onCardTypeSelectListener != null) {
                    // The current item is cast to the response type. A null item skips the
                    // callback, but the dialog still closes below.
                    PatientCardTypeListRes cardType = (PatientCardTypeListRes) transactWheelCard
                            .getCurrentItem();
                    if (cardType != null) {
                        onCardTypeSelectListener.onSelect(cardType.getCardTypeName(),
                                cardType.getCardTypeCode());
                    }
                }
                break;
        }
        // Runs for both title views, after any callback.
        dismiss();
    }

    public void setCardTypeList(List<PatientCardTypeListRes> cardTypeList){
        patCardTypeList = cardTypeList;
        // A null list leaves any earlier adapter in place. An empty list produces an adapter with
        // no rows.
        if(patCardTypeList!=null){
            // Passing a zero-length array makes toArray allocate a new array sized to the list, in
            // list order.
            transactWheelCard.setViewAdapter(new TransactCardAdapter(this
                    .getContext(), patCardTypeList.toArray(new PatientCardTypeListRes[0])));
        }

    }

    public interface OnCardTypeSelectListener {
        /**
         * Gets the chosen type's display name and its code, in that order.
         */
        void onSelect(String cardTypeName,Integer cardTypeCode);
    }
}
