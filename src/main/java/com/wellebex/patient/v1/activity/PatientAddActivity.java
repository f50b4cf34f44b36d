/*
 * Collects the details of a new member and submits them through PatientRequestManager.addPatient,
 * with the result going to a PatientAddRequestListener. Relation choices come from a JSON object
 * in the wellebexDynamicConfig preferences. A picker dialog or PatientSexDialog fills relation,
 * sex and birthday through the listener callbacks. The ID-number field decides which fields are
 * checked and sent: with an ID, only that ID is sent; without one, the child section with sex,
 * birthday and guardian appears and is required.
 */
package com.wellebex.patient.v1.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.DatePicker;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RoundCornerButton;
import com.wellebex.bridge.wigdet.notice.CustomNoticeView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.v1.config.db.SysEnumDB;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.request.PatientRequestManager;
import com.wellebex.patient.v1.dialog.PatientSexDialog;
import com.wellebex.patient.v1.listener.IPatientChildAddListener;
import com.wellebex.ui.edittext.CustomEditText;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.switchbtn.ToggleButton;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * 添加成员
 */
public class PatientAddActivity extends WellebexBaseActivity implements IPatientChildAddListener, IUserStatusListener {

	@InjectView
	private Toolbar wellebexToolBar;
	@InjectView
	private CustomNoticeView wellebexNoticeView;
	@InjectView
	private LinearLayout patLlAddChild;
	@InjectView
	private LinearLayout patLlAddRelation;
	@InjectView
	private TextView patTvAddRelation;
	@InjectView
	private LinearLayout patLlAddSex;
	@InjectView
	private TextView patTvAddSex;
	@InjectView
	private LinearLayout patLlAddBirth;
	@InjectView
	private TextView patTvAddBirth;
	@InjectView
	private ToggleButton patSwbAddDefault;
	@InjectView
	private RoundCornerButton patRcbAdd;
	@InjectView
	private CustomEditText patTvAddName;
	@InjectView
	private CustomEditText patTvAddPhone;
	@InjectView
	private CustomEditText patTvAddIdNum;
	@InjectView
	private CustomEditText patTvAddGuardianName;
	@InjectView
	private CustomEditText patTvAddGuardianIdNum;

	/**
	 * Filled in initLayout with one entry per key of the stored relation JSON, in the key order
	 * the JSON object returns; it is empty if parsing fails.
	 */
	private List<SysEnumDB> relationList = null;
	/**
	 * Holds the code of the chosen relation and stays null until a choice is made; null blocks
	 * submission in isInputCorrect.
	 */
	private String relation = null;    	 /**与本人关系*/
	/**
	 * Holds the id that PatientSexDialog reports and stays null until a sex is picked.
	 */
	private Integer selectedSex = null;           /**性别*/
	/**
	 * Holds a yyyy-MM-dd string made by onDateSelectResult, or null when no date has been picked.
	 */
	private String selectedBirthday = null;       /**出生日期*/
	private String selectedHasID;

