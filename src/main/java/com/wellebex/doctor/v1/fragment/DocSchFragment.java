/*
 * Shows a doctor's appointment schedules in a list and starts booking for the one picked.
 * initLayout reads the doctor, area, clinic and date from the fragment arguments, registers on the
 * EventBus and loads the list; later district, date and tab-init events reload it with the new
 * filter. Replies come back through DocSchFragment$1 into the success, empty or fail view. A row's
 * Order button calls onSelectDocSch, which requests the source list handled by DocSchFragment$3.
 * The EventBus registration made in initLayout is removed in onDestroy.
 */
package com.wellebex.doctor.v1.fragment;

import android.widget.ListView;

import com.ali.fixHelper;
import android.os.Bundle;
import com.wellebex.base.constant.Key;
import com.wellebex.core.adapter.ListViewDataAdapter;
import com.wellebex.doctor.R;
import com.wellebex.netbus.v1.request.DoctorRemote;
import com.wellebex.register.v1.contants.RegContants;
import de.greenrobot.event.EventBus;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.doctor.v1.event.ClinicDateSelectEvent;
import com.wellebex.doctor.v1.event.DistrictChangeEvent;
import com.wellebex.doctor.v1.event.DocSchTabInitEvent;
import com.wellebex.doctor.v1.listener.ISelectDocSchListener;
import com.wellebex.netbus.v1.response.schedule.ScheduleListRes;
import com.wellebex.ui.layout.IFragmentScrollListener;

import java.util.List;

public class DocSchFragment extends WellebexBaseFragment implements IFragmentScrollListener, ISelectDocSchListener {

    @InjectView
    private ListView docSchListView;

    /**
     * Request filters: docId must be positive for any request to be sent; areaId, clinicId and
     * clinicDate come from the arguments and are later replaced by events.
     */
    private long docId;
    private long areaId;
    private long clinicId;
    private String clinicDate;
    private String clinicName;
    private long offId;

    /**
     * True only when getInitData found a positive docId; every loadDocSchList call checks it.
     */
    private boolean isInited = false;
    /**
     * Set once a load returns a list or an empty result, so a later DocSchTabInitEvent does not
     * reload; a failure leaves it false.
     */
    private boolean isDataInited = false;
    private boolean hasResetDate = false;
    private boolean isFront = false;
    private boolean shouldPadding = true;
    private boolean isMultiple = false;
    private int position = -1;
    private int regType = -1;

    // Registers the native method bodies of this class with the hot-fix runtime
    static {
        fixHelper.fixfunc(new int[]{7441, 7442, 7443, 7444, 7445, 7446, 7447, 7448, 7449, 7450, 7451, 7452, 7453, 7454,
                7455, 7456});
    }

    /**
     * Static accessors used by the listener classes in this package: access$3 returns the host
     * activity, access$5 reloads, and access$0, access$1 and access$2 apply the empty, success and
     * fail results.
     */
    static WellebexBaseActivity access$3(DocSchFragment fragment) {
        return fragment.mParent;
    }

    static String access$4(DocSchFragment fragment) {
        return fragment.clinicName;
    }

    static void access$5(DocSchFragment fragment) {
        fragment.loadDocSchList();
    }

    static void access$1(DocSchFragment fragment, List list) {
        fragment.doSucccessEvent(list);
    }

    static void access$0(DocSchFragment fragment) {
        fragment.doEmptyEvent();
    }

    static void access$2(DocSchFragment fragment) {
        fragment.doFailEvent();
    }

