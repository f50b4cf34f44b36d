package com.umeng.socialize;

/**
 * Stand-in for the Umeng share SDK's global switches.
 */
public class Config {

    /** whether the SDK shows its own toast after a share */
    public static boolean IsToastTip = true;
}
