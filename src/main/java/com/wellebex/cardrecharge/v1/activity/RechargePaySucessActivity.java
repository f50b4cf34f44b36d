/*
 * Confirmation screen after a recharge. It reads the card name, card number, order id, formatted
 * fee and channel name from the intent as strings, stamps the current time, and fills six text
 * views. The toolbar menu's home item closes the screen.
 */
package com.wellebex.cardrecharge.v1.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.wigdet.notice.CustomNoticeView;
import com.wellebex.cardrecharge.R;
import com.wellebex.pay.v1.constants.PayConstant;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * @desc 充值支付成功界面
 */

public class RechargePaySucessActivity extends WellebexBaseActivity {

    @InjectView private Toolbar wellebexToolBar;
    @InjectView private CustomNoticeView wellebexNoticeView;

    @InjectView private TextView rechargeTvTime, rechargeTvCost, rechargeTvOrder, rechargeTvMethod
            , rechargeTvCardNum, rechargeTvCardType;
    private String cardName, payOrder, payCost, payTime, cardNum,payWay;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_pay_success;
    }

    @Override
    protected void initLayout() {
        wellebexToolBar.inflateMenu(R.menu.recharge_menu_success);
        wellebexToolBar.setOnMenuItemClickListener(OnMenuItemClickListener);

        // getBundledata fails only on a missing intent, after calling finish. Missing extras
        // simply leave null text in the views.
        if (!getBundledata()) return;
        initViewData();
    }

    private void initViewData() {
        rechargeTvTime.setText(payTime);
        rechargeTvCost.setText(payCost);
        rechargeTvOrder.setText(payOrder);
        rechargeTvMethod.setText(payWay);
        rechargeTvCardNum.setText(cardNum);
        rechargeTvCardType.setText(cardName);
    }

    private boolean getBundledata() {

        Intent intent = getIntent();
        if(intent == null) {
            finish();
            return false;
        }


        cardName = intent.getStringExtra(PayConstant.BUNDLE_CARD_NAME);
        cardNum = intent.getStringExtra(PayConstant.BUNDLE_PATIENT_CARD);
        payOrder = intent.getStringExtra(PayConstant.BUNDLE_ORDER_ID);
        payCost = intent.getStringExtra(PayConstant.BUNDLE_ORDER_FEE);
        payWay = intent.getStringExtra(PayConstant.BUNDLE_PAY_CHANNEL_NAME);
        payTime = "";
        // Below this SDK level payTime stays an empty string.
        if (android.os.Build.VERSION.SDK_INT > 7) {
            // The time is 14 digits with no separators, in GMT+8 whatever the device zone. For
            // example, 2:05:09 pm ends in 140509.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
            payTime = sdf.format(new Date());
        }

        return true;
    }

    /**
     * Every menu click is reported as handled by returning true, including items other than home.
     */
    private Toolbar.OnMenuItemClickListener OnMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            switch (menuItem.getItemId()) {
                case R.id.menu_menu_home:
                    finish();
                    break;

            }
            return true;
        }
    };
}