    /**
     * True when the list cannot scroll further up: the first visible item is position 0 and either
     * there are no children or the first child's top is not above the list's top edge. An empty
     * list counts as being at the top.
     */
    @Override
    public boolean isScrollTop() {
        return docSchListView.getFirstVisiblePosition() == 0
                && (docSchListView.getChildCount() == 0 || docSchListView.getChildAt(0).getTop() >= 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.doc_fragment_sch;
    }

    /**
     * Loads only if no earlier load has produced data, so coming back to the tab does not repeat a
     * finished request.
     */
    public void onEventMainThread(DocSchTabInitEvent event) {
        if (!isDataInited) {
            loadDocSchList();
        }
    }

    /**
     * Replaces only the area filter and reloads; the other filters keep their values.
     */
    public void onEventMainThread(DistrictChangeEvent event) {
        areaId = event.areaId;
        loadDocSchList();
    }

    /**
     * Replaces only the clinic-date filter and reloads.
     */
    public void onEventMainThread(ClinicDateSelectEvent event) {
        clinicDate = event.date;
        loadDocSchList();
    }

    /**
     * Reached from a row's Order button; dateInfo is that row's date-and-time text, which is later
     * shown by the dialog.
     */
    @Override
    public void onSelectDocSch(ScheduleListRes scheduleItem, String dateInfo) {
        loadSourceList(scheduleItem, dateInfo);
    }

    /**
     * Unregistering before super means no EventBus event is delivered to this fragment once it is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void canChildScrollUp(boolean shouldScrollUp) {
        // 由列表自己滚动
    }

    @Override
    public void canChildScrollDown(boolean shouldScrollDown) {
        // 由列表自己滚动
    }

    /**
     * getInitData must run before loadDocSchList because it sets isInited and the filters. The
     * adapter is set before the first load so that doSucccessEvent can cast and fill it.
     */
    @Override
    protected void initLayout() {
        isInited = getInitData();
        EventBus.getDefault().register(this);
        docSchListView.setAdapter(new ListViewDataAdapter<ScheduleListRes>(new DocSchFragment$2(this)));
        loadDocSchList();
    }

    /**
     * With isInited false (no positive docId) no request is sent, and no empty or fail view is set
     * either.
     */
    private void loadDocSchList() {
        if (isInited) {
            DoctorRemote.getInstance().requestDocSchList(docId, areaId, clinicId, clinicDate, new DocSchFragment$1(this));
        }
    }

    /**
     * Marks the data as loaded, shows the success view, then gives the list to the adapter created
     * in initLayout; the cast depends on that adapter being a ListViewDataAdapter.
     */
    @SuppressWarnings("unchecked")
    private void doSucccessEvent(List<ScheduleListRes> dataList) {
        isDataInited = true;
        setViewByStatus(SUCCESS_VIEW);
        ((ListViewDataAdapter<ScheduleListRes>) docSchListView.getAdapter()).setItemList(dataList);
    }

    /**
     * An empty result also counts as loaded, so a tab-init event will not request it again.
     */
    private void doEmptyEvent() {
        isDataInited = true;
        setViewByStatus(EMPTY_VIEW);
    }

    /**
     * isDataInited stays false after a failure, so either the retry click or the next
     * DocSchTabInitEvent loads again. The view returned by setViewByStatus gets a new click
     * listener on each failure.
     */
    private void doFailEvent() {
        setViewByStatus(FAIL_VIEW).setOnClickListener(new DocSchFragment$4(this));
    }

    /**
     * Passes the schedule's id, fee, clinic address and district name to DocSchFragment$3 so the
     * dialog can be built when the sources arrive; schId is used both for the request and for the
     * dialog.
     */
    private void loadSourceList(final ScheduleListRes selectScheduleListRes, final String dateInfo) {
        DoctorRemote.getInstance().requestSourceList(selectScheduleListRes.getSchId(), new DocSchFragment$3(this,
                dateInfo, selectScheduleListRes.getRegFee(), selectScheduleListRes.getClinicAddr(),
                selectScheduleListRes.getSchId(), selectScheduleListRes.getHosDistName()));
    }

    /**
     * With no arguments, docId is 0, regType is -1 and the method returns false, so no loads
     * happen. Example: arguments with docId 42 and no area give areaId 0 and return true.
     */
    private boolean getInitData() {
        Bundle args = getArguments();
        docId = args == null ? 0 : args.getLong(Key.KEY_PARAM_ID_IN_BUNDLE, 0);
        regType = args == null ? -1 : args.getInt(Key.KEY_PARAM_TYPE_IN_BUNDLE, -1);
        if (args != null) {
            // 门诊页（DocClinicFragment）带来的门诊、院区与日期
            areaId = args.getLong(RegContants.BUNDLE_DATA_AREA_ID, 0);
            clinicId = args.getLong(RegContants.BUNDLE_DATA_CLINIC_ID, 0);
            clinicDate = args.getString(RegContants.BUNDLE_DATA_CLINIC_DATE);
        }
        return docId > 0;
    }
}
