/*
 * Drives the hospital navigation screens against the local test server. The path runs from the
 * home grid's 院内导航 item through the area list and the first area's card to the map, around, indoor
 * plan, building floor and place-list screens. openDetail, open and openPlaces chain screens
 * through follow and waitFor, so each test starts from the card. Small helpers read the map
 * container's first TextView, fill the place search box and send synthetic taps. One test sets the
 * baidu.location system property, and clearLocation removes it after every test.
 */
package com.wellebex.hosnavi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.RectF;
import android.os.SystemClock;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.wellebex.AppTestBase;
import com.wellebex.R;
import com.wellebex.hosinfo.HosInfoTest;
import com.wellebex.hosnavi.v1.constants.HosNaviConstant;
import com.wellebex.ui.photoview.PhotoView;
import com.wellebex.ui.pinnedheaderlistview.PinnedHeaderListView;

import org.junit.After;
import org.junit.Test;

/** Hospital navigation from the home grid: areas, the hospital card, map and routes, around, plan, floors, places. */
public class HosNaviTest extends AppTestBase {

    /**
     * Runs after each test so the location set by one test does not reach later tests in the same
     * JVM.
     */
    @After
    public void clearLocation() {
        System.clearProperty("baidu.location");
    }

    /** Area list, then the card of 本部院区. */
    static Activity openDetail() {
        Activity areas = HosInfoTest.openGridItem("院内导航");
        // The list is clicked only after its data has arrived, shown by 东院区 appearing.
        waitFor(() -> shownTexts(areas).contains("东院区"));
        ListView list = (ListView) areas.findViewById(R.id.districtLvList);
        // Position 0 is the first area; the card below is expected to be 本部院区.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity detail = follow(areas);
        waitFor(() -> shownTexts(detail).contains("北京老年医院 本部院区"));
        return detail;
    }

    static Activity open(Activity from, int id) {
        HosInfoTest.pause();
        from.findViewById(id).performClick();
        return follow(from);
    }

    /**
     * The map screens' state is read from the first child of hMapContainer; it is cast to
     * TextView, so any other first child throws ClassCastException.
     */
    static String mapText(Activity a) {
        return ((TextView) ((ViewGroup) a.findViewById(R.id.hMapContainer)).getChildAt(0)).getText().toString();
    }

    @Test
    public void areaPickShowsHospitalCard() {
        Activity detail = openDetail();
        assertTrue(shownTexts(detail).contains("海淀区温泉路118号"));
        assertTrue(shownTexts(detail).contains("三级甲等"));
    }

