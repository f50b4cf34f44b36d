/*
 * Callback through which a pending-payment row reports the entry that was clicked.
 */
package com.wellebex.selfpay.v1.listener;

import com.wellebex.netbus.v1.response.selfpay.SelfpayPendingRes;

public interface ISelfPayPendingItemListener {
    void onClickItem(SelfpayPendingRes item);
}
