/*
 * Adds no members; all behavior is inherited from WXShareBaseActivity.
 */
package com.wellebex.hospitalcloud.hos.bj.geriatricHospital.wxapi;

import com.wellebex.umeng.activity.WXShareBaseActivity;

public class WXEntryActivity extends WXShareBaseActivity {

}
