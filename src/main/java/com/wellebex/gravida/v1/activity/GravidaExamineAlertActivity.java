/*
 * Shows the pregnancy examination reminder screen for a logged-in user who has stored an expected
 * delivery date. Otherwise it shows a login dialog or opens the date-setting screen first. After
 * login, loadGravidaInfo fetches the summary. initViewData then fills the header texts and builds
 * the week spinner from the returned week list. Choosing a week looks up that week's detail in the
 * in-memory map, then the local ORMLite table, then the network, and a network result is written
 * back to both stores. The detail view reuses the remind date kept from the summary.
 */
package com.wellebex.gravida.v1.activity;

import android.widget.ArrayAdapter;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.CustomSpinnper;
import com.wellebex.core.constant.BaseConst;
import com.wellebex.core.db.DataBaseUtils;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.core.util.SpUtils;
import com.wellebex.gravida.R;
import com.wellebex.gravida.v1.entity.db.GravidaWeekDB;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.LoginManager;
import com.wellebex.netbus.v1.request.GravidaRequestManager;
import com.wellebex.netbus.v1.response.gravida.GravidaInfoRes;
import com.wellebex.netbus.v1.response.gravida.GravidaWeekRes;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

//妊娠检查提醒列表
public class GravidaExamineAlertActivity extends WellebexBaseActivity implements IUserStatusListener
{
	@InjectView
	private Toolbar wellebexToolBar;

	@InjectView
	private View gravidaLlExamDate;
	@InjectView
	private View gravidaIvEddEdit;
	@InjectView
	private View gravidaLlDetailAlert;
	@InjectView
	private View gravidaFlDetail;
	@InjectView
	private TextView gravidaTvTitleEDD;
	@InjectView
	private TextView gravidaTvTitleCurrentWeek;
	@InjectView
	private TextView gravidaTvTitleRest;
	@InjectView
	private TextView gravidaTvDetailReminder;
	@InjectView
	private TextView gravidaTvDetailItem;
	@InjectView
	private TextView gravidaTvExamDateAlert;
	@InjectView
	private TextView gravidaTvDetailAlert;
	@InjectView
	private CustomSpinnper gravidaSpnWeek;
	@InjectView
	private View gravidaBtnSetAlert;

	/**
	 * Set only by initSpinner; the spinner listener indexes it by position, so its order must
	 * match the titles given to the adapter.
	 */
	private List<GravidaWeekRes> weeks = null;

	/**
	 * Holds the server's current-week index after the summary loads, then the last selected
	 * spinner position.
	 */
	private int currentIndex;

	/**
	 * Keyed by week peId; as a WeakHashMap its entries can be dropped once a key is no longer
	 * strongly referenced, and the lookup then falls back to the database.
	 */
	private Map<Long, GravidaWeekRes> weeksCache = new WeakHashMap<Long, GravidaWeekRes>();

	/**
	 * Shown in every week detail; set in initViewData before the spinner exists, so later
	 * selections always see it.
	 */
	private String strRemindDate;//系统温馨提示

	private String strExpectDate; //预期分娩日期

	@Override
	protected int getLayoutId()
	{
		return R.layout.layout_pregnancy_examine;
	}

	@Override
	protected void initLayout()
	{
		// Attached before the login check so the button works even while the login dialog is up.
		gravidaBtnSetAlert.setOnClickListener(btnClickListener);

		// The rest of setup lives in onUserLogin, which is also the IUserStatusListener callback
		// and repeats the login check.
		if(!LoginManager.getInstance().isLogin())
		{
			getBaseDialog().loginDialog(this);
			return;
		}
		onUserLogin();
	}

	@Override
	protected void onDestroy()
	{
		// Closes the helper that getDB(this) hands out for the week lookups and saves, before the
		// base class tears down.
		DataBaseUtils.close(this);
		super.onDestroy();
	}

	@Override
	public void onUserLogin()
	{
		if(LoginManager.getInstance().isLogin())
		{
			// An empty stored date means none has been set; the setting screen is opened for a
			// result, and onActivityResult reloads the summary when it returns.
			if(SpUtils.instance().getString(BaseConst.KEY_EXPECT_DATE).equals(""))
			{
				Intent intent = new Intent(this, GravidaEddSettingActivity.class);
				startActivityForResult(intent, BaseConst.CONST_REFRESH_CODE);
			}
			else
			{
				loadGravidaInfo();
			}
		}
	}

	@Override
	public void onUserLogout()
	{

	}

	// 依次从内存缓存、本地数据库、网络获取所选孕周详情
	private void loadWeekDetailBySelect(final Long id, int index)
	{
		// Recorded before any lookup, so the index changes even if the network request later
		// fails.
		currentIndex = index;

		GravidaWeekRes cached = weeksCache.get(id);
		if(cached != null)
		{
			setWeekDetail(cached.getExamineItem(), cached.getIntimateRemind(), cached.getAttention());
			return;
		}

		GravidaWeekDB db = getWeekRecordLocalDB(id);
		if(db != null)
		{
			// If the stored JSON parses to null, control falls through to the network request.
			GravidaWeekRes weekRes = JSON.parseObject(db.getJson(), GravidaWeekRes.class);
			if(weekRes != null)
			{
				weeksCache.put(id, weekRes);
				setWeekDetail(weekRes.getExamineItem(), weekRes.getIntimateRemind(), weekRes.getAttention());
				return;
			}
		}

		// On success the memory cache uses the requested id while the database row uses the
		// response's own peId; null data shows nothing, and a failure only toasts, leaving the
		// previous detail on screen.
		GravidaRequestManager.getGravidaWeekRes(this, id, new IHttpRequestListener<GravidaWeekRes>()
		{
			@Override
			public void onSuccess(GravidaWeekRes data, List<GravidaWeekRes> array, String original)
			{
				if(data == null)
					return;

				weeksCache.put(id, data);
				saveWeekInfo(data.getPeId(), data);
				setWeekDetail(data.getExamineItem(), data.getIntimateRemind(), data.getAttention());
			}

			@Override
			public void onFail(String status, String message)
			{
				showToast(message);
			}
		});
	}

