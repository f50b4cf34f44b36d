/*
 * Shows one doctor's detail screen: a base-info fragment and an extra-info fragment stacked in
 * containers, plus a filter bar for picking a hospital district and a clinic date. Startup runs a
 * fixed chain: initBundle reads the doctor id and type, initLayout checks them and adds both
 * fragments, and loadHosAreaList then leads on to loadClinicDateList, whose result fades the
 * filter bar in. A failure at either request fades the bar out. District and date picks are
 * broadcast on EventBus for the fragments, and EventBus events sent back here reload the dates or
 * re-add the extra fragment. A schedule pick opens the registration confirm screen.
 */
package com.wellebex.doctor.v1.activity;

import com.wellebex.register.v1.contants.RegContants;
import com.wellebex.register.v1.activity.RegConfirmActivity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.constant.Key;
import com.wellebex.bridge.wigdet.multiWheelDialog.MultiWheelDialog;
import com.wellebex.bridge.wigdet.multiWheelDialog.listener.IWheelDialogSelectListener;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.core.util.ToastUtil;
import com.wellebex.doctor.R;
import com.wellebex.doctor.v1.dialog.DocSchDialog;
import com.wellebex.doctor.v1.entity.HosClinicDateEntity;
import com.wellebex.doctor.v1.event.ClinicDateSelectEvent;
import com.wellebex.doctor.v1.event.DistrictChangeEvent;
import com.wellebex.doctor.v1.event.DocClinicLoadEvent;
import com.wellebex.doctor.v1.event.DocExtrTabInitEvent;
import com.wellebex.doctor.v1.fragment.DocBaseFragment;
import com.wellebex.doctor.v1.fragment.DocExtraFragment;
import com.wellebex.doctor.v1.listener.IResetDocNoticeListner;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.request.DoctorRemote;
import com.wellebex.netbus.v1.response.hos.HosAreaListRes;
import com.wellebex.netbus.v1.response.hos.HosClinicDateRes;
import com.wellebex.netbus.v1.response.hos.HosDocShareRes;
import com.wellebex.netbus.v1.response.schedule.SourceListRes;
import com.wellebex.ui.layout.CustomTouchFrameLayout;
import com.wellebex.umeng.manager.ShareContentManager;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.text.MessageFormat;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 医生详情
 */
