/*
 * One row of the phone list: a padded TextView built in code that shows the type and the number,
 * separated by two spaces.
 */
package com.wellebex.user.v1.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.v1.response.menu.CallPhoneMsgRes;

/**
 * 语音验证码的客服电话一行：类型与号码
 */
class VoiceCallPhoneViewHolder extends ViewHolderBase<CallPhoneMsgRes> {

    private TextView text;

    @Override
    public View createView(LayoutInflater layoutInflater) {
        text = new TextView(layoutInflater.getContext());
        // setPadding takes pixels, so this is 16 px whatever the screen density.
        text.setPadding(16, 16, 16, 16);
        return text;
    }

    @Override
    public void showData(int position, CallPhoneMsgRes itemData, View convertView) {
        // The text is written to the field set in createView, so each holder must own exactly one
        // row view.
        text.setText(itemData.getPhoneType() + "  " + itemData.getPhoneNum());
    }
}
