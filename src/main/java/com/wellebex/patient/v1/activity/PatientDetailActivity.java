/*
 * Shows one patient's details and bound cards, and lets the user edit, delete or set defaults for
 * them. initLayout checks the PatientListRes restored in initBundle, registers on EventBus, wires
 * the views and sends two requests. getHttpPatDetail's reply fills patientData and the views, and
 * getPatCardList's reply rebuilds the card rows in doResultEvent. Toggle, delete and card actions
 * first open a MaterialDialog, and the nested callback classes send the request and update the
 * toggle, reload cards or post events on success.
 */
package com.wellebex.patient.v1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.request.PatientRequestManager;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.response.patient.PatientCardListRes;
import com.wellebex.netbus.v1.response.patient.PatientDetailRes;
import com.wellebex.netbus.v1.response.patient.PatientListRes;
import com.wellebex.patient.v1.event.PatientCardRefreshEvent;
import com.wellebex.patient.v1.event.PatientRefreshEvent;
import com.wellebex.patient.v1.listener.IPatientSetDefaultListener;
import com.wellebex.patient.v1.viewholder.PatientCardListViewHolder;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.switchbtn.ToggleButton;
import com.wellebex.ui.textview.CustomTextView;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 就诊人详情界面
 */
public class PatientDetailActivity extends WellebexBaseActivity implements
		IPatientSetDefaultListener, IUserStatusListener {

	@InjectView
	private CustomTextView patTvDetailIdNum;

	@InjectView
	private TextView patTvDetailName;

	@InjectView
	private Toolbar wellebexToolBar;

	@InjectView
	private LinearLayout patCardListLllist;

	/**
	 * List entry for this patient. Its id drives the detail and card-list requests, it is passed
	 * as PatientData to the modify screens, and it is saved across recreation.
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
	 * Server detail for the patient. It stays null until the first detail reply succeeds, and
	 * several handlers return early while it is null.
	 */
	private PatientDetailRes patientData;

	/**
	 * The current flag picks the dialog. When the toggle is on, confirming sends flag false
	 * through PatientDetailActivity$1$2. When it is off, confirming sends flag true through
	 * PatientDetailActivity$1$1.
	 */
	private OnClickEffectiveListener onToggleChangeListener = new OnClickEffectiveListener() {
		static {
			fixHelper.fixfunc(new int[]{4840, 1});
		}

		@Override
		public void onClickEffective(View v) {
			// 先确认，成功后再切换
			if (patSwbDetailDefault.isFlag()) {
				new MaterialDialog.Builder(PatientDetailActivity.this).content("确定取消默认就诊人吗？").positiveText("确定")
						.negativeText("取消").callback(new PatientDetailActivity$1$2(PatientDetailActivity.this)).show();
			} else {
				new MaterialDialog.Builder(PatientDetailActivity.this).content("确定设为默认就诊人吗？").positiveText("确定")
						.negativeText("取消").callback(new PatientDetailActivity$1$1(PatientDetailActivity.this)).show();
			}
		}
	};

	/**
	 * Shared by the phone, ID card and relation views. Each of them opens a modify screen and
	 * passes patListData as PatientData.
	 */
	OnClickEffectiveListener viewOnClickListener = new OnClickEffectiveListener() {
		static {
			fixHelper.fixfunc(new int[]{4860, 1});
		}

		@Override
		public void onClickEffective(View v) {
			int id = v.getId();
			// Maps the clicked view to its modify screen. For example, a click on patLlDetailPhone
			// opens PatientPhoneModifyActivity, and any other id yields null and starts nothing.
			Class<?> target = id == R.id.patLlDetailPhone ? PatientPhoneModifyActivity.class
					: id == R.id.patLlDetailIdNum ? PatientIdCardModifyActivity.class
					: id == R.id.patTvDetailRelation ? PatientRelationListActivity.class : null;
			if (target != null) {
				// Request code 1 is not examined, because onActivityResult reloads detail after
				// any returning activity.
				startActivityForResult(new Intent(PatientDetailActivity.this, target).putExtra("PatientData", patListData), 1);
			}
		}
	};

	private Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
		static {
			fixHelper.fixfunc(new int[]{4867, 1});
		}

		@Override
		public boolean onMenuItemClick(MenuItem item) {
			// Only the delete item opens a dialog, but every menu click is reported as handled.
			if (item.getItemId() == R.id.action_delete) {
				new MaterialDialog.Builder(PatientDetailActivity.this).content("确定删除该就诊人吗？").positiveText("确定")
						.negativeText("取消").callback(new PatientDetailActivity$3$1(PatientDetailActivity.this)).show();
			}
			return true;
		}
	};

	/**
	 * Shared reply listener for both set-default-card and cancel-default-card requests. On success
	 * it reloads the card rows and then posts PatientRefreshEvent.
	 */
	private IHttpRequestListener<Boolean> operationDefaultCardListener = new IHttpRequestListener<Boolean>() {
		static {
			fixHelper.fixfunc(new int[]{4873, 4874, 4875});
		}

		@Override
		public void onFail(String errorNo, String errorInfo) {
			WellebexToast.show(errorInfo);
		}

		public void onSuccess(Boolean result, List<Boolean> multiResult, String bizExtend) {
			getPatCardList();
			EventBus.getDefault().post(new PatientRefreshEvent());
		}

	};

	// Method bodies are bound natively by the hotfix runtime at class load.
	static {
		fixHelper.fixfunc(new int[]{5412, 5413, 5414, 5415, 5416, 5417, 5418, 5419, 5420, 5421, 5422, 5423, 5424, 5425,
				5426, 5427, 5428, 5429, 5430, 5431});
	}

	/**
	 * These static access$ methods let the separate listener classes reach private fields and
	 * methods. For example, access$1 reads patientData, which can still be null.
	 */
	static void access$4(PatientDetailActivity activity) {
		activity.endProgress();
	}

	static View access$6(PatientDetailActivity activity, int status) {
		return activity.setViewByStatus(status);
	}

	/**
	 * FAIL_VIEW, SUCCESS_VIEW and EMPTY_VIEW are not declared here but are inherited through the
	 * base activity. They are passed to setViewByStatus to choose the screen state.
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

	static void access$7(PatientDetailActivity activity, PatientDetailRes patientData) {
		activity.patientData = patientData;
	}

	static void access$11(PatientDetailActivity activity) {
		activity.getHttpPatDetail();
	}

	static void access$8(PatientDetailActivity activity) {
		activity.initViewData();
	}

	static void access$3(PatientDetailActivity activity) {
		activity.getPatCardList();
	}

	static void access$12(PatientDetailActivity activity, PatientCardListRes card) {
		activity.onItemClickListener(card);
	}

	static void access$13(PatientDetailActivity activity, PatientCardListRes card) {
		activity.itemOnLongClickListener(card);
	}

	static IHttpRequestListener access$14(PatientDetailActivity activity) {
		return activity.operationDefaultCardListener;
	}

	/**
	 * Turns a numeric relation code into its label from patient_rel_array, so "0" gives the first
	 * entry. A null or non-numeric code throws NumberFormatException and an index outside the
	 * array throws ArrayIndexOutOfBoundsException. Both are caught and yield an empty label.
	 */
	private String getChkRelation(String relation) {
		String[] rels = getResources().getStringArray(R.array.patient_rel_array);
		try {
			return rels[Integer.parseInt(relation)];
		} catch (RuntimeException e) {
			return "";
		}
	}

	/**
	 * Shows progress, which PatientDetailActivity$5 ends on either reply. Precondition:
	 * patListData holds a numeric patient id, because Long.parseLong throws otherwise.
	 */
	private void getHttpPatDetail() {
		startProgress();
		PatientRequestManager.getPatientDetail(this, Long.parseLong(patListData.getPatientId()), new PatientDetailActivity$5(this));
	}

	/**
	 * True only when a list entry with a non-null id is present. initLayout closes the screen
	 * otherwise.
	 */
	private boolean getInitData() {
		return patListData != null && patListData.getPatientId() != null;
	}

	/**
	 * Fetches cards without a progress indicator, and the reply rebuilds the rows through
	 * doResultEvent.
	 */
	private void getPatCardList() {
		PatientRequestManager.getCardList(this, Long.parseLong(patListData.getPatientId()), new PatientDetailActivity$6(this));
	}

	/**
	 * The three modify rows share viewOnClickListener, which tells them apart by view id.
	 */
	private void initDetailView() {
		wellebexToolBar.inflateMenu(R.menu.menu_patient_detail);
		wellebexToolBar.setOnMenuItemClickListener(menuItemClickListener);
		patSwbDetailDefault.setOnClickListener(onToggleChangeListener);
		patLlDetailPhone.setOnClickListener(viewOnClickListener);
		patLlDetailIdNum.setOnClickListener(viewOnClickListener);
		patTvDetailRelation.setOnClickListener(viewOnClickListener);
		patLlDetailBottom.setOnClickListener(new PatientDetailActivity$11(this));
	}

	/**
	 * Precondition: patientData is non-null, which PatientDetailActivity$5 ensures by storing it
	 * just before calling this method.
	 */
	private void initViewData() {
		patTvDetailName.setText(patientData.getPatName());
		patTvDetailIdNum.setText(patientData.getIdCardNo());
		patTvDetailPhone.setText(patientData.getPhoneNo());
		patTvDetailBirth.setText(patientData.getBirthday());
		// Sex code "2" shows the female label; any other value, including null, shows the male
		// label.
		patTvDetailSex.setText("2".equals(patientData.getSex()) ? "女" : "男");
		patTvDetailRelation.setText(getChkRelation(patientData.getRelation()));
		// 无身份证的儿童显示监护人
		boolean child = patientData.getIdCardNo() == null;
		patLlDetailChild.setVisibility(child ? View.VISIBLE : View.GONE);
		// Guardian fields are filled even when their section is hidden.
		patTvDetailGuardianName.setText(patientData.getGuardianName());
		patTvDetailGuardianIdNum.setText(patientData.getGuardianIdCard());
		// Default flag "1" turns the toggle on, and anything else turns it off.
		patSwbDetailDefault.setFlag("1".equals(patientData.getDefaultPatFlag()));
		// 修改页按列表项取当前值
		patListData.setPatientName(patientData.getPatName());
		patListData.setPatientPhone(patientData.getPhoneNo());
		patListData.setPatientIdCard(patientData.getIdCardNo());
		patListData.setPatientRelationship(patientData.getRelation());
	}

	/**
	 * Binds the card's pcId into the dialog callback, so the later unbind request targets the card
	 * that was long-pressed.
	 */
	private void itemOnLongClickListener(PatientCardListRes card) {
		new MaterialDialog.Builder(this).content("确定解除绑定该就诊卡吗？").positiveText("确定").negativeText("取消")
				.callback(new PatientDetailActivity$12(this, card.getPcId())).show();
	}

	private void onItemClickListener(PatientCardListRes card) {
		// patId goes out as a long parsed from the list entry's string id, together with the
		// card's pcId.
		startActivity(new Intent(this, PatientCardDetailActivity.class).putExtra("patId", Long.parseLong(patListData.getPatientId()))
				.putExtra("pcId", card.getPcId()));
	}

	@Override
	public void cancelDefault(PatientCardListRes result) {
		new MaterialDialog.Builder(this).content("确定取消默认就诊卡吗？").positiveText("确定").negativeText("取消")
				.callback(new PatientDetailActivity$14(this, result)).show();
	}

	/**
	 * Rebuilds the card rows from scratch. Old rows are removed first, so null or an empty list
	 * leaves the list empty and repeated loads do not pile up rows. Each card gets its own view
	 * holder, row click and long-click handlers, and separate handlers on its number and insurance
	 * views.
	 */
	protected void doResultEvent(List<PatientCardListRes> patientCardListResData) {
		patCardListLllist.removeAllViews();
		if (patientCardListResData == null) {
			return;
		}
		for (int i = 0; i < patientCardListResData.size(); i++) {
			PatientCardListRes card = patientCardListResData.get(i);
			PatientCardListViewHolder holder = new PatientCardListViewHolder(this);
			View item = holder.createView(getLayoutInflater());
			// The position goes to the holder along with the card, so the first card is shown with
			// index 0.
			holder.showData(i, card, item);
			item.setOnClickListener(new PatientDetailActivity$7(this, card));
			item.setOnLongClickListener(new PatientDetailActivity$10(this, card));
			item.findViewById(R.id.patTvCardItemNo).setOnClickListener(new PatientDetailActivity$8(this, card));
			item.findViewById(R.id.patTvCardItemInsurence).setOnClickListener(new PatientDetailActivity$9(this, card));
			patCardListLllist.addView(item);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.patient_activity_detail;
	}

	@Override
	protected void initBundle(Bundle savedInstanceState) {
		// patListData is read only from a saved state under the key PatientData. When there is
		// none it stays null, and initLayout then shows the not-found toast and finishes.
		if (savedInstanceState != null) {
			patListData = (PatientListRes) savedInstanceState.getSerializable("PatientData");
		}
	}

	@Override
	protected void initLayout() {
		wellebexToolBar.setNavigationIcon(R.drawable.back_btn);
		wellebexToolBar.setNavigationOnClickListener(v -> finish());
		// Without a patient id nothing is registered or requested; the screen shows a toast and
		// closes.
		if (!getInitData()) {
			WellebexToast.show("就诊人不存在");
			finish();
			return;
		}
		// Registration happens only after the check passes, which is why onDestroy tests
		// isRegistered before unregistering.
		EventBus.getDefault().register(this);
		initDetailView();
		// Both requests are sent here, and each reply is handled by its own listener.
		getHttpPatDetail();
		getPatCardList();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reloads detail after any returning activity, whatever the request or result code, so
		// that edits made on the modify screens appear.
		getHttpPatDetail();
	}

	@Override
	protected void onDestroy() {
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		super.onDestroy();
	}

	/**
	 * EventBus calls this on the main thread for each PatientCardRefreshEvent, and it reloads the
	 * card rows.
	 */
	public void onEventMainThread(PatientCardRefreshEvent patientCardEvent) {
		getPatCardList();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores the list entry under the key that initBundle reads back.
		outState.putSerializable("PatientData", patListData);
	}

	@Override
	public void onUserLogin() {
	}

	@Override
	public void onUserLogout() {
		// Closes the screen on logout; login needs no action.
		finish();
	}

	@Override
	public void setDefault(PatientCardListRes result) {
		new MaterialDialog.Builder(this).content("确定设为默认就诊卡吗？").positiveText("确定").negativeText("取消")
				.callback(new PatientDetailActivity$13(this, result)).show();
	}
}