public class DocDetailActivity extends
		WellebexBaseActivity implements DocSchDialog.OnSelectDocSchListener, IResetDocNoticeListner {

	@InjectView
	private View clinicFilterContainer;
	@InjectView
	private TextView clinicFilterTvArea;
	@InjectView
	private TextView clinicFilterTvDate;
	@InjectView
	private TextView clinicFilterTvNotice;

	@InjectView
	private CustomTouchFrameLayout docWholeContainer;
	@InjectView
	private View docExtraContainer;
	@InjectView
	private View docBaseContainer;

	@InjectView
	private Toolbar wellebexToolBar;

	private long docId = 0L;// 医生id
	private long offId = 0L;// office id
	private long hosAreaId = 0L;// 院区id
	private long clinicId = 0L;// 门诊的id
	private boolean isFocused = false;// 是否关注
	private boolean showSch = false;// 是否显示排班
	private int regType = -1;// 预约/挂号
	private String offName;
	private String hosAreaName;// 院区名称
	private String clinicDate;// 就诊时间
	private String docName;
	private String docPhoto;// 医生照片
	private String docGoodAt;
	private String docTitle;

	private int noticeHeight = 0;
	private float baseContainerHeight;

	private List<HosAreaListRes> hosAreaList = null;// 医院院区列表

	private List<HosClinicDateEntity> clinicDateList = null;// 门诊时间段信息
	private MultiWheelDialog<HosAreaListRes> hosAreaDialog;// 选择院区时用到的对话框
	private MultiWheelDialog<HosClinicDateEntity> hosClinicDateDialog;// 选择日期时用到的对话框

	private HosClinicDateRes hosClinicDate = null;// 门诊时间段信息
	private HosDocShareRes docShareInfo;
	private FragmentManager fragmentManager;

	private ShareContentManager shareContentManager;// 分享内容管理类

	private int selectedDistrictPosition = 0;
	private int selectedDatePosition = 0;

	/** 工具栏菜单点击事件：分享 */
	Toolbar.OnMenuItemClickListener toolBarItemClickListener = new Toolbar.OnMenuItemClickListener() {

		@Override
		public boolean onMenuItemClick(MenuItem item) {
			if (shareContentManager == null) {
				shareContentManager = new ShareContentManager(DocDetailActivity.this);
			}
			if (docShareInfo == null) {
				DoctorRemote.getInstance().requestDocShareInfo(docId,
						new IHttpRequestListener<HosDocShareRes>() {

							@Override
							public void onSuccess(HosDocShareRes data, List<HosDocShareRes> list, String pageInfo) {
								docShareInfo = data;
								shareDoc();
							}

							@Override
							public void onFail(String code, String msg) {
							}
						});
			} else {
				shareDoc();
			}
			return true;
		}
	};

	/** 分享按钮 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.wellebex_menu_article, menu);
		return true;
	}

	/** 显示分享面板 */
	private void shareDoc() {
		if (docShareInfo != null) {
			shareContentManager.doShare(docShareInfo.title, docShareInfo.content, docShareInfo.logo, docShareInfo.url,
					null, true);
		}
	}

	/** 滑动时同步移动医生基本信息与扩展信息区域 */
	CustomTouchFrameLayout.OnInterceptTouchEventListener interceptTouchListener = new CustomTouchFrameLayout.OnInterceptTouchEventListener() {

		@Override
		public boolean onIntercept(CustomTouchFrameLayout.MoveState state) {
			// Touches are taken over only once the extra-info container holds a fragment.
			return fragmentManager.findFragmentById(R.id.docExtraContainer) != null;
		}

		@Override
		public boolean onMove(CustomTouchFrameLayout.MoveState state, float distance) {
			// The offset is clamped to the range from minus baseContainerHeight to 0. With a
			// height of 300, a current offset of -250 and a distance of -80, the sum of -330
			// becomes -300. baseContainerHeight stays 0 until resetContainerHeight runs, and until
			// then every move is clamped to 0.
			float translationY = ViewHelper.getTranslationY(docBaseContainer) + distance;
			if (translationY > 0) {
				translationY = 0;
			}
			if (translationY < -baseContainerHeight) {
				translationY = -baseContainerHeight;
			}
			ViewHelper.setTranslationY(docBaseContainer, translationY);
			ViewHelper.setTranslationY(docExtraContainer, translationY);
			return true;
		}
	};

	@Override
	protected int getLayoutId() {
		return R.layout.activity_docdetail;
	}

	@Override
	protected void initBundle(Bundle savedInstanceState) {
		// A saved state id wins over the intent.
		if (savedInstanceState != null
				&& savedInstanceState.containsKey(Key.KEY_PARAM_ID_IN_BUNDLE)) {
			docId = savedInstanceState.getLong(Key.KEY_PARAM_ID_IN_BUNDLE, 0);
		} else if (getIntent() != null
				&& getIntent().hasExtra(Key.KEY_PARAM_ID_IN_BUNDLE)) {
			docId = getIntent().getLongExtra(Key.KEY_PARAM_ID_IN_BUNDLE, 0);
		}
		// 基类首次创建时也以 intent 的 extras 传入，类型总从 intent 读
		regType = getIntent().getIntExtra(Key.KEY_PARAM_TYPE_IN_BUNDLE, -1);
	}

	@Override
	protected void initLayout() {
		fragmentManager = getSupportFragmentManager();
		// An id of 0 or a negative type means the screen cannot load, so it closes before any
		// listener, subscription or request is set up.
		if (docId == 0 || regType < 0) {
			ToastUtil.showFail(this, "初始化出错！");
			DocDetailActivity.this.finish();
			return;
		}
		shareContentManager = new ShareContentManager(this);
		initToolBar();
		wellebexToolBar.setOnMenuItemClickListener(toolBarItemClickListener);
		wellebexToolBar.setNavigationOnClickListener(new BackClickListener());
		docWholeContainer.setOnInterceptTouchEventListener(interceptTouchListener);
		clinicFilterTvArea.setOnClickListener(new AreaFilterClickListener());
		clinicFilterTvDate.setOnClickListener(new DateFilterClickListener());
		// Registered before the fragments are added and before any request starts, so the
		// onEventMainThread handlers are in place. onDestroy is the matching unregister.
		EventBus.getDefault().register(this);
		initDocBaseFragment();
		initDocExtraFragment();

		if (getInitData()) {
			loadHosAreaList();
		} else {
			doFailEvent();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 分享的结果交给分享管理
		super.onActivityResult(requestCode, resultCode, data);
		shareContentManager.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Only the doctor id is saved. initBundle prefers this value on recreation, while regType
		// is always read again from the intent.
		outState.putLong(Key.KEY_PARAM_ID_IN_BUNDLE, docId);
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	private void initDocBaseFragment() {
		Bundle bundle = new Bundle();
		bundle.putLong(Key.KEY_PARAM_ID_IN_BUNDLE, docId);
		bundle.putInt(Key.KEY_PARAM_TYPE_IN_BUNDLE, regType);
		initFragment(R.id.docBaseContainer, 0, bundle);
	}

	private void initDocExtraFragment() {
		Bundle bundle = new Bundle();
		bundle.putLong(Key.KEY_PARAM_ID_IN_BUNDLE, docId);
		bundle.putInt(Key.KEY_PARAM_TYPE_IN_BUNDLE, regType);
		initFragment(R.id.docExtraContainer, 1, bundle);
	}

	/**
	 * 向容器中添加fragment，fragmentType 0：医生基本信息，1：医生扩展信息
	 */
	private void initFragment(int containerId, int fragmentType, Bundle bundle) {
		if (fragmentManager.findFragmentById(containerId) != null) {
			return;
		}
		Fragment fragment = fragmentType == 0 ? new DocBaseFragment() : new DocExtraFragment();
		fragment.setArguments(bundle);
		fragmentManager.beginTransaction().add(containerId, fragment).commitAllowingStateLoss();
	}

	private void resetContainerHeight() {
		// Heights are read from the laid-out views. Until this runs they stay 0, both for the drag
		// clamp and for getNoticeHeight.
		baseContainerHeight = docBaseContainer.getHeight();
		noticeHeight = clinicFilterTvNotice.getHeight();
	}

	/********************************************* 获取加载数据并响应操作事件 ***********************************************/

	/**
	 * 获取初始加载数据
	 */
	private boolean getInitData() {
		// A non-positive id becomes -1, which makes the docId <= 0 guard in loadClinicDateList
		// skip the date request.
		docId = docId > 0 ? docId : -1;
		return true;

	}

	/**
	 * 初始化获取数据成功
	 */
	private void doSuccessEvent() {
		// Takes the date list from the newest response, or null when there was none. The cached
		// date dialog is dropped so that the next tap builds it from this list.
		clinicDateList = hosClinicDate == null ? null : hosClinicDate.getDoctimeList();
		hosClinicDateDialog = null;
		initSpinner();
		// ExpandAnimatorListener makes the bar visible at the start, so the fade from 0 to 1 can
		// be seen.
		ObjectAnimator animator = ObjectAnimator.ofFloat(clinicFilterContainer, "alpha", 0f, 1f);
		animator.addListener(new ExpandAnimatorListener());
		animator.start();
	}

	/**
	 * 初始化获取数据失败
	 */
	private void doFailEvent() {

		ToastUtil.showMessage(R.string.common_data_fail);
		// CollapseAnimatorListener sets the bar to GONE only at the end, once the fade from 1 to 0
		// has finished.
		ObjectAnimator animator = ObjectAnimator.ofFloat(clinicFilterContainer, "alpha", 1f, 0f);
		animator.addListener(new CollapseAnimatorListener());
		animator.start();
	}

	/**
	 * 刷新院区与日期筛选栏的显示
	 */
	private void initSpinner() {
		// Shows the stored district name and date. Both are set only by the wheel dialogs' confirm
		// handlers.
		clinicFilterTvArea.setText(hosAreaName);
		clinicFilterTvDate.setText(clinicDate);
	}

	/**
	 * 初始化加载arealist
	 */
	private void loadHosAreaList() {
		// The success callback continues the chain into loadClinicDateList. A failure goes to
		// doFailEvent.
		DoctorRemote.getInstance().requestHosAreaList(1, docId,
				new HosAreaListRequestListener(DocDetailActivity.this));
	}

	private void loadClinicDateList() {
		if (docId <= 0) {
			return;
		}
		// Queries the currently selected district. hosAreaId is 0 until a district is confirmed.
		DoctorRemote.getInstance().requestHosClinicDateList(1, docId,
				hosAreaId, new HosClinicDateRequestListener(
						DocDetailActivity.this));
	}

	/**
	 * 返回键点击事件
	 */
	private class BackClickListener extends OnClickEffectiveListener {

		@Override
		public void onClickEffective(View v) {
			finish();
		}

	}

	/**
	 * 点击选择院区事件
	 */
	private class AreaFilterClickListener extends OnClickEffectiveListener {

		/** 选择院区点击事件 */
		@Override
		public void onClickEffective(View v) {
			// Taps are ignored until the district list has loaded with at least one entry.
			if (hosAreaList == null || hosAreaList.isEmpty()) {
				return;
			}
			// Built once, from the list held at the first tap, and then reused.
			if (hosAreaDialog == null) {
				hosAreaDialog = new MultiWheelDialog<HosAreaListRes>(
						DocDetailActivity.this,
						new AreaWheelSelectListener(),
						hosAreaList.toArray(new HosAreaListRes[hosAreaList
								.size()]));
			}
			hosAreaDialog.show();

		}

		/***
		 * 点击院区选择Dialog确定事件
		 */
		private class AreaWheelSelectListener implements
				IWheelDialogSelectListener {

			@Override
			public void onConfirmed(String selectedText, String[] paras) {
				// paras[0] must parse as a long or parseLong throws. paras[1] is used as the
				// display name.
				hosAreaId = Long.parseLong(paras[0]);
				hosAreaName = paras[1];
				clinicFilterTvArea.setText(hosAreaName);
				// The change is posted for subscribers, and then the dates for the new district
				// are requested.
				EventBus.getDefault().post(new DistrictChangeEvent(hosAreaId));
				loadClinicDateList();
			}

		}

	}

	/**
	 * 选择日期点击事件
	 */
	private class DateFilterClickListener extends OnClickEffectiveListener {

		@Override
		public void onClickEffective(View v) {
			// With no dates loaded, a tap starts a reload instead of opening the dialog. The user
			// taps again once the data is there.
			if (clinicDateList == null || clinicDateList.isEmpty()) {
				loadClinicDateList();
				return;
			}
			// Built once per loaded date list; a newly loaded list clears the cached dialog.
			if (hosClinicDateDialog == null) {
				hosClinicDateDialog = new MultiWheelDialog<HosClinicDateEntity>(
						DocDetailActivity.this, new DateWheelSelectListener(),
						clinicDateList.toArray(new HosClinicDateEntity[clinicDateList.size()]));
			}
			hosClinicDateDialog.show();
		}

		private class DateWheelSelectListener implements
				IWheelDialogSelectListener {

			@Override
			public void onConfirmed(String selectedText, String[] paras) {
				// The date is built from paras[3], paras[4] and paras[5] joined by hyphens. For
				// example, "a", "b", "c" gives "a-b-c". The arguments are strings, so
				// MessageFormat inserts them unchanged.
				clinicDate = MessageFormat.format("{0}-{1}-{2}", paras[3],
						paras[4], paras[5]);
				clinicFilterTvDate.setText(clinicDate);
				EventBus.getDefault().post(new ClinicDateSelectEvent(clinicDate));
				initSpinner();

			}

		}

	}

	/**
	 * 获取医院院区数据回调
	 */
	private static class HosAreaListRequestListener implements IHttpRequestListener<HosAreaListRes> {

		/**
		 * The static class holds the activity explicitly. Each callback first checks isFinishing
		 * so that a closing screen is not updated.
		 */
		private final DocDetailActivity activity;

		HosAreaListRequestListener(DocDetailActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onSuccess(HosAreaListRes t, List<HosAreaListRes> tList, String msg) {
			if (activity.isFinishing()) {
				return;
			}
			// The whole area list is kept for the district dialog, and the date request follows
			// from here.
			activity.hosAreaList = tList;
			activity.loadClinicDateList();
		}

		@Override
		public void onFail(String code, String msg) {
			if (activity.isFinishing()) {
				return;
			}
			activity.doFailEvent();
		}
	}

	/**
	 * 获取门诊时间段数据回调
	 */
	private static class HosClinicDateRequestListener implements IHttpRequestListener<HosClinicDateRes> {

		private final DocDetailActivity activity;

		HosClinicDateRequestListener(DocDetailActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onSuccess(HosClinicDateRes t, List<HosClinicDateRes> tList, String msg) {
			if (activity.isFinishing()) {
				return;
			}
			// Only the single response object is kept. doSuccessEvent pulls the date list out of
			// it.
			activity.hosClinicDate = t;
			activity.doSuccessEvent();
		}

		@Override
		public void onFail(String code, String msg) {
			if (activity.isFinishing()) {
				return;
			}
			activity.doFailEvent();
		}
	}

	public void onEventMainThread(DocExtrTabInitEvent event) {
		// Both steps are needed: the fragment is added only if the container is empty, and the
		// heights are re-measured for the drag clamp and the notice height.
		initDocExtraFragment();
		resetContainerHeight();

	}

	public void onEventMainThread(DocClinicLoadEvent event) {
		loadClinicDateList();
	}

	private class ExpandAnimatorListener implements Animator.AnimatorListener {

		@Override
		public void onAnimationStart(Animator animator) {
			clinicFilterContainer.setVisibility(View.VISIBLE);
		}

		@Override
		public void onAnimationRepeat(Animator animator) {
		}

		@Override
		public void onAnimationEnd(Animator animator) {

		}

		@Override
		public void onAnimationCancel(Animator animator) {
		}

	}

	private class CollapseAnimatorListener implements Animator.AnimatorListener {

		@Override
		public void onAnimationStart(Animator animator) {
		}

		@Override
		public void onAnimationRepeat(Animator animator) {
		}

		@Override
		public void onAnimationEnd(Animator animator) {
			clinicFilterContainer.setVisibility(View.GONE);
		}

		@Override
		public void onAnimationCancel(Animator animator) {
		}

	}

	@Override
	public void onSelect(String date, Double fee, String timeSection, String startTime, String endTime,
			long schId, String clinicType, SourceListRes source) {
		// A positive regType is passed through, and any other value falls back to the booking
		// type. regType 0 passes the check in initLayout but is sent as booking here.
		RegConfirmActivity.open(this, regType > 0 ? regType : RegContants.BUNDLE_DATA_REGISTER_TYPE_BOOKING, date, fee, timeSection, startTime, endTime, schId, source);
	}

	@Override
	public int getNoticeHeight() {
		// Reports the measured height of the notice text, or 0 before resetContainerHeight runs.
		return noticeHeight;
	}

}
