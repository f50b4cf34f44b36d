/*
 * Maps a payment channel code from a recharge record to a display label. The code is compared
 * against each PayChannel constant in turn, and the matching string resource is read through the
 * application held by Ioc. A code that matches no channel, including null, falls through to an
 * empty string.
 */
package com.wellebex.cardrecharge.v1.config;

import com.wellebex.R;
import com.wellebex.core.app.Ioc;
import com.wellebex.netbus.v1.request.PayRequestManager.PayChannel;

/**
 * 支付方式
 */
public class RechargePayByConfig {
    /**
     * 支付方式
     * @param payBy 支付方式的code
     */
    public static String getPayBy(String payBy){
        // The empty default is what callers get for unknown codes, and it goes straight into a
        // TextView.
        String result = "";
        if(PayChannel.AliPay.getCode().equals(payBy)){
            result = getString(R.string.wellebex_pay_alipay_label);
        }else if(PayChannel.WeChat.getCode().equals(payBy)){
            result = getString(R.string.wellebex_pay_weixin_label);
        }else if(PayChannel.YunAliPay.getCode().equals(payBy)){
            result = getString(R.string.wellebex_pay_yunrong_alipay_label);
        }else if(PayChannel.YunWeChat.getCode().equals(payBy)){
            result = getString(R.string.wellebex_pay_yunrong_weixin_label);
        }else if(PayChannel.YunBank.getCode().equals(payBy)){
            result = getString(R.string.wellebex_pay_yunrong_bank_label);
        }else if(PayChannel.MoLian.getCode().equals(payBy)){
            result = getString(R.string.wellebex_pay_molian_label);
        }else if(PayChannel.HealthPay.getCode().equals(payBy)){
            result = getString(R.string.wellebex_pay_health_label);
        }else if(PayChannel.WeChatWindow.getCode().equals(payBy)){
            result = getString(R.string.wellebex_pay_window_weixin_label);
        }else if(PayChannel.AliPayWindow.getCode().equals(payBy)){
            result = getString(R.string.wellebex_pay_window_alipay_label);
        }
        return result;
    }


    /**
     * Resolves a string resource through the application from Ioc. Any exception is swallowed and
     * null is returned, so getPayBy can give null even for a known channel.
     */
    private static String getString(int id){
        String result = null;
        try {
            result = Ioc.getIoc().getApplication()
                    .getString(id);
        } catch (Exception e) {
        }
        return result;
    }
}