	/**
	 * Returns the first row whose COLUMN_ID equals id, or null when there is no row or the query
	 * throws, in which case the caller goes on to the network.
	 */
	private GravidaWeekDB getWeekRecordLocalDB(Long id)
	{
		GravidaWeekDB db = null;
		List<GravidaWeekDB> weekDBs = null;
		try
		{
			QueryBuilder<GravidaWeekDB, Long> queryBuilder = DataBaseUtils.getDB(this).getDao(GravidaWeekDB.class).queryBuilder();
			queryBuilder.where().eq(GravidaWeekDB.COLUMN_ID, id);
			PreparedQuery<GravidaWeekDB> query = queryBuilder.prepare();
			weekDBs = DataBaseUtils.getDB(this).getDao(GravidaWeekDB.class).query(query);

			if(weekDBs.size()>0)
			{
				db = weekDBs.get(0);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return db;
	}

	/**
	 * createOrUpdate inserts or replaces the row with this id, storing the whole response as JSON;
	 * a failure is only printed, so the week is fetched again once it leaves the memory cache.
	 */
	private void saveWeekInfo(Long id, GravidaWeekRes weekRes)
	{
		try
		{
			GravidaWeekDB db = new GravidaWeekDB();
			db.setId(id);
			db.setJson(JSON.toJSONString(weekRes));
			DataBaseUtils.getDB(this).getDao(GravidaWeekDB.class).createOrUpdate(db);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}


	private void initViewData(GravidaInfoRes res)
	{
		// A null summary leaves every view and field unchanged.
		if(res == null)
			return;

		// Must be set before the spinner is built so any week detail shown afterwards includes the
		// remind date.
		strRemindDate = res.getRemindDate();
		setExamDate(res.getRemindDate());
		initSpinner(res.getList());

		currentIndex = res.getCurrentWeekIndex();
		gravidaTvTitleEDD.setText("预产期" + res.getExpectDate());
		gravidaTvTitleRest.setText("剩余"+res.getBirthNum()+"天");
		gravidaTvTitleCurrentWeek.setText("孕周"+res.getCurrentWeek());
	}

	private void setWeekDetail(final String baby, final String mom, final String examination)
	{
		runOnUiThread(new Runnable() {
			@Override
			public void run()
			{
				gravidaTvDetailReminder.setText(strRemindDate);
				gravidaTvDetailItem.setText(baby + mom);
				gravidaTvDetailAlert.setText(examination);
			}
		});

	}

	private void setExamDate(final String alert)
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				gravidaTvExamDateAlert.setText(alert == null ? "" : alert);
			}
		});
	}

	private void initSpinner(List<GravidaWeekRes> weekRes)
	{
		// A null or empty list keeps the previous spinner contents and weeks list.
		if(weekRes == null || weekRes.isEmpty())
			return;

		weeks = weekRes;

		gravidaSpnWeek.setHint("根据预产期推算");
		List<String> data = new ArrayList<String>();

		for(GravidaWeekRes wr : weekRes)
		{
			data.add(wr.getTitle());
		}

		gravidaSpnWeek.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, data));
		gravidaSpnWeek.setOnItemClickListener(new CustomSpinnper.OnItemSeletedListener()
		{
			@Override
			public void onItemSeleted(AdapterView<?> parent, View view, int position, long id)
			{
				if(weeks == null)
					return;

				// Position maps straight into weeks because the adapter titles were built from the
				// same list in the same order.
				loadWeekDetailBySelect(weeks.get(position).getPeId(), position);
			}
		});
	}

	private void loadGravidaInfo()
	{
		GravidaRequestManager.getGravidaInfoRes(this, new IHttpRequestListener<GravidaInfoRes>()
		{
			@Override
			public void onSuccess(GravidaInfoRes data, List<GravidaInfoRes> array, String original)
			{
				// Called on both paths so the progress indicator is dismissed whatever the
				// outcome.
				endProgress();
				if(data == null)
				{
					setViewByStatus(EMPTY_VIEW);
					return;
				}

				setViewByStatus(SUCCESS_VIEW);
				initViewData(data);
			}

			@Override
			public void onFail(String status, String message)
			{
				endProgress();
				showToast(message);
				// 失败页点击重新加载
				setViewByStatus(FAIL_VIEW).setOnClickListener(new OnClickEffectiveListener()
				{
					@Override
					public void onClickEffective(View v)
					{
						loadGravidaInfo();
					}
				});
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The summary reloads only when the setting screen answers this request code with the same
		// result code and non-null data; any other result leaves the screen as it was.
		if(requestCode==BaseConst.CONST_REFRESH_CODE&&resultCode==BaseConst.CONST_REFRESH_CODE&&data!=null)
		{
			loadGravidaInfo();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private OnClickEffectiveListener btnClickListener = new OnClickEffectiveListener() {
		@Override
		public void onClickEffective(View v)
		{
			openActivity(GravidaAlertSettingActivity.class);
		}
	};

}
