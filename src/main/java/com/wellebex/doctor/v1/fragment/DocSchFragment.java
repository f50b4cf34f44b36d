package com.wellebex.doctor.v1.fragment;

import android.widget.ListView;

import com.ali.fixHelper;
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

/**
 * Doctor schedule list fragment. It reacts to tab-init, district and clinic-date events, and it
 * hands a chosen schedule on to load its sources.
 */
public class DocSchFragment extends WellebexBaseFragment implements IFragmentScrollListener, ISelectDocSchListener {

    @InjectView
    private ListView docSchListView;

    private long docId;
    private long areaId;
    private long clinicId;
    private String clinicDate;
    private String clinicName;
    private long offId;

    /**
     * These flags start false and position and regType start at -1. Code that reads them must
     * treat these starting values as "not yet set".
     */
    private boolean isInited = false;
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
     * Gives the nested listener classes access to the private parent activity.
     */
    static WellebexBaseActivity access$3(DocSchFragment fragment) {
        return fragment.mParent;
    }

    /**
     * Gives the nested listener classes read access to the private clinic name.
     */
    static String access$4(DocSchFragment fragment) {
        return fragment.clinicName;
    }

    /**
     * Lets nested classes start a schedule reload, for example from a retry click.
     */
    static void access$5(DocSchFragment fragment) {
        fragment.loadDocSchList();
    }

    /**
     * Result-handling entry points for the request listener. They separate non-empty, empty and
     * failed results.
     */
    static void access$1(DocSchFragment fragment, List list) {
        fragment.doSucccessEvent(list);
    }

    static void access$0(DocSchFragment fragment) {
        fragment.doEmptyEvent();
    }

    static void access$2(DocSchFragment fragment) {
        fragment.doFailEvent();
    }

    @Override
    public native boolean isScrollTop();

    @Override
    protected native int getLayoutId();

    public native void onEventMainThread(DocSchTabInitEvent event);

    public native void onEventMainThread(DistrictChangeEvent event);

    public native void onEventMainThread(ClinicDateSelectEvent event);

    /**
     * Called by each row's click listener with the chosen schedule and its date text.
     */
    @Override
    public native void onSelectDocSch(ScheduleListRes scheduleItem, String dateInfo);

    @Override
    public native void onDestroy();

    @Override
    public native void canChildScrollUp(boolean shouldScrollUp);

    @Override
    public native void canChildScrollDown(boolean shouldScrollDown);

    @Override
    protected native void initLayout();

    private native void loadDocSchList();

    private native void doSucccessEvent(List<ScheduleListRes> dataList);

    private native void doEmptyEvent();

    private native void doFailEvent();

    /**
     * The selected schedule and date text are final so the request listener can keep them.
     */
    private native void loadSourceList(final ScheduleListRes selectScheduleListRes, final String dateInfo);

    private native boolean getInitData();
}
