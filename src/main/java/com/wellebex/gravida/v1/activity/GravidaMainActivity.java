/*
 * Home screen of the gravida module. Until GRAVIDA_JUDGE_EMPTY is true it opens
 * GravidaJudgeActivity instead. Otherwise it requires login and then runs the gravida settings
 * request as a precheck. When the check succeeds, the home entries are loaded into a two-column
 * grid whose first cell uses a header holder. A MISS_GESTATIONAL_AGE_DATE failure opens the
 * expected-date setting screen instead.
 */
package com.wellebex.gravida.v1.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.adapter.CommonAdapter;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.core.constant.BaseConst;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.core.listener.OnItemClickEffectiveListener;
import com.wellebex.core.util.AppDisplay;
import com.wellebex.core.util.SpUtils;
import com.wellebex.gravida.R;
import com.wellebex.gravida.v1.viewholder.ViewHolderCell;
import com.wellebex.gravida.v1.viewholder.ViewHolderHead;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.manager.LoginManager;
import com.wellebex.netbus.v1.request.GravidaRequestManager;
import com.wellebex.netbus.v1.response.gravida.GravidaHomeRes;
import com.wellebex.netbus.v1.response.gravida.GravidaSetRes;

import java.util.List;

//首页
public class GravidaMainActivity extends WellebexBaseActivity
{
	@InjectView
	private Toolbar wellebexToolBar;
	@InjectView
	private GridView gravidaMainGvContainer;

	@Override
	protected int getLayoutId() {
		return R.layout.layout_home_container;
	}

	@Override
	protected void initLayout()
	{
		// GravidaJudgeActivity sets this to true when its progress dialog is cancelled.
		boolean isEmergency = SpUtils.instance().getBoolean(BaseConst.GRAVIDA_JUDGE_EMPTY);
		if(isEmergency){
			getIsSetEDD();
		}else{
			openActivity(GravidaJudgeActivity.class);
		}

	}

	private void
    getIsSetEDD()
    {
        if(!LoginManager.getInstance().isLogin())
		{
			getBaseDialog().loginDialog(this);
			return;
		}
        // Only the success or failure of this request matters; the returned settings are ignored
        // and success moves on to the home list.
        LoginManager.getInstance().gravida(new IHttpRequestListener<GravidaSetRes>()
        {
            @Override
            public void onSuccess(GravidaSetRes data, List<GravidaSetRes> array, String original)
            {
                getGravidaMainList();
            }

            @Override
            public void onFail(String status, String message)
            {
                // Any other failure status is ignored, with no toast and no change of view.
                if(BaseConst.MISS_GESTATIONAL_AGE_DATE.equals(status)){
                    openActivity(GravidaEddSettingActivity.class);
                }
            }
        });
    }

	private void getGravidaMainList()
	{
		GravidaRequestManager.getGravidaHomeRes(this, new IHttpRequestListener<GravidaHomeRes>()
		{
			@Override
			public void onSuccess(GravidaHomeRes data, List<GravidaHomeRes> array, String original)
			{
				endProgress();
				// The list comes from the array argument rather than the single data object.
				doSuccessEvent(array);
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
						// Retrying restarts from the login and settings check, not only the list
						// request.
						getIsSetEDD();
					}
				});
			}
		});
	}

	private void doSuccessEvent(final List<GravidaHomeRes> array)
	{
		gravidaMainGvContainer.setAdapter(new CommonAdapter<GravidaHomeRes>(this, array, new ViewHolderCreator<GravidaHomeRes>()
		{
			@Override
			public ViewHolderBase<GravidaHomeRes> createViewHolder(int position)
			{
				// Position 0 gets the header holder and every other position a cell holder.
				return (ViewHolderBase<GravidaHomeRes>) (position == 0 ? new ViewHolderHead(GravidaMainActivity.this) : new ViewHolderCell(GravidaMainActivity.this));
			}
		}));
		// Column width is set to the full screen width while the grid is fixed at two columns.
		gravidaMainGvContainer.setColumnWidth((int) AppDisplay.getScreenWidth());
		gravidaMainGvContainer.setNumColumns(2);
		gravidaMainGvContainer.setOnItemClickListener(new OnItemClickEffectiveListener()
		{
			@Override
			public void onItemClickEffective(AdapterView<?> parent, View view, int position, long id)
			{
				// 打开该项的界面
				if (array.get(position).link != null) {
					openNewActivity(array.get(position).link);
				}
			}
		});
    }
}
