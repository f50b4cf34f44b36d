/*
 * Lets the user pick one schedule slot for each check item chosen on the previous screen and
 * submit them as one reservation. initLayout reads patId, pcId and the project list from the
 * intent, then loadReservationSchList requests schedules for those item ids. On first load the
 * result goes through CheckSchedulingListActivity$1, on pull-to-refresh through $3, and both reach
 * refreshListData. refreshListData adds a section header and a ReservationSchItemView per response
 * entry and caches the item views. subCheckReservation turns each cached view's selection into an
 * item-to-schedule map for CheckRequestManager.reserve, whose result CheckSchedulingListActivity$4
 * handles.
 */
package com.wellebex.checkreservation.v1.activity;

import java.util.Map;
import java.util.LinkedHashMap;
import java.util.Collections;
import com.wellebex.netbus.v1.request.CheckRequestManager;
import com.wellebex.checkreservation.v1.view.ReservationSchSectionView;
import com.wellebex.checkreservation.v1.entity.local.CheckReservationSchItem;
import com.wellebex.R;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.checkreservation.v1.view.ReservationSchItemView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.response.checkreservation.CheckReservationProjectListRes;
import com.wellebex.netbus.v1.response.checkreservation.CheckReservationSchedulingListRes;

import java.util.ArrayList;
import java.util.List;

