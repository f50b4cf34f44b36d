package com.wellebex.patient.v1.activity;

import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RoundCornerButton;
import com.wellebex.bridge.wigdet.notice.CustomNoticeView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.v1.config.db.SysEnumDB;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.patient.v1.listener.IPatientChildAddListener;
import com.wellebex.ui.edittext.CustomEditText;
import com.wellebex.ui.switchbtn.ToggleButton;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * 添加成员
 */
public class PatientAddActivity extends WellebexBaseActivity implements IPatientChildAddListener, IUserStatusListener {

	/**
	 * Injected views are null until injection runs, so native code must not touch them earlier.
	 */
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
	 * Stays null until relation data is loaded; code that reads it must allow for null.
	 */
	private List<SysEnumDB> relationList = null;
	/**
	 * Null means the user has not picked a relation yet.
	 */
	private String relation = null;    	 /**与本人关系*/
	/**
	 * Boxed so that null can mean no sex is selected, apart from every valid id.
	 */
	private Integer selectedSex = null;           /**性别*/
	private String selectedBirthday = null;       /**出生日期*/
	/**
	 * Unlike the fields above it, this has no explicit initial value and defaults to null.
	 */
	private String selectedHasID;

	/**
	 * Fixed pattern and locale, so dates come out as digits such as "2001-02-03" whatever the
	 * device locale; SimpleDateFormat is not thread-safe, so use it only on one thread.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

	static {
		// Runs once at class load; the nine ids match the nine native members of this class, in
		// this order.
		fixHelper.fixfunc(new int[]{8830, 8831, 8832, 8833, 8834, 8835, 8836, 8837, 8838});
	}

	@Override
	protected native int getLayoutId();

	@Override
	protected native void initLayout();

	/**
	 * viewClick事件触发
	 */
	private OnClickEffectiveListener viewClickListener = new OnClickEffectiveListener() {
		static {
			// The anonymous class has its own registration, which runs when the class first loads.
			fixHelper.fixfunc(new int[]{5951, 1});
		}

		@Override
		public native void onClickEffective(View v);
	};

	/**
	 * 输入监听
	 */
	TextWatcher textWatcherListener = new TextWatcher() {
		static {
			// Runs once, when the watcher class first loads.
			fixHelper.fixfunc(new int[]{5966, 5967, 5968});
		}

		@Override
		public native void beforeTextChanged(CharSequence s, int start, int count, int after);

		@Override
		public native void onTextChanged(CharSequence s, int start, int before, int count);

		@Override
		public native void afterTextChanged(Editable s);
	};

	@Override
	public native void onSexSelected(int sexId);

	/**
	 * 监听关系选择结果
	 */
	@Override
	public native void onRelationSelect(SysEnumDB data, String type);

     /**
     * 监听出生日期选择结果
     */
	@Override
	public native void onDateSelectResult(String year, String month, String day);

	/**
	 * 验证输入是否正确
	 */
	private native boolean isInputCorrect(String name, String phone, String idnum, String relation, String sex, String birthday
			, String guardianName);

	@Override
	public native void onUserLogin();

	@Override
	public native void onUserLogout();

	@Override
	protected native void onDestroy();
}
