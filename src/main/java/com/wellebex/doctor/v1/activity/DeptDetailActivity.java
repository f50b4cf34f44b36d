/*
 * Department detail screen. It reads the department id, registration type and name from the
 * launching intent, loads the hospital area list and then that department's clinic dates. It hosts
 * a DeptDocListFragment, which it rebuilds whenever the area or date filter changes. Small
 * package-level listener classes carry clicks, dialog confirmations and network callbacks back
 * into package-private methods here, so hosAreaId, clinicDate and the loaded lists live only in
 * this activity. It registers with EventBus in initLayout and unregisters in onDestroy, and each
 * DocClinicLoadEvent reloads the clinic dates.
 */
package com.wellebex.doctor.v1.activity;

import com.wellebex.register.v1.activity.RegConfirmActivity;
import com.wellebex.register.v1.contants.RegContants;
import com.wellebex.office.v1.listener.IDeptDocListener;
import com.wellebex.netbus.v1.response.hos.HosGeneralSchListRes;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.constant.Key;
import com.wellebex.core.util.ToastUtil;
import com.wellebex.doctor.R;
import com.wellebex.netbus.v1.request.HosRequestManager;
import com.wellebex.office.v1.fragment.DeptDocListFragment;
import de.greenrobot.event.EventBus;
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
public class DeptDetailActivity extends WellebexBaseActivity implements IResetDocNoticeListner, DocSchDialog.OnSelectDocSchListener,
		IDeptDocListener {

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

	private long offId = 0;
	/**
	 * Stays 0 until an area is picked, and 0 is what both the date request and the schedule
	 * fragment receive on first load.
	 */
	private long hosAreaId = 0;
	private String hosAreaName;
	private long clinicId = 0;
	private String clinicName;
	private String clinicDate;
	/**
	 * Starts at -1, but getInitData overwrites it with the intent extra, which defaults to 0.
	 * onSelect falls back to booking when the value is not positive.
	 */
	private int regType = -1;
	private int noticeHeight = 0;
	private List<HosAreaListRes> hosAreaList = null;
	private List<HosClinicDateEntity> clinicDateList = null;
	private HosClinicDateRes hosClinicDate = null;
	private MultiWheelDialog<HosAreaListRes> hosAreaDialog;
	private MultiWheelDialog<HosClinicDateEntity> hosClinicDateDialog;
	private int selectedDistrictPosition = 0;
	private int selectedDatePosition = 0;

	static {
		fixHelper.fixfunc(new int[]{4577, 4578, 4579, 4580, 4581, 4582, 4583, 4584, 4585, 4586, 4587, 4588, 4589});
	}

	/**
	 * getLayoutId:(获取布局). <br/>
	 *
	 * @return
	 * @see com.wellebex.base.activity.WellebexBaseActivity#getLayoutId()
	 */
	@Override
	protected int getLayoutId() {
		return R.layout.dept_activity_detail;
	}

	/**
	 * getInitData:(初始化参数). <br/>
	 *
	 * @return
	 */
	private boolean getInitData() {
		offId = getIntent().getLongExtra(Key.KEY_PARAM_ID_IN_BUNDLE, 0);
		regType = getIntent().getIntExtra(Key.KEY_PARAM_TYPE_IN_BUNDLE, 0);
		clinicName = getIntent().getStringExtra("sectionName");
		// Only a positive department id counts as valid input; otherwise initLayout finishes the
		// activity.
		return offId > 0;
	}

	/**
	 * initLayout:(初始化视图). <br/>
	 *
	 * @see com.wellebex.base.activity.WellebexBaseActivity#initLayout()
	 */
	@Override
	protected void initLayout() {
		fragmentManager = getSupportFragmentManager();
		// getInitData must run first because the views, requests and fragment below all depend on
		// offId and regType.
		if (!getInitData()) {
			finish();
			return;
		}
		initViewData();
		EventBus.getDefault().register(this);
		// The area request's success path chains into loadClinicDateList, so areas load before
		// dates. The fragment below is created right away with area 0 and no date.
		loadHosAreaList();
		initDeptSchFragment();
	}

	/**
	 * initViewData:(初始化视图数据). <br/>
	 *
	 */
	private void initViewData() {
		initToolBar();
		deptBaseNameView.setText(clinicName);
		clinicFilterTvArea.setOnClickListener(new AreaClickListener(this));
		clinicFilterTvDate.setOnClickListener(new DateClickListener(this));
		clinicFilterTvNotice.setOnClickListener(new NoticeClickListener(this));
		// Posted so that resetNoticeHeight runs after the notice view has been laid out and
		// getHeight returns its real size.
		clinicFilterTvNotice.post(new NoticeRunnable(this));
	}

	// 供同包的监听类使用
	void onAreaList(List<HosAreaListRes> list) {
		hosAreaList = list;
		loadClinicDateList();
	}

	/**
	 * Called by HosClinicDateRequestListener. A null response clears clinicDateList, so the next
	 * date tap requests the dates again instead of showing a dialog.
	 */
	void onClinicDate(HosClinicDateRes res) {
		hosClinicDate = res;
		clinicDateList = res == null ? null : res.getDoctimeList();
		doSuccessEvent();
	}

	void onLoadFail() {
		doFailEvent();
	}

	void showAreaDialog(AreaClickListener click) {
		// With no areas loaded, the tap does nothing; otherwise a new dialog is built from the
		// current list on every tap.
		if (hosAreaList != null && !hosAreaList.isEmpty()) {
			hosAreaDialog = new MultiWheelDialog<HosAreaListRes>(this, new AreaSelectListener(click),
					hosAreaList.toArray(new HosAreaListRes[hosAreaList.size()]));
			hosAreaDialog.show();
		}
	}

	/**
	 * ids[0] must parse as a long, or parseLong throws NumberFormatException. Picking an area
	 * clears the date, then reloads the dates for that area and rebuilds the schedule list.
	 */
	void onAreaSelected(String[] ids) {
		hosAreaId = Long.parseLong(ids[0]);
		hosAreaName = ids[1];
		clinicDate = null;
		clinicFilterTvArea.setText(hosAreaName);
		loadClinicDateList();
		initDeptSchFragment();
	}

	void showDateDialog(DateClickListener click) {
		if (clinicDateList == null || clinicDateList.isEmpty()) {
			loadClinicDateList();
			return;
		}
		hosClinicDateDialog = new MultiWheelDialog<HosClinicDateEntity>(this, new DateSelectListener(click),
				clinicDateList.toArray(new HosClinicDateEntity[clinicDateList.size()]));
		hosClinicDateDialog.show();
	}

	void onDateSelected(String[] ids) {
		// Joins elements 3, 4 and 5 with hyphens; for example, ids[3]="1", ids[4]="2", ids[5]="3"
		// give "1-2-3".
		clinicDate = ids[3] + "-" + ids[4] + "-" + ids[5];
		clinicFilterTvDate.setText(clinicDate);
		initDeptSchFragment();
	}

	void toggleNotice() {
		// A limit of exactly 2 becomes unlimited; any other value, including the initial one,
		// becomes 2.
		clinicFilterTvNotice.setMaxLines(clinicFilterTvNotice.getMaxLines() == 2 ? Integer.MAX_VALUE : 2);
	}

	void resetNoticeHeight() {
		noticeHeight = clinicFilterTvNotice.getHeight();
	}

	/* (non-Javadoc)
	 * getNoticeHeight:获取科室通知高度
	 * return 科室通知高度
	 */
	@Override
	public int getNoticeHeight() {
		// Zero until NoticeRunnable has called resetNoticeHeight; toggleNotice does not refresh
		// it.
		return noticeHeight;
	}

	@Override
	public void onSelect(String deptCode, Double regFee, String access, String extraInfo, String titleCode, long scheduleId, String scheduleType, SourceListRes sourceRes) {
		// A regType from the intent that is not positive falls back to the booking type.
		RegConfirmActivity.open(this, regType > 0 ? regType : RegContants.BUNDLE_DATA_REGISTER_TYPE_BOOKING, deptCode, regFee,
				access, extraInfo, titleCode, scheduleId, sourceRes);
	}

	@Override
	public void onSelectDeptDocInfo(HosGeneralSchListRes regScheduleRes, String docDeptName, long regType) {
		// Opens the source picker for the chosen schedule. Its title is the department name and
		// the doctor name separated by a space, and this activity, a
		// DocSchDialog.OnSelectDocSchListener, is passed as the listener.
		RegConfirmActivity.pickSource(this, regScheduleRes, docDeptName + " " + regScheduleRes.docName, this);
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * Replaces whatever is in the container with a new DeptDocListFragment.
	 * commitAllowingStateLoss lets this run from dialog or network callbacks after state has been
	 * saved, though the change may then be lost on restore.
	 */
	private void initFragment(int containerId, int type, Bundle bd) {
		fragmentManager.beginTransaction().replace(containerId, DeptDocListFragment.newInstance(bd))
				.commitAllowingStateLoss();
	}

	private void initDeptSchFragment() {
		Bundle bundle = new Bundle();
		bundle.putLong(Key.KEY_PARAM_ID_IN_BUNDLE, offId);
		bundle.putInt(Key.KEY_PARAM_TYPE_IN_BUNDLE, regType);
		bundle.putLong("hosAreaId", hosAreaId);
		bundle.putString("clinicDate", clinicDate);
		initFragment(R.id.deptSchContainer, regType, bundle);
	}

	//start 数据加载
	public void onEventMainThread(DocClinicLoadEvent event) {
		loadClinicDateList();
	}

	private void doSuccessEvent() {
		// The labels fall back to the all-areas and all-dates strings while no area or date has
		// been chosen.
		clinicFilterTvArea.setText(hosAreaName == null ? getString(R.string.dept_all_area) : hosAreaName);
		clinicFilterTvDate.setText(clinicDate == null ? getString(R.string.wellebex_office_all_date) : clinicDate);
	}

	private void doFailEvent() {
		// Failures of both the area request and the date request end here with the same toast.
		ToastUtil.showMessage(R.string.common_data_fail);
	}

	private void loadClinicDateList() {
		// Dates are requested for the current department and area, with hosAreaId 0 until an area
		// is picked.
		HosRequestManager.getDeptClinicDateList(this, offId, hosAreaId, new HosClinicDateRequestListener(this));
	}

	private void loadHosAreaList() {
		HosRequestManager.getHosAreaList(this, 0, new HosAreaRequestListener(this));
	}
	//end 数据加载
}
