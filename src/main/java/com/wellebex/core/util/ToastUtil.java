package com.wellebex.core.util;

import android.content.Context;
import android.widget.Toast;

import com.wellebex.core.app.Ioc;

public class ToastUtil {

    public static void showFail(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(int textRes) {
        Toast.makeText(Ioc.getIoc().getApplication(), textRes, Toast.LENGTH_SHORT).show();
    }
}