    @Test
    public void aCardLoadedOnRetryAfterAFailureShowsTheNavigationButtons() {
        Activity areas = HosInfoTest.openGridItem("院内导航");
        waitFor(() -> shownTexts(areas).contains("东院区"));
        // Port 1 on loopback refuses the connection, so the detail request fails.
        pointAt(1); // 服务器不可达：院区详情加载失败
        ListView list = (ListView) areas.findViewById(R.id.districtLvList);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity detail = follow(areas);
        View inner = detail.findViewById(R.id.naviInnerBtn);
        // A hidden inner-navigation button is taken as the sign that loading failed.
        waitFor(() -> inner.getVisibility() == View.GONE);
        pointAt(server.getPort());
        View body = inner;
        // Climbs from the button until its parent is the progress container; the container's third
        // child is then clicked as the retry control while the port again points at the server.
        while (((View) body.getParent()).getId() != R.id.wellebexBaseProgressContainer) {
            body = (View) body.getParent();
        }
        ((ViewGroup) body.getParent()).getChildAt(2).performClick();
        waitFor(() -> shownTexts(detail).contains("北京老年医院 本部院区"));
        // After the retry the navigation buttons must be visible again.
        assertEquals(View.VISIBLE, inner.getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.naviAroundBtn).getVisibility());
    }

    @Test
    public void mapRoutesFromMyLocationAndPlacesAround() {
        // The location is set before the screen opens; the map text is expected to echo it with
        // five decimals.
        System.setProperty("baidu.location", "40.0500,116.2000");
        Activity detail = openDetail();
        Activity map = open(detail, R.id.naviMapBtn);
        waitFor(() -> mapText(map).contains("me 40.05000,116.20000"));
        // From 40.05,116.2 to 40.0458,116.1952 is about 620 m, and 620 / 1.39 m/s / 60 ≈ 7.4,
        // which rounds to 7 minutes in the walking text.
        int metres = (int) Math.round(DistanceUtil.getDistance(new LatLng(40.05, 116.2), new LatLng(40.0458, 116.1952)));
        map.findViewById(R.id.hMapWalkBtn).performClick();
        waitFor(() -> mapText(map).contains("步行 " + metres + "米 " + Math.round(metres / 1.39 / 60) + "分钟"));
        HosInfoTest.pause();
        map.findViewById(R.id.hMapCarBtn).performClick();
        waitFor(() -> mapText(map).contains("驾车 " + metres + "米"));
        // The driving route replaces the walking text instead of adding to it.
        assertFalse(mapText(map).contains("步行"));

        // The card screen stays alive, so it can open the around screen after the map.
        Activity around = open(detail, R.id.naviAroundBtn);
        ((ViewGroup) around.findViewById(R.id.hAroundSogoContainer)).getChildAt(0).performClick();
        waitFor(() -> mapText(around).contains("温泉快餐"));
        assertTrue(mapText(around).contains("老年医院食堂"));
        // The first two names must be listed and the third must not.
        assertFalse(mapText(around).contains("北清路饭庄"));
    }

    @Test
    public void planTapOpensBuildingFloorsAndFloorGraph() {
        Activity inner = open(openDetail(), R.id.naviInnerBtn);
        ImageView plan = (ImageView) inner.findViewById(R.id.naviGraphView);
        // Each waitFor round advances the main looper's clock by 20 ms, so delayed posts that load
        // the plan get to run.
        waitFor(() -> plan.getDrawable() != null, 20);
        // A quarter across and halfway down the plan is the point expected to open the building
        // screen.
        tap(plan, plan.getWidth() * 0.25f, plan.getHeight() * 0.5f);
        waitFor(() -> org.robolectric.Shadows.shadowOf(inner).peekNextStartedActivity() != null, 100);
        Activity build = follow(inner);
        waitFor(() -> shownTexts(build).contains("老年医学科"));
        assertTrue(shownTexts(build).containsAll(java.util.Arrays.asList("门诊楼", "1层", "2层", "门诊收费处", "神经内科")));

        // The floor wheel is the ListView that is hBuildWheelContainer's first child; row 1 is the
        // second floor, so 骨科 should appear and 门诊收费处 (floor 1) should go.
        ListView wheel = (ListView) ((ViewGroup) build.findViewById(R.id.hBuildWheelContainer)).getChildAt(0);
        wheel.performItemClick(wheel.getChildAt(1), 1, 1);
        waitFor(() -> shownTexts(build).contains("骨科"));
        assertFalse(shownTexts(build).contains("门诊收费处"));

        Activity graph = open(build, R.id.hBuildGraphBtn);
        waitFor(() -> shownTexts(graph).contains("住院楼"));
        // The floor graph opens on 1层 even though floor 2 was picked in the wheel.
        assertEquals("1层", ((TextView) graph.findViewById(R.id.hNaviFloorSpinnerView)).getText().toString());
    }

    /** 科室位置 from the plan's toolbar, every place listed. */
    static Activity openPlaces() {
        // The toolbar action runs by id through the menu, with no need to find its view.
        Activity inner = open(openDetail(), R.id.naviInnerBtn);
        ((Toolbar) inner.findViewById(R.id.wellebexToolBar)).getMenu().performIdentifierAction(R.id.toolBarOffLocBtn, 0);
        Activity places = follow(inner);
        waitFor(() -> shownTexts(places).contains("神经内科"));
        return places;
    }

    /**
     * Setting the text fires the EditText's text watchers, the same path that typing takes.
     */
    static void search(Activity places, String text) {
        ((EditText) ((ViewGroup) places.findViewById(R.id.offLocRtSearch)).getChildAt(0)).setText(text);
    }

    @Test
    public void placeSearchOpensGuideMapWithMarker() {
        Activity places = openPlaces();
        assertTrue(shownTexts(places).containsAll(java.util.Arrays.asList("门诊楼1层", "门诊收费处", "老年医学科")));

        search(places, "骨科");
        // The disappearance of 门诊收费处 marks that the filter has been applied.
        waitFor(() -> !shownTexts(places).contains("门诊收费处"), 20);
        ListView list = (ListView) places.findViewById(R.id.offLocSearchPhLvResult);
        // Row 1 of the filtered list is clicked; the guide screen is expected to show 骨科.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Activity guide = follow(places);
        View marker = guide.findViewById(R.id.naviOffLocFrameLayout);
        // Each round moves the clock 20 ms until the marker is placed.
        waitFor(() -> marker.getVisibility() == View.VISIBLE, 20);
        assertTrue(shownTexts(guide).contains("骨科"));
        assertMarkerOnPlace(guide);

        // a double tap zooms in; the marker follows the place
        PhotoView map = (PhotoView) guide.findViewById(R.id.naviOffLocGraphView);
        tap(map, 100, 100);
        // The two taps are 100 ms apart on SystemClock, close enough to count as one double tap,
        // which should double the scale.
        SystemClock.sleep(100);
        tap(map, 100, 100);
        assertEquals(2f, map.getAttacher().getScale(), 0.01f);
        assertMarkerOnPlace(guide);
    }

    /** The marker's centre stands on the place's point of the picture as it is shown now. */
    static void assertMarkerOnPlace(Activity guide) {
        PhotoView map = (PhotoView) guide.findViewById(R.id.naviOffLocGraphView);
        // Where the picture currently sits on screen, after any zoom or pan.
        RectF shown = map.getAttacher().getDisplayRect();
        // Screen pixels per picture pixel, e.g. a 1000 px picture shown 2000 px wide gives 2.
        float scale = shown.width() / map.getDrawable().getIntrinsicWidth();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) guide.findViewById(R.id.naviOffLocMarkView).getLayoutParams();
        // The place's x in picture pixels, passed to the guide screen; -1 if the extra is absent.
        float left = guide.getIntent().getIntExtra(HosNaviConstant.NAVI_OFF_LOC_LEFT_LOCATION_EXTRA, -1);
        // With shown.left = -50, scale 2 and left 300, the place is at 550; a 40 px marker must
        // then have a leftMargin of 530, within 1 px.
        assertEquals(shown.left + left * scale, params.leftMargin + params.width / 2f, 1f);
    }

    @Test
    public void placeSearchFindsDepartmentAfterTheFirstOfItsBuilding() {
        Activity places = openPlaces();
        search(places, "神经");
        ListView list = (ListView) places.findViewById(R.id.offLocSearchPhLvResult);
        waitFor(() -> !shownTexts(list).contains("门诊收费处"), 20);
        // The exact rows and their order are compared, not just whether they are present.
        assertEquals(java.util.Arrays.asList("门诊楼2层", "神经内科", "门诊楼2层"), shownTexts(list));
    }

    @Test
    public void scrollingPinsTheCurrentFloorOverThePlaces() {
        Activity places = openPlaces();
        PinnedHeaderListView list = (PinnedHeaderListView) places.findViewById(R.id.offLocSearchPhLvResult);
        TextView pinned = (TextView) list.getPinnedHeaderView();
        assertEquals("门诊楼1层", pinned.getText().toString());
        // The pinned header spans the whole list width.
        assertEquals(list.getWidth(), pinned.getWidth());

        // Scrolling by one list height moves past the first floor's rows.
        list.scrollListBy(list.getHeight());
        assertTrue(list.getFirstVisiblePosition() > 1);
        assertEquals("门诊楼2层", pinned.getText().toString());
        // The second floor's header is pinned flush with the list's top.
        assertEquals(0, pinned.getTop());
    }

    private static void tap(View v, float x, float y) {
        // A down and an up at the same point, 50 ms apart and sharing the down time, form a single
        // tap.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
