package com.wellebex.main.v1.activity;

/**
 * Task posted by the main screen; it holds its enclosing activity.
 */
class MainActivity$3 implements Runnable {
    final MainActivity activity;

    MainActivity$3(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        
    }
}
