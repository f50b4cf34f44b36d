/*
 * Opens the doctor detail through DocDetailTest.openDoctor() and waits until the clinic pager has
 * an adapter and a page shows the clinic location text. It then checks that there is exactly one
 * page, titled with its department. With a single clinic the tab strip is gone, and the page still
 * shows the fully booked marker.
 */
package com.wellebex.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.wellebex.AppTestBase;
import com.wellebex.R;

import org.junit.Test;

/** Doctor detail's clinic tab: one pager page per clinic (department) the doctor sits in, each with its schedule. */
public class DocClinicTest extends AppTestBase {

    @Test
    public void clinicTabShowsTheDoctorsClinicSchedule() {
        final Activity doc = DocDetailTest.openDoctor();
        final ViewPager pager = (ViewPager) doc.findViewById(R.id.docClinicContentView);
        waitFor(() -> pager.getAdapter() != null && shownTexts(pager).toString().contains("门诊楼二层"));
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals("老年医学科", pager.getAdapter().getPageTitle(0).toString());
        // one clinic: no tab strip
        assertEquals(View.GONE, doc.findViewById(R.id.docClinicTabView).getVisibility());
        assertTrue(shownTexts(pager).toString().contains("约满"));
    }
}
