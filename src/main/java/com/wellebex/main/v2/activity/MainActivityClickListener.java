/*
 * Advances the guide overlay one image per tap and removes it after the last one, recording that
 * it was seen.
 */
package com.wellebex.main.v2.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ali.fixHelper;

class MainActivityClickListener implements View.OnClickListener {
    final MainActivity activity;

    static {
        fixHelper.fixfunc(new int[]{8683, 1});
    }

    MainActivityClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int next = MainActivity.access$1(activity);
        // Example with 3 images: taps one and two show images 1 and 2; tap three returns 3 and
        // removes the overlay.
        if (next < MainActivity.access$0(activity).size()) {
            ((ImageView) v).setImageResource(MainActivity.access$0(activity).get(next));
            return;
        }
        ((ViewGroup) v.getParent()).removeView(v);
        // Written only after the last image, so leaving early shows the overlay again next time.
        activity.getSharedPreferences(MainActivity.PREF_MASK, Context.MODE_PRIVATE).edit()
                .putBoolean(MainActivity.KEY_MASK_SHOWN, true).apply();
    }
}