public class CheckSchedulingListActivity extends
		WellebexBaseActivity implements IUserStatusListener,
		SwipeRefreshLayout.OnRefreshListener {
	/** 刷新提示消失延时10秒 */
	private static final long REFRESH_NOTICE_TIP_DISAPPEAR_DELAY = 10 * 1000L;
	/** 已选择预约项目 */
	private List<CheckReservationProjectListRes> reservationProjectList;
	/** 排班缓存View */
	private List<ReservationSchItemView> cacheSchItemView = new ArrayList<ReservationSchItemView>();
	/** 刷新提示显示高度 */
	private int refreshNoticeTipHeight;
	/** 患者ID */
	private long patId;
	/** 体检卡ID */
	private long pcId;

	/** 预约排班Seg下分布排班的Container */
	@InjectView
	private LinearLayout reservationSchContainer;
	/** 预约排班Seg下提交按钮 */
	@InjectView
	private View reservationSchSubmit;
	/** 排班Seg下刷新提示View */
	@InjectView
	private View reservationSchRefreshNotice;
	/** 排班Seg下刷新提示消息显示 */
	@InjectView
	private TextView reservationSchRegNotice;
	/** 排班Seg下刷新视图 */
	@InjectView
	private SwipeRefreshLayout reservationSchSwipeRefreshView;
	/** 排班Seg下默认TooBar */
	@InjectView
	private Toolbar wellebexToolBar;

	/** 初始化数据回调 */
	IHttpRequestListener<CheckReservationSchedulingListRes> initLoadCallBack = new CheckSchedulingListActivity$1(this);

	// 运行时还原以下 native 方法
	static {
		fixHelper.fixfunc(new int[]{7252, 7253, 7254, 7255, 7256, 7257, 7258, 7259, 7260, 7261, 7262, 7263});
	}

	/**
	 * The static access methods let the listener classes in this package reach private members;
	 * each one forwards to a single field or method.
	 */
	static void access$0(CheckSchedulingListActivity activity) {
		activity.endProgress();
	}

	static View access$2(CheckSchedulingListActivity activity, int status) {
		return activity.setViewByStatus(status);
	}

	static void access$9(CheckSchedulingListActivity activity) {
		activity.startProgress();
	}

	/**
	 * EMPTY_VIEW, SUCCESS_VIEW and FAIL_VIEW are not declared in this class; they are the status
	 * values that setViewByStatus takes.
	 */
	static int access$1() {
		return EMPTY_VIEW;
	}

	static int access$3() {
		return SUCCESS_VIEW;
	}

	static int access$8() {
		return FAIL_VIEW;
	}

	static View access$4(CheckSchedulingListActivity activity) {
		return activity.reservationSchRefreshNotice;
	}

	static LinearLayout access$5(CheckSchedulingListActivity activity) {
		return activity.reservationSchContainer;
	}

	static SwipeRefreshLayout access$12(CheckSchedulingListActivity activity) {
		return activity.reservationSchSwipeRefreshView;
	}

	static int access$6(CheckSchedulingListActivity activity) {
		return activity.refreshNoticeTipHeight;
	}

	static long access$13(CheckSchedulingListActivity activity) {
		return activity.patId;
	}

	static void access$10(CheckSchedulingListActivity activity, boolean isShowProgress, IHttpRequestListener callBack) {
		activity.loadReservationSchList(isShowProgress, callBack);
	}

	static void access$7(CheckSchedulingListActivity activity, List data) {
		activity.refreshListData(data);
	}

	static void access$11(CheckSchedulingListActivity activity) {
		activity.subCheckReservation();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.check_scheduling_list;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void initLayout() {
		wellebexToolBar.setTitle(R.string.check_reservation_sch_title);
		setToolbarShadow(wellebexToolBar);
		// Without a patient id or at least one selected project no request can be built, so the
		// screen closes before any listener is wired.
		if (!getIntentData()) {
			finish();
			return;
		}
		// Converts 36dp to pixels, for example 36 × 3.0 = 108px. The refresh notice slides by this
		// amount, and the cast drops any fraction.
		refreshNoticeTipHeight = (int) (getResources().getDisplayMetrics().density * 36);
		reservationSchSwipeRefreshView.setOnRefreshListener(this);
		reservationSchSubmit.setOnClickListener(submitBtnOnClickListener);
		// The first load shows the progress state and reports to initLoadCallBack.
		loadReservationSchList(true, initLoadCallBack);
	}

	/**
	 * 获取上一界面传来的数据
	 */
	private boolean getIntentData() {
		// A missing extra yields 0, which the validity check below rejects.
		patId = getIntent().getLongExtra("patId", 0);
		// pcId is read the same way but takes no part in the validity check, so 0 can reach
		// reserve.
		pcId = getIntent().getLongExtra("pcId", 0);
		reservationProjectList = getIntent().getParcelableArrayListExtra("projects");
		// Returns false when patId is 0 or the project list is null or empty.
		return patId != 0 && reservationProjectList != null && !reservationProjectList.isEmpty();
	}

	/**
	 * 获取排班列表
	 *
	 * @param isShowProgress 是否显示进度条
	 * @param callBack       请求回调
	 */
	private void loadReservationSchList(boolean isShowProgress, IHttpRequestListener<CheckReservationSchedulingListRes> callBack) {
		// Pull-to-refresh passes false because the swipe layout already shows its own spinner.
		if (isShowProgress) {
			startProgress();
		}
		// The request ids follow the order of reservationProjectList.
		CheckRequestManager.getSchedulingList(this, getItemIdList(), callBack);
	}

	/**
	 * 获取预约检查排班请求项目Id列表
	 */
	private List<Long> getItemIdList() {
		List<Long> ids = new ArrayList<Long>();
		for (CheckReservationProjectListRes project : reservationProjectList) {
			ids.add(project.getItemId());
		}
		return ids;
	}

	/**
	 * 刷新列表数据
	 */
	private void refreshListData(List<CheckReservationSchedulingListRes> data) {
		// Clearing both the container and the cache keeps cacheSchItemView matching exactly the
		// item views on screen, which subCheckReservation depends on.
		reservationSchContainer.removeAllViews();
		cacheSchItemView.clear();
		// Each entry adds two children, a header and its slot list, so three entries give six
		// views.
		for (CheckReservationSchedulingListRes sch : data) {
			CheckReservationProjectListRes project = getCheckProjectById(sch.getItemId());
			ReservationSchSectionView section = new ReservationSchSectionView(this);
			// If the item id is not among the selected projects, the header stays blank but the
			// slots are still listed.
			if (project != null) {
				section.setReservationProjectName(project.getItemDescribe());
				section.setReservationBodyName(project.getBodyPart());
				section.setReservationNotice(project.getNotice());
			}
			reservationSchContainer.addView(section);
			ReservationSchItemView itemView = new ReservationSchItemView(this);
			// Each item view covers one item id, so each view adds one entry to the map built at
			// submit.
			itemView.setItemIds(Collections.singletonList(sch.getItemId()));
			itemView.setReservationSchs(sch.getSchList());
			reservationSchContainer.addView(itemView);
			cacheSchItemView.add(itemView);
		}
	}

	/**
	 * 获取已选择预约项目信息
	 */
	private CheckReservationProjectListRes getCheckProjectById(Long disId) {
		// Linear search in the selected projects. The first match wins, and null means the id was
		// not selected.
		for (CheckReservationProjectListRes project : reservationProjectList) {
			// equals compares the Long values, whereas == on boxed Longs would compare references.
			if (project.getItemId().equals(disId)) {
				return project;
			}
		}
		return null;
	}

	/**
	 * 提交体检预约
	 */
	private void subCheckReservation() {
		// The LinkedHashMap keeps item ids in section order, and a repeated item id overwrites its
		// earlier schedule.
		Map<Long, Long> schs = new LinkedHashMap<Long, Long>();
		for (ReservationSchItemView itemView : cacheSchItemView) {
			// Each cached view is expected to hold a chosen slot here; a view with nothing chosen
			// returns null from getReservatiuonSchEntity.
			CheckReservationSchItem sch = itemView.getReservatiuonSchEntity();
			for (Long itemId : sch.itemIds) {
				schs.put(itemId, sch.schId);
			}
		}
		// The loading dialog stays up until CheckSchedulingListActivity$4 dismisses it on either
		// outcome.
		showLoadingDialog();
		CheckRequestManager.reserve(this, patId, pcId, schs, new CheckSchedulingListActivity$4(this));
	}

	@Override
	public void onUserLogin() {

	}

	@Override
	public void onUserLogout() {
		// Logging out closes this screen; logging in does nothing.
		finish();
	}

	@Override
	public void onRefresh() {
		// Refresh skips the progress page and uses CheckSchedulingListActivity$3, which stops the
		// spinner and keeps the old list on failure.
		loadReservationSchList(false, new CheckSchedulingListActivity$3(this));
	}

	/** 提交按钮处理 */
	private OnClickEffectiveListener submitBtnOnClickListener = new CheckSchedulingListActivity$2(this);
}
