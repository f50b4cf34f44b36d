package com.wellebex.doctor.v1.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.wigdet.multiWheelDialog.MultiWheelDialog;
import com.wellebex.doctor.v1.dialog.DocSchDialog;
import com.wellebex.doctor.v1.entity.HosClinicDateEntity;
import com.wellebex.doctor.v1.event.DocClinicLoadEvent;
import com.wellebex.doctor.v1.listener.IResetDocNoticeListner;
import com.wellebex.netbus.v1.response.hos.HosAreaListRes;
import com.wellebex.netbus.v1.response.hos.HosClinicDateRes;
import com.wellebex.netbus.v1.response.schedule.SourceListRes;

import java.util.List;

/** 
 * @ClassName: DeptDetailActivity 
 */
public class DeptDetailActivity extends WellebexBaseActivity implements IResetDocNoticeListner, DocSchDialog.OnSelectDocSchListener {

	/**
	 * Not annotated for injection, unlike the view fields below, so it must be assigned before any
	 * fragment setup uses it.
	 */
	private FragmentManager fragmentManager;

	@InjectView()
	private Toolbar wellebexToolBar;

	@InjectView()
	private TextView deptBaseNameView;

	@InjectView()
	private TextView deptBaseOffView;

	@InjectView()
	private ImageView deptBaseLogoView;

	@InjectView()
	private TextView clinicFilterTvArea;

	@InjectView()
	private TextView clinicFilterTvDate;

	@InjectView()
	private TextView clinicFilterTvNotice;

	/**
	 * Zero means no office has been set.
	 */
	private long offId = 0;
	/**
	 * Zero means no hospital area has been chosen.
	 */
	private long hosAreaId = 0;
	private String hosAreaName;
	/**
	 * Zero means no clinic has been chosen.
	 */
	private long clinicId = 0;
	private String clinicName;
	private String clinicDate;
	/**
	 * -1 means no registration type has been set.
	 */
	private int regType = -1;
	/**
	 * Starts at 0 and is returned as-is by getNoticeHeight until something assigns it.
	 */
	private int noticeHeight = 0;
	/**
	 * Null means the area list has not been loaded yet, which is different from an empty result.
	 */
	private List<HosAreaListRes> hosAreaList = null;
	/**
	 * Null means the date list has not been loaded yet.
	 */
	private List<HosClinicDateEntity> clinicDateList = null;
	private HosClinicDateRes hosClinicDate = null;
	private MultiWheelDialog<HosAreaListRes> hosAreaDialog;
	private MultiWheelDialog<HosClinicDateEntity> hosClinicDateDialog;
	/**
	 * Index into the area list. It starts at the first entry and is only valid while the list is
	 * non-empty.
	 */
	private int selectedDistrictPosition = 0;
	/**
	 * Index into the date list. The same range rule applies as for the area index.
	 */
	private int selectedDatePosition = 0;

	static {
		// This runs once at class load, before any lifecycle callback reaches the native methods.
		fixHelper.fixfunc(new int[]{4577, 4578, 4579, 4580, 4581, 4582, 4583, 4584, 4585, 4586, 4587, 4588, 4589});
	}

	/**
	 * getLayoutId:(获取布局). <br/>
	 *
	 * @return
	 * @see com.wellebex.base.activity.WellebexBaseActivity#getLayoutId()
	 */
	@Override
	protected native int getLayoutId();

	/**
	 * getInitData:(初始化参数). <br/>
	 *
	 * @return
	 */
	private native boolean getInitData();

	/**
	 * initLayout:(初始化视图). <br/>
	 *
	 * @see com.wellebex.base.activity.WellebexBaseActivity#initLayout()
	 */
	@Override
	protected native void initLayout();

	/**
	 * initViewData:(初始化视图数据). <br/>
	 *
	 */
	private native void initViewData();

	/* (non-Javadoc)
	 * getNoticeHeight:获取科室通知高度
	 * return 科室通知高度
	 */
	@Override
	public int getNoticeHeight() {
		// This is a plain read of noticeHeight, so callers see 0 until it is set.
		return noticeHeight;
	}

	@Override
	public native void onSelect(String deptCode, Double regFee, String access, String extraInfo, String titleCode, long scheduleId, String scheduleType, SourceListRes sourceRes);

	@Override
	protected native void onDestroy();

	private native void initFragment(int containerId, int type, Bundle bd);

	private native void initDeptSchFragment();

	//start 数据加载
	public native void onEventMainThread(DocClinicLoadEvent event);

	private native void doSuccessEvent();

	private native void doFailEvent();

	private native void loadClinicDateList();

	private native void loadHosAreaList();
	//end 数据加载
}
