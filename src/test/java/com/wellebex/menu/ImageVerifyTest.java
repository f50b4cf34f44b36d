/*
 * Checks that after three feedbacks the server requires an image check. The code image is read
 * from its pixels as seven-segment digits, so native graphics mode is needed for real bitmap
 * pixels. A deliberately wrong code clears the input and loads a new image; the code read from
 * that image passes and lets the feedback through.
 */
package com.wellebex.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;

import com.wellebex.AppTestBase;
import com.wellebex.R;
import com.wellebex.main.HomeTest;
import com.wellebex.main.v1.activity.ImageVerifyActivity;
import com.wellebex.ui.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** After three feedbacks the server asks for the image check; the app opens it and the right code lets feedback on. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageVerifyTest extends AppTestBase {

    /**
     * Each pair is the x, y offset within a digit cell of one segment, for segments a to g in
     * order.
     */
    private static final int[][] SEGMENTS = {{6, 1}, {11, 5}, {11, 14}, {6, 19}, {1, 14}, {1, 5}, {6, 10}};
    /**
     * Each entry's index is the digit it stands for, and it lists that digit's lit segments in
     * letter order, as read builds them.
     */
    private static final String[] DIGITS = {"abcdef", "bc", "abdeg", "abcdg", "bcfg", "acdfg", "acdefg", "abc",
            "abcdefg", "abcdfg"};

    /** Reads the seven-segment digits of the code image. */
    static String read(Bitmap image) {
        StringBuilder code = new StringBuilder();
        // Cells are 16 px wide, starting at x = 4, and a cell is read only if it ends within the
        // image plus a 4 px margin. A 68 px image gives 4 digits, since for i = 3, 4 * 16 + 4 =
        // 68.
        for (int i = 0; (i + 1) * 16 + 4 <= image.getWidth(); i++) {
            StringBuilder lit = new StringBuilder();
            for (int s = 0; s < 7; s++) {
                // The low byte of the pixel is its blue channel; below 128 counts the segment as
                // lit. y starts 2 px from the top.
                if ((image.getPixel(4 + 16 * i + SEGMENTS[s][0], 2 + SEGMENTS[s][1]) & 0xff) < 128) {
                    lit.append((char) ('a' + s));
                }
            }
            // A segment pattern missing from DIGITS appends -1, so the read code then cannot
            // match.
            code.append(java.util.Arrays.asList(DIGITS).indexOf(lit.toString()));
        }
        return code.toString();
    }

    static Activity sendFeedback(Activity home, String text) {
        // Clearing old toasts makes the wait see only the toast from this submit.
        ShadowToast.reset();
        Activity feedback = SideMenuTest.openMenuItem(home, "意见反馈");
        ((EditText) feedback.findViewById(R.id.feedbackContentEdt)).setText(text);
        feedback.findViewById(R.id.feedbackSubBtn).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null, 50);
        return feedback;
    }

    @Test
    public void fourthFeedbackAsksForImageCheckAndTheRightCodePasses() {
        Activity home = HomeTest.openHome();
        for (int i = 1; i <= 3; i++) {
            sendFeedback(home, "意见" + i);
            assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        }
        Activity fourth = sendFeedback(home, "意见4");
        assertEquals("请先完成图片验证", ShadowToast.getTextOfLatestToast());
        Activity verify = follow(fourth);
        assertTrue(verify instanceof ImageVerifyActivity);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ImageView image = (ImageView) dialog.getCustomView().findViewById(R.id.interceptIvImage);
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable, 50);
        EditText input = (EditText) dialog.getCustomView().findViewById(R.id.interceptEtImage);

        Bitmap first = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // Sends a code that must differ from the one read, so the first try always fails.
        input.setText("0000".equals(read(first)) ? "1111" : "0000");
        dialog.getActionButton(MaterialDialog.DialogAction.POSITIVE).performClick();
        // A wrong code clears the input, and the wait relies on that.
        waitFor(() -> input.getText().length() == 0, 50);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        // 错了换一张新图
        waitFor(() -> ((BitmapDrawable) image.getDrawable()).getBitmap() != first, 50);
        // Reads the code from the replacement image.
        input.setText(read(((BitmapDrawable) image.getDrawable()).getBitmap()));
        dialog.getActionButton(MaterialDialog.DialogAction.POSITIVE).performClick();
        waitFor(verify::isFinishing, 50);
        // Once verified, the same fourth feedback is accepted.
        sendFeedback(home, "意见4");
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }
}
