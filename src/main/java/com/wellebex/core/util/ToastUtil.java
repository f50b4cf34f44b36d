/*
 * Short toasts for failures and messages.
 */
package com.wellebex.core.util;

import android.content.Context;
import android.widget.Toast;

import com.wellebex.R;
import com.wellebex.core.app.Ioc;

public class ToastUtil {

    public static void showFail(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showFail(Context context) {
        showFail(context, context.getString(R.string.wellebex_base_load_fail));
    }

    public static void showMessage(int textRes) {
        // Uses the Application from Ioc, so it needs no Activity but requires Ioc.init to have
        // run.
        Toast.makeText(Ioc.getIoc().getApplication(), textRes, Toast.LENGTH_SHORT).show();
    }
}
