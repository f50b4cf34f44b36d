/*
 * Robolectric test that signs in, opens user info from the user center and checks the loaded
 * profile texts, then edits the nickname and the sex. Each edit screen is opened for result, saved
 * through its toolbar, and finished; back() then hands its result code to the info screen, whose
 * shown texts must update. Last it picks a gallery photo until the stored head photo is a JPEG
 * data URI with a head file on external storage, and checks that the camera choice passes a
 * content URI as output.
 */
package com.wellebex.user;

import static com.wellebex.user.AccountTest.tap;
import static com.wellebex.user.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import com.wellebex.AppTestBase;
import com.wellebex.R;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.user.v1.utils.PhotoUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/** User info from the user center: load, edit the nickname, the sex, upload a photo. */
public class UserInfoTest extends AppTestBase {

    /** Finishes a screen opened for result and hands its result back to the opener. */
    static void back(Activity opener, Activity opened) {
        // Takes the opener's next queued for-result intent, so call it once per opened screen, in
        // order; the result data is null, so only the code travels back.
        ShadowActivity.IntentForResult sent = shadowOf(opener).getNextStartedActivityForResult();
        shadowOf(opener).receiveResult(sent.intent, shadowOf(opened).getResultCode(), null);
    }

    /**
     * Fires the save menu item as if it were tapped.
     */
    static void save(Activity a) {
        ((Toolbar) a.findViewById(R.id.wellebexToolBar)).getMenu().performIdentifierAction(R.id.menu_top_save_icon, 0);
    }

    @Test
    public void userInfoLoadsAndEditsNicknameSexAndPhoto() {
        // a device with its storage mounted: the head file goes to Android/data/<package>/headPic
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity home = AccountTest.signIn(AccountTest.PHONE, AccountTest.PSW);
        tap(home, R.id.userCenterTvUserInfo);
        Activity info = follow(home);
        // Waits for both loaded values, so the next assertion runs after the profile has loaded.
        waitFor(() -> shownTexts(info).contains("小王") && shownTexts(info).contains("男"));
        assertTrue(shownTexts(info).contains("教师"));

        tap(info, R.id.userBtnNickName);
        Activity edit = follow(info);
        type(edit, R.id.userTvInput, "大王");
        save(edit);
        // The result code is read from the finished screen, so wait until save has finished it.
        waitFor(edit::isFinishing);
        back(info, edit);
        waitFor(() -> shownTexts(info).contains("大王"));

        tap(info, R.id.userBtnSex);
        Activity sex = follow(info);
        tap(sex, R.id.userTvFemale);
        save(sex);
        waitFor(sex::isFinishing);
        back(info, sex);
        waitFor(() -> shownTexts(info).contains("女"));

        tap(info, R.id.userBtnPhoto);
        ListView choices = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.md_contentListView);
        // Position 0 is the gallery choice, as the ACTION_PICK check below shows.
        choices.performItemClick(choices.getChildAt(0), 0, 0);
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertTrue(Intent.ACTION_PICK.equals(pick.getAction()));
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File("stubs/server/files/doc_head.png"))));
        // String.valueOf turns a null photo into "null", so the wait keeps polling without
        // throwing.
        waitFor(() -> String.valueOf(WellebexUserManager.getInstance().getHeadPhoto()).startsWith("data:image/jpeg"));
        // the cut picture is kept in the user's head file
        File head = new File(PhotoUtil.getImagePath(info) + PhotoUtil.formatDatetimeforPic("u1"));
        // The path check holds only because storage was set to mounted at the start.
        assertTrue(head.isFile() && head.getPath().startsWith(Environment.getExternalStorageDirectory().getPath()));

        // the camera, another app, gets a content address to write the photo to
        tap(info, R.id.userBtnPhoto);
        choices = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.md_contentListView);
        // Position 1 starts the camera capture.
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        Intent take = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, take.getAction());
        assertEquals("content", ((Uri) take.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
    }
}
