/*
 * Builds the row views for the customer-service phone list that UserForgetSecurityActivity shows.
 * The creator returns a new holder for every position, and each holder makes one padded TextView
 * and writes the phone type and number into it.
 */
package com.wellebex.user.v1.activity;

import com.ali.fixHelper;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.netbus.v1.response.menu.CallPhoneMsgRes;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

class CallPhoneViewHolderCreator implements ViewHolderCreator<CallPhoneMsgRes>{

    static {
        fixHelper.fixfunc(new int[]{8911, 1});
    }

    final CallPhoneListRequestListener listener;

    /** 一行：电话类型与号码 */
    static class CallPhoneViewHolder extends ViewHolderBase<CallPhoneMsgRes> {
        /**
         * Set in createView and read in showData, so createView must run on a holder before
         * showData.
         */
        private TextView text;

        @Override
        public View createView(LayoutInflater layoutInflater) {
            text = new TextView(layoutInflater.getContext());
            // setPadding takes pixels, so every side gets 16 px whatever the screen density.
            text.setPadding(16, 16, 16, 16);
            return text;
        }

        @Override
        public void showData(int position, CallPhoneMsgRes itemData, View convertView) {
            // Type and number are joined by two spaces: type T with number N shows "T  N".
            text.setText(itemData.getPhoneType() + "  " + itemData.getPhoneNum());
        }
    }

    CallPhoneViewHolderCreator(CallPhoneListRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolderBase<CallPhoneMsgRes> createViewHolder(int position) {
        return new CallPhoneViewHolder();
    }
}
