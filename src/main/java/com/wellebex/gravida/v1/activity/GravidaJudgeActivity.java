/*
 * Shows a progress dialog while it fetches the gravida settings. On success it stores the
 * ambulance numbers and remarks in preferences, records the judge URL and opens the web screen at
 * that URL, then finishes. A failure toasts and finishes. Cancelling the progress dialog sets
 * GRAVIDA_JUDGE_EMPTY, which makes GravidaMainActivity skip this screen from then on.
 */
package com.wellebex.gravida.v1.activity;

import com.wellebex.abs.param.BaseJSONObject;
import android.content.Context;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.core.constant.BaseConst;
import com.wellebex.core.util.SpUtils;
import com.wellebex.gravida.R;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.manager.LoginManager;
import com.wellebex.netbus.v1.response.gravida.GravidaSetRes;

import java.util.List;

/**
 * 孕中阶段判断拨打救护车提示框
 */
public class GravidaJudgeActivity extends WellebexBaseActivity
{
	@Override
	protected int getLayoutId() {
		return R.layout.judge_dialog;
	}

	@Override
	protected void initLayout() {
		// 取消加载框即跳过判断（dialogCancelEvent）
		showProgressDialog(this);
		LoginManager.getInstance().gravida(new IHttpRequestListener<GravidaSetRes>()
		{
			@Override
			public void onSuccess(GravidaSetRes data, List<GravidaSetRes> array, String original)
			{
				StringBuffer _num = new StringBuffer();
				StringBuffer _notice = new StringBuffer();

				// Numbers are joined with commas and remarks with CRLF; preferences are rewritten
				// on each pass, so after the loop they hold the full strings, e.g. two entries
				// with tels A and B store "A,B". An empty array stores nothing.
				for(int i=0;i<array.size();i++)
				{
					GravidaSetRes setRes= array.get(i);

					if(i==0)
					{
						_num.append(setRes.getTel());
						SpUtils.instance().putString(BaseConst.AMBULANCE_TEL, _num.toString());
						_notice.append(setRes.getRemarks());
						SpUtils.instance().putString(BaseConst.AMBULANCE_REMARKS, _notice.toString());
					}
					else
					{
						_num.append(",").append(setRes.getTel());
						SpUtils.instance().putString(BaseConst.AMBULANCE_TEL, _num.toString());

						_notice.append("\r\n").append(setRes.getRemarks());
						SpUtils.instance().putString(BaseConst.AMBULANCE_REMARKS, _notice.toString());
					}

				}

				// Saves the judge URL under "url_third" before the web screen is opened with the
				// same URL.
				SpUtils.instance().putSharedPreferences("url_third", BaseConst.GRAVIDA_JUDGE_URL);
				openNewActivity(getString(R.string.wellebex_main_web_activity), new BaseJSONObject().put("url", BaseConst.GRAVIDA_JUDGE_URL));
				finish();
			}

			@Override
			public void onFail(String status, String message)
			{
				showToast(message);
				finish();
			}
		});
	}

	@Override
	protected void dialogCancelEvent(Context mContext)
	{
		// GravidaMainActivity.initLayout reads this flag, and a true value sends the home screen
		// straight to the login and date check.
		SpUtils.instance().putSharedPreferences(BaseConst.GRAVIDA_JUDGE_EMPTY, true);
		super.dialogCancelEvent(mContext);
	}
}
