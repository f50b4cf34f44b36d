/*
 * Shows a short toast through the application context, so no activity is needed.
 */
package com.wellebex.patient.v1.activity;

import android.widget.Toast;

import com.wellebex.core.app.Ioc;

class WellebexToast {
    static void show(CharSequence text) {
        Toast.makeText(Ioc.getIoc().getApplication(), text, Toast.LENGTH_SHORT).show();
    }
}
