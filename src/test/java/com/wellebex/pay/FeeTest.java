/*
 * Signs in, opens the fee query tile, picks a patient through the shared picker helper and follows
 * the search button to the web screen. It then checks that the URL loaded there carries the picked
 * patient and card; findWebView locates the WebView anywhere in that screen's view tree.
 */
package com.wellebex.pay;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.wellebex.AppTestBase;
import com.wellebex.R;
import com.wellebex.article.v1.activity.ModuleAdvertActivity;
import com.wellebex.fee.v1.activity.FeePatientActivity;
import com.wellebex.health.HealthTestBase;
import com.wellebex.user.AccountTest;

import org.junit.Test;

/** Fees from the home grid: the patient and card, then the hospital's fee page of that card. */
public class FeeTest extends AppTestBase {

    @Test
    public void pickedCardOpensTheFeePageWithThePatient() {
        Activity home = AccountTest.signIn(AccountTest.PHONE, AccountTest.PSW);
        Activity pick = HealthTestBase.openGridItem(home, "费用查询");
        assertTrue(pick instanceof FeePatientActivity);
        assertTrue(shownTexts(pick).containsAll(java.util.Arrays.asList("请选择要查询费用的就诊人", "查询费用")));
        RechargeTest.pick(pick, "王明");
        waitFor(() -> shownTexts(pick).contains("就诊卡 JZK0001"));
        AccountTest.tap(pick, R.id.patSelectBtnSearch);
        Activity page = follow(pick);
        assertTrue(page instanceof ModuleAdvertActivity);
        waitFor(() -> shownTexts(page).contains("费用查询"));
        String url = shadowOf((WebView) findWebView(page.getWindow().getDecorView())).getLastLoadedUrl();
        // The URL must hold the patient's name, id number and card number as query parameters;
        // passing url as the message shows the actual address when the check fails.
        assertTrue(url, url.contains("/files/fee.html?name=%E7%8E%8B%E6%98%8E&pid=110108196001010016&medicalCardNumber=JZK0001"));
    }

    /**
     * Depth-first search: returns the view itself if it is a WebView, otherwise the first WebView
     * found among the children in child order, or null when there is none; the loop condition ends
     * at once for views that are not groups.
     */
    static android.view.View findWebView(android.view.View v) {
        if (v instanceof WebView) {
            return v;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.view.View w = findWebView(((android.view.ViewGroup) v).getChildAt(i));
            if (w != null) {
                return w;
            }
        }
        return null;
    }
}
