/*
 * Edits the ID card number of one patient. initBundle takes the patient id and current number
 * either from a PatientListRes under PatientData or from plain patId and idNum values saved
 * earlier. initLayout closes the screen when no positive id was found, and otherwise fills the
 * notice, the field and a save menu. Saving sends modifyPatient with only the idCardNo field, and
 * PatientIdCardModifyActivity$1$1 handles the reply.
 */
package com.wellebex.patient.v1.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.ui.edittext.CustomEditText;
import com.wellebex.R;
import com.wellebex.netbus.v1.response.patient.PatientListRes;
import com.wellebex.netbus.v1.request.PatientRequestManager;
import com.wellebex.abs.param.BaseJSONObject;

/**
 * 就诊人身份证绑定修改界面
 */
public class PatientIdCardModifyActivity extends WellebexBaseActivity implements
		IUserStatusListener {

	@InjectView
	private TextView noticeTvTitle;

	@InjectView
	private TextView noticeTvContent;

	@InjectView
	private Toolbar wellebexToolBar;

	@InjectView
	private TextView patTvModifyPhoneTitle;

	@InjectView
	private CustomEditText patTvModifyPhone;

	/**
	 * The number shown in the field when the screen opens; it is kept across recreation.
	 */
	private String idNum;

	/**
	 * Stays 0 until initBundle finds a value, and 0 makes initLayout close the screen.
	 */
	private long patId;

	private Toolbar.OnMenuItemClickListener OnMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
		static {
			fixHelper.fixfunc(new int[]{7613, 1});
		}

		@Override
		public boolean onMenuItemClick(MenuItem item) {
			if (item.getItemId() == R.id.action_save) {
				// Trims and upper-cases with a fixed locale, so " ab12x " becomes "AB12X" whatever
				// the device language.
				String id = patTvModifyPhone.getText().trim().toUpperCase(java.util.Locale.US);
				PatientRequestManager.modifyPatient(PatientIdCardModifyActivity.this, patId, new BaseJSONObject().put("idCardNo", id),
						new PatientIdCardModifyActivity$1$1(PatientIdCardModifyActivity.this));
			} else {
				// Any other menu item closes the screen without saving.
				finish();
			}
			return true;
		}
	};

	// Method bodies are bound natively by the hotfix runtime at class load.
	static {
		fixHelper.fixfunc(new int[]{7765, 7766, 7767, 7768, 7769, 7770, 7771, 7772});
	}

	static CustomEditText access$0(PatientIdCardModifyActivity activity) {
		return activity.patTvModifyPhone;
	}

	static long access$1(PatientIdCardModifyActivity activity) {
		return activity.patId;
	}

	private boolean getInitData() {
		// Zero, the value left when nothing was restored, counts as a missing patient.
		return patId > 0;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.patient_activity_idcard_modify;
	}

	@Override
	protected void initBundle(Bundle savedInstanceState) {
		if (savedInstanceState == null) {
			return;
		}
		// A PatientListRes takes priority over the plain values. Long.parseLong throws if its id
		// is not numeric.
		PatientListRes patient = (PatientListRes) savedInstanceState.getSerializable("PatientData");
		if (patient != null) {
			patId = Long.parseLong(patient.getPatientId());
			idNum = patient.getPatientIdCard();
		} else {
			patId = savedInstanceState.getLong("patId");
			idNum = savedInstanceState.getString("idNum");
		}
	}

	@Override
	protected void initLayout() {
		wellebexToolBar.setNavigationIcon(R.drawable.back_btn);
		wellebexToolBar.setNavigationOnClickListener(v -> finish());
		if (!getInitData()) {
			WellebexToast.show("就诊人不存在");
			finish();
			return;
		}
		noticeTvTitle.setText("温馨提示");
		noticeTvContent.setText("身份证号须为18位，且不能与其他就诊人相同");
		patTvModifyPhoneTitle.setText("身份证号");
		patTvModifyPhone.setText(idNum);
		wellebexToolBar.inflateMenu(R.menu.menu_patient_info_modify_save);
		wellebexToolBar.setOnMenuItemClickListener(OnMenuItemClickListener);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved as plain values, which initBundle reads back when no PatientData entry is present.
		outState.putLong("patId", patId);
		outState.putString("idNum", idNum);
	}

	@Override
	public void onUserLogin() {
	}

	@Override
	public void onUserLogout() {
		// Closes the edit screen on logout; login needs no action.
		finish();
	}
}