	/**
	 * A single formatter owned by this activity and used only on the UI thread in
	 * onDateSelectResult.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

	static {
		fixHelper.fixfunc(new int[]{8830, 8831, 8832, 8833, 8834, 8835, 8836, 8837, 8838});
	}

	@Override
	protected int getLayoutId() {
		return R.layout.patient_activity_add;
	}

	@Override
	protected void initLayout() {
		setSupportActionBar(wellebexToolBar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// 关系字典：动态配置中 code→名称
		relationList = new ArrayList<>();
		try {
			// Reads the "relation" key, falling back to "{}", which yields an empty list rather
			// than an exception when the key is absent.
			JSONObject rel = new JSONObject(getSharedPreferences("wellebexDynamicConfig", Context.MODE_PRIVATE).getString("relation", "{}"));
			for (Iterator<String> it = rel.keys(); it.hasNext(); ) {
				String code = it.next();
				relationList.add(new SysEnumDB(code, rel.getString(code)));
			}
		} catch (Exception e) {
			// A parse failure partway through can leave some entries behind, so the list is
			// cleared to keep either the whole set or nothing.
			relationList.clear();
		}
		patLlAddRelation.setOnClickListener(viewClickListener);
		patLlAddSex.setOnClickListener(viewClickListener);
		patLlAddBirth.setOnClickListener(viewClickListener);
		patRcbAdd.setOnClickListener(viewClickListener);
		// The ID field's changes are sent to textWatcherListener, which shows or hides the child
		// section.
		patTvAddIdNum.setAfterTextChangedListener(new CustomEditText.AfterTextChangedListener() {
			@Override
			public void afterTextChanged(Editable s) {
				textWatcherListener.afterTextChanged(s);
			}
		});
	}

	/**
	 * viewClick事件触发
	 */
	private OnClickEffectiveListener viewClickListener = new OnClickEffectiveListener() {
		static {
			fixHelper.fixfunc(new int[]{5951, 1});
		}

		@Override
		public void onClickEffective(View v) {
			int id = v.getId();
			if (id == R.id.patLlAddRelation) {
				// The dialog callback indexes this same list, so position which matches
				// names[which]; an empty list opens a dialog with no items.
				final List<SysEnumDB> list = relationList;
				CharSequence[] names = new CharSequence[list.size()];
				for (int i = 0; i < names.length; i++) {
					names[i] = list.get(i).getName();
				}
				new MaterialDialog.Builder(PatientAddActivity.this).title("与本人关系").items(names)
						.itemsCallback(new MaterialDialog.ListCallback() {
							@Override
							public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
								onRelationSelect(list.get(which), "relation");
							}
						}).show();
			} else if (id == R.id.patLlAddSex) {
				// Passes -1 when nothing is selected yet, otherwise the current selection.
				new PatientSexDialog(PatientAddActivity.this, selectedSex == null ? -1 : selectedSex, PatientAddActivity.this).show();
			} else if (id == R.id.patLlAddBirth) {
				Calendar c = Calendar.getInstance();
				new DatePickerDialog(PatientAddActivity.this, new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker view, int year, int month, int day) {
						// DatePicker months count from 0, so March arrives as 2 and is passed on
						// as "3"; onDateSelectResult subtracts the 1 again.
						onDateSelectResult(String.valueOf(year), String.valueOf(month + 1), String.valueOf(day));
					}
				}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
			} else if (id == R.id.patRcbAdd) {
				String name = patTvAddName.getText().trim();
				String phone = patTvAddPhone.getText().trim();
				// Upper-casing with Locale.US turns a final lowercase x into X, so it matches the
				// check in isInputCorrect.
				String idNum = patTvAddIdNum.getText().trim().toUpperCase(Locale.US);
				String guardianName = patTvAddGuardianName.getText().trim();
				// Converted to a string only when set, so null still means "not chosen" during
				// validation.
				String sex = selectedSex == null ? null : String.valueOf(selectedSex);
				// The method shows its own message on failure, so this branch just returns without
				// sending.
				if (!isInputCorrect(name, phone, idNum, relation, sex, selectedBirthday, guardianName)) {
					return;
				}
				// defaultFlag is "1" when the toggle is on and "0" when it is off.
				BaseJSONObject param = new BaseJSONObject().put("patName", name).put("phoneNo", phone).put("relation", relation)
						.put("defaultFlag", patSwbAddDefault.isFlag() ? "1" : "0");
				// A non-empty ID sends only idCardNo; the sex, birthday and guardian fields are
				// left out even if they were filled.
				if (idNum.length() > 0) {
					param.put("idCardNo", idNum);
				} else {
					// The guardian ID is sent as typed, with no check of its own in this class.
					param.put("sex", sex).put("birthday", selectedBirthday).put("guardianName", guardianName)
							.put("guardianIdCard", patTvAddGuardianIdNum.getText().trim());
				}
				PatientRequestManager.addPatient(PatientAddActivity.this, param, new PatientAddRequestListener(PatientAddActivity.this));
			}
		}
	};

	/**
	 * 输入监听
	 */
	TextWatcher textWatcherListener = new TextWatcher() {
		static {
			fixHelper.fixfunc(new int[]{5966, 5967, 5968});
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		// An empty or whitespace-only ID shows the child section; any other text hides it.
		@Override
		public void afterTextChanged(Editable s) {
			// 无身份证（儿童）时填性别、出生日期和监护人
			patLlAddChild.setVisibility(s.toString().trim().length() == 0 ? View.VISIBLE : View.GONE);
		}
	};

	@Override
	public void onSexSelected(int sexId) {
		selectedSex = sexId;
		// Only id 2 shows 女; every other id, including 1, shows 男.
		patTvAddSex.setText(sexId == 2 ? "女" : "男");
	}

	/**
	 * 监听关系选择结果
	 */
	@Override
	public void onRelationSelect(SysEnumDB data, String type) {
		// The code is stored for the request and the display name is shown on screen.
		relation = data.getCode();
		patTvAddRelation.setText(data.getName());
	}

     /**
     * 监听出生日期选择结果
     */
	@Override
	public void onDateSelectResult(String year, String month, String day) {
		// Month "3" becomes index 2 for GregorianCalendar and is printed back as 03, so year Y,
		// month 3, day 5 gives "Y-03-05".
		selectedBirthday = dateFormat.format(new GregorianCalendar(Integer.parseInt(year), Integer.parseInt(month) - 1,
				Integer.parseInt(day)).getTime());
		patTvAddBirth.setText(selectedBirthday);
	}

	/**
	 * 验证输入是否正确
	 */
	private boolean isInputCorrect(String name, String phone, String idnum, String relation, String sex, String birthday
			, String guardianName) {
		// Checks run in a fixed order and only the first failure is reported; sex, birthday and
		// guardian are reached only when the ID is empty.
		String msg = null;
		if (name.length() == 0) {
			msg = "请输入就诊人姓名";
		} else if (!phone.matches("1\\d{10}")) {
			msg = "请输入正确的手机号";
		} else if (relation == null) {
			msg = "请选择与本人关系";
		} else if (idnum.length() > 0) {
			// 18位身份证，末位为校验码
			boolean ok = idnum.matches("\\d{17}[0-9X]");
			if (ok) {
				// Each of the first 17 digits is multiplied by the weight at the same index.
				int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
				int sum = 0;
				for (int i = 0; i < 17; i++) {
					// Subtracting '0' gives the digit value; the earlier regex guarantees these 17
					// characters are digits.
					sum += (idnum.charAt(i) - '0') * w[i];
				}
				// The remainder picks the expected last character, for example sum 123 gives 123 %
				// 11 = 2, which selects 'X' from the table, and a remainder of 0 selects '1'.
				ok = "10X98765432".charAt(sum % 11) == idnum.charAt(17);
			}
			if (!ok) {
				msg = "请输入正确的身份证号";
			}
		} else if (sex == null) {
			msg = "请选择性别";
		} else if (birthday == null) {
			msg = "请选择出生日期";
		} else if (guardianName.length() == 0) {
			msg = "请输入监护人姓名";
		}
		if (msg != null) {
			// The message is shown here so that callers only need to check the return value.
			WellebexToast.show(msg);
		}
		return msg == null;
	}

	@Override
	public void onUserLogin() {
	}

	@Override
	public void onUserLogout() {
		// Logging out closes the form, so no entries are left on screen for a user who is no
		// longer signed in.
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
