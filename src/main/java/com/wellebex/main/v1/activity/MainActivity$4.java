package com.wellebex.main.v1.activity;

import android.view.View;

/**
 * Plain click listener from the main screen; it holds its enclosing activity.
 */
class MainActivity$4 implements View.OnClickListener {
    final MainActivity activity;

    MainActivity$4(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        
    }
}
