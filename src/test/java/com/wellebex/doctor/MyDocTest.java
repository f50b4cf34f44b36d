/*
 * Signs in with the shared test account, opens the user center's doctor entry and checks the
 * followed-doctors list. The list must show one followed doctor with the hospital and department
 * line, and must not include the doctor that DocDetailTest follows and unfollows.
 */
package com.wellebex.doctor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.wellebex.AppTestBase;
import com.wellebex.R;
import com.wellebex.user.AccountTest;

import org.junit.Test;

/** My doctors from the user center: the doctors the signed-in user follows. */
public class MyDocTest extends AppTestBase {

    @Test
    public void userCenterListsFollowedDoctors() {
        Activity home = AccountTest.signIn(AccountTest.PHONE, AccountTest.PSW);
        AccountTest.tap(home, R.id.userCenterTvDoc);
        final Activity mine = follow(home);
        waitFor(() -> shownTexts(mine).contains("王丽   主治医师"));
        assertTrue(shownTexts(mine).toString().contains("北京老年医院-神经内科"));
        assertFalse(shownTexts(mine).toString().contains("王建国"));
    }
}
