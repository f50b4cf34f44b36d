package com.wellebex.patient.v1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.response.patient.PatientCardListRes;
import com.wellebex.netbus.v1.response.patient.PatientDetailRes;
import com.wellebex.netbus.v1.response.patient.PatientListRes;
import com.wellebex.patient.v1.event.PatientCardRefreshEvent;
import com.wellebex.patient.v1.listener.IPatientSetDefaultListener;
import com.wellebex.ui.switchbtn.ToggleButton;
import com.wellebex.ui.textview.CustomTextView;

import java.util.List;

/**
 * 就诊人详情界面
 */
public class PatientDetailActivity extends WellebexBaseActivity implements
		IPatientSetDefaultListener, IUserStatusListener {

	/**
	 * Injected views are populated by the base activity; they are null until that injection has
	 * run.
	 */
	@InjectView
	private CustomTextView patTvDetailIdNum;

	@InjectView
	private TextView patTvDetailName;

	@InjectView
	private Toolbar wellebexToolBar;

	@InjectView
	private LinearLayout patCardListLllist;

	/**
	 * Patient passed in to this screen; nested listeners read it through access$2.
	 */
	private PatientListRes patListData;

	@InjectView
	private View patLlDetailBottom;

	@InjectView
	private LinearLayout patLlDetailChild;

	@InjectView
	private LinearLayout patLlDetailIdNum;

	@InjectView
	private LinearLayout patLlDetailPhone;

	@InjectView
	private ToggleButton patSwbDetailDefault;

	@InjectView
	private TextView patTvDetailBirth;

	@InjectView
	private CustomTextView patTvDetailGuardianIdNum;

	@InjectView
	private TextView patTvDetailGuardianName;

	@InjectView
	private CustomTextView patTvDetailPhone;

	@InjectView
	private TextView patTvDetailRelation;

	@InjectView
	private TextView patTvDetailSex;

	/**
	 * Detail loaded from the server; nested listeners replace it through access$7 and read it
	 * through access$1.
	 */
	private PatientDetailRes patientData;

	/**
	 * Click handler for the default toggle; its body is bound by the fixHelper call in its static
	 * block.
	 */
	private OnClickEffectiveListener onToggleChangeListener = new OnClickEffectiveListener() {
		static {
			fixHelper.fixfunc(new int[]{4840, 1});
		}

		@Override
		public native void onClickEffective(View v);
	};

	OnClickEffectiveListener viewOnClickListener = new OnClickEffectiveListener() {
		static {
			fixHelper.fixfunc(new int[]{4860, 1});
		}

		@Override
		public native void onClickEffective(View v);
	};

	private Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
		static {
			fixHelper.fixfunc(new int[]{4867, 1});
		}

		@Override
		public native boolean onMenuItemClick(MenuItem item);
	};

	/**
	 * Result listener for the default-card request; nested dialog callbacks reach it through
	 * access$14.
	 */
	private IHttpRequestListener<Boolean> operationDefaultCardListener = new IHttpRequestListener() {
		static {
			fixHelper.fixfunc(new int[]{4873, 4874, 4875});
		}

		@Override
		public native void onFail(String errorNo, String errorInfo);

		// Typed overload beside the raw onSuccess, which is the one the untyped interface
		// declares.
		public native void onSuccess(Boolean result, List<Boolean> multiResult, String bizExtend);

		@Override
		public native void onSuccess(Object result, List multiResult, String bizExtend);
	};

	// Method bodies are bound natively by the hotfix runtime at class load.
	static {
		fixHelper.fixfunc(new int[]{5412, 5413, 5414, 5415, 5416, 5417, 5418, 5419, 5420, 5421, 5422, 5423, 5424, 5425,
				5426, 5427, 5428, 5429, 5430, 5431});
	}

	/**
	 * Static accessors let the nested listener classes reach this activity's private members and
	 * state.
	 */
	static void access$4(PatientDetailActivity activity) {
		activity.endProgress();
	}

	/**
	 * Swaps the page to the given status view (success, empty or fail) and returns that view.
	 */
	static View access$6(PatientDetailActivity activity, int status) {
		return activity.setViewByStatus(status);
	}

	/**
	 * FAIL_VIEW, SUCCESS_VIEW and EMPTY_VIEW are the status values passed to access$6.
	 */
	static int access$10() {
		return FAIL_VIEW;
	}

	static int access$5() {
		return SUCCESS_VIEW;
	}

	static int access$9() {
		return EMPTY_VIEW;
	}

	static ToggleButton access$0(PatientDetailActivity activity) {
		return activity.patSwbDetailDefault;
	}

	static PatientListRes access$2(PatientDetailActivity activity) {
		return activity.patListData;
	}

	static PatientDetailRes access$1(PatientDetailActivity activity) {
		return activity.patientData;
	}

	/**
	 * Only setter for patientData from outside this class; the detail request listener stores its
	 * result here.
	 */
	static void access$7(PatientDetailActivity activity, PatientDetailRes patientData) {
		activity.patientData = patientData;
	}

	/**
	 * Reissues the detail request, for example as a retry after a failure.
	 */
	static void access$11(PatientDetailActivity activity) {
		activity.getHttpPatDetail();
	}

	static void access$8(PatientDetailActivity activity) {
		activity.initViewData();
	}

	static void access$3(PatientDetailActivity activity) {
		activity.getPatCardList();
	}

	/**
	 * Forwards a card tap; access$13 forwards a long press on the same card.
	 */
	static void access$12(PatientDetailActivity activity, PatientCardListRes card) {
		activity.onItemClickListener(card);
	}

	static void access$13(PatientDetailActivity activity, PatientCardListRes card) {
		activity.itemOnLongClickListener(card);
	}

	static IHttpRequestListener access$14(PatientDetailActivity activity) {
		return activity.operationDefaultCardListener;
	}

	private native String getChkRelation(String relation);

	private native void getHttpPatDetail();

	private native boolean getInitData();

	private native void getPatCardList();

	private native void initDetailView();

	private native void initViewData();

	private native void itemOnLongClickListener(PatientCardListRes card);

	private native void onItemClickListener(PatientCardListRes card);

	@Override
	public native void cancelDefault(PatientCardListRes result);

	/**
	 * Receives the card list that the card list request returns.
	 */
	protected native void doResultEvent(List<PatientCardListRes> patientCardListResData);

	@Override
	protected native int getLayoutId();

	@Override
	protected native void initBundle(Bundle savedInstanceState);

	@Override
	protected native void initLayout();

	@Override
	protected native void onActivityResult(int requestCode, int resultCode, Intent data);

	@Override
	protected native void onDestroy();

	/**
	 * Event bus entry point, named so that it runs on the main thread; triggered by
	 * PatientCardRefreshEvent.
	 */
	public native void onEventMainThread(PatientCardRefreshEvent patientCardEvent);

	@Override
	protected native void onSaveInstanceState(Bundle outState);

	@Override
	public native void onUserLogin();

	@Override
	public native void onUserLogout();

	@Override
	public native void setDefault(PatientCardListRes result);
}
