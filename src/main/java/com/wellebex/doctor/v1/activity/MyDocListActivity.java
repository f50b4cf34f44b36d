/*
 * Lists the doctors the user follows, as pages of 20 loaded through a paged list model that calls
 * loadData. onResume refreshes only while shouldRefresh is set. Login sets the flag and logout
 * clears it, so a login triggers one reload at the next resume. An EventBus follow-update event
 * forces a refresh. Each page reply either replaces the list (pull-down) or appends to it, and
 * then tells the list view whether more pages remain.
 */
package com.wellebex.doctor.v1.activity;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.manager.ActivityManager;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.core.listener.OnItemClickEffectiveListener;
import com.wellebex.core.util.ImageLoadOptions;
import com.wellebex.core.util.ToastUtil;
import com.wellebex.doctor.R;
import com.wellebex.doctor.v1.event.AttentionDocUpdateEvent;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.request.DoctorRemote;
import com.wellebex.netbus.v1.response.hos.HosMyDocListPageRes;
import com.wellebex.netbus.v1.response.hos.HosMyDocListRes;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 
 * 医生关注列表
 */
public class MyDocListActivity extends WellebexBaseActivity implements
		IUserStatusListener, PagedListDataModel.PagedListDataHandler {

	@InjectView
	private RefreshAndMoreListView myDocLvList;

	private PagedListDataModel<HosMyDocListRes> pageListDataModel;
	private PagedListViewDataAdapter<HosMyDocListRes> mAdapter;

	@InjectView
	private Toolbar wellebexToolBar;

	/** 刷新状态：true 显示数据页面时会自动获取最新数据 false 显示数据页面时不进行数据刷新 */
	private boolean shouldRefresh = true;

	@Override
	protected int getLayoutId() {
		return R.layout.ui_mydoctor_list;
	}

	@Override
	protected void initLayout() {
		initToolBar();
		EventBus.getDefault().register(this);
		// Joins the user activity group. onDestroy removes it again, along with the EventBus
		// registration.
		ActivityManager.addToUserActivityGroup(this);
		initListView();
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		ActivityManager.removeFromUserActivityGroup(this);
		super.onDestroy();
	}

	/********************************************* 获取加载数据并响应操作事件 ***********************************************/
	/**
	 * 初始化ListView控件
	 */
	private void initListView() {
		pageListDataModel = new PagedListDataModel<HosMyDocListRes>(this);
		// The page size also serves as the threshold in MyDocListRequestListener for deciding that
		// the last page has been reached.
		pageListDataModel.setPageSize(20);
		mAdapter = new PagedListViewDataAdapter<HosMyDocListRes>(this, R.id.root_ui_listitem,
				new DocViewHolderCreator(this, ImageLoadOptions
						.getHeadImageOptions(false)));
		mAdapter.setDataModel(pageListDataModel);
		myDocLvList.setPagedListDataModel(pageListDataModel);
		myDocLvList.getListView().setAdapter(mAdapter);
		myDocLvList.getListView().setOnItemClickListener(
				new DocItemClickListener(this));

	}

	@Override
	public void onResume() {
		super.onResume();
		// The flag is cleared before refreshing, so later resumes do not reload until onUserLogin
		// sets it again.
		if (shouldRefresh) {
			shouldRefresh = false;
			myDocLvList.refresh();
		}
	}

	/**
	 * 
	 * 加载更多数据回调方法
	 * 
	 * @param pageIndex
	 *            页码
	 * @param pageSize
	 *            大小
	 * @param isPulldown
	 *            是否为下拉刷新
	 */
	@Override
	public void loadData(int pageIndex, int pageSize, boolean isPulldown) {
		// Only the page index is sent. isPulldown travels in the listener, which decides whether
		// to clear the list first.
		DoctorRemote.getInstance().requestMyDocList(pageIndex,
				new MyDocListRequestListener(this, isPulldown));
	}

	public void onEventMainThread(AttentionDocUpdateEvent event) {
		myDocLvList.refresh();
	}

	@Override
	public void onUserLogin() {
		if (!shouldRefresh) {
			// Ends up true whatever it was before, so the next onResume reloads the list for the
			// new user.
			shouldRefresh = !shouldRefresh;
		}
	}

	@Override
	public void onUserLogout() {
		// Ends up false, so resuming after logout does not reload.
		if (shouldRefresh) {
			shouldRefresh = !shouldRefresh;
		}
	}

	/**
	 * 
	 * 医生关注列表中ViewHolder构造器
	 */
	private static class DocViewHolderCreator implements ViewHolderCreator<HosMyDocListRes> {

		private final MyDocListActivity activity;
		private final DisplayImageOptions options;

		DocViewHolderCreator(MyDocListActivity activity, DisplayImageOptions options) {
			super();
			this.activity = activity;
			this.options = options;
		}

		@Override
		public ViewHolderBase<HosMyDocListRes> createViewHolder(int position) {
			ViewHolderBase<HosMyDocListRes> holderBase = new ViewHolderBase<HosMyDocListRes>(
					activity) {
				private ImageView docHeadIv_ivHeadIcon;
				private TextView docNameTv_tvDocStatic;
				private TextView docpro_tvHosDocProDepart;
				private TextView docGoodAT_tvGoodAt;
				private TextView attDocNote;// 关注医生的说明
				private TextView unAttDocNote;// 未跟踪提示

				@Override
				public void onFillViewHolder(Context context, int position,
						HosMyDocListRes data) {
					// The name and the title are joined with three spaces.
					docNameTv_tvDocStatic.setText(data.getDocName() + "   "
							+ data.getTitle());
					// The note is shown only when the notify status is exactly 1.
					if (data.getNotifyStatic() == 1) {
						attDocNote.setVisibility(View.VISIBLE);
					} else {
						attDocNote.setVisibility(View.GONE);
					}

					if (data == null || data.isFollow()) {
						unAttDocNote.setVisibility(View.GONE);
					} else {
						unAttDocNote.setVisibility(View.VISIBLE);
					}

					// The office line is a resource prefix followed by the hospital name, a hyphen
					// and the office name.
					docpro_tvHosDocProDepart
							.setText(context.getString(R.string.hosptial_office) + data.getHosName() + "-" + data.getOfficeName());
					ImageLoader.getInstance().displayImage(data.getPhoto(),
							docHeadIv_ivHeadIcon, options);
					docGoodAT_tvGoodAt.setText(context.getResources().getString(R.string.hos_resume_good_at)
							+ data.getGoodAt());
				}

				@Override
				protected View onInitViewHolderView() {
					// Binds the child views that onFillViewHolder fills. Those fields stay null
					// until this has run.
					View  convertView = View
							.inflate(context, R.layout.item_my_doctor, null);
					docHeadIv_ivHeadIcon = (ImageView) convertView
							.findViewById(R.id.docHeadIv_ivHeadIcon);
					docNameTv_tvDocStatic = (TextView) convertView
							.findViewById(R.id.docNameTv_tvDocStatic);
					attDocNote = (TextView) convertView
							.findViewById(R.id.attDocNote);
					docpro_tvHosDocProDepart = (TextView) convertView
							.findViewById(R.id.docpro_tvHosDocProDepart);
					unAttDocNote = (TextView) convertView
							.findViewById(R.id.unAttDocNote);
					docGoodAT_tvGoodAt = (TextView) convertView
							.findViewById(R.id.docGoodAT_tvGoodAt);
					return convertView;
				}
			};
			return holderBase;
		}

	}

	/**
	 * 
	 * 医生关注列表Item点击事件
	 */
	private static class DocItemClickListener extends OnItemClickEffectiveListener {

		DocItemClickListener(MyDocListActivity activity) {
			super();
			this.activity = activity;
		}

		final MyDocListActivity activity;

		@Override
		public void onItemClickEffective(AdapterView<?> adapter, View view,
				int position, long id) {
			HosMyDocListRes docInfoRes = activity.mAdapter
					.getItem(position - 1);
		}

	}

	/**
	 * 
	 * 获取关注医生列表回调
	 */
	private static class MyDocListRequestListener implements IHttpRequestListener<HosMyDocListPageRes> {

		MyDocListRequestListener(MyDocListActivity activity, boolean isRefresh) {
			this.activity = activity;
			this.isRefresh = isRefresh;
		}

		private final MyDocListActivity activity;

		private final boolean isRefresh;

		@Override
		public void onFail(String code, String msg) {
			if (activity.isFinishing()){
				return;
			}
			ToastUtil.showFail(activity);
		}

		@Override
		public void onSuccess(HosMyDocListPageRes data, List<HosMyDocListPageRes> list, String pageInfo) {
			if (activity.isFinishing()){
				return;
			}
			// A pull-down reply clears the old items first, so the refreshed page replaces the
			// list instead of adding to it.
			if (isRefresh) {
				activity.pageListDataModel.cleanList();
			}
			List<HosMyDocListRes> listRes = data.getList();
			// 没有更多数据了
			if (listRes == null || listRes.isEmpty()) {
				activity.myDocLvList.loadComplete(true,
						R.string.no_more_content);
			} else {
				activity.pageListDataModel.addItemList(listRes);
				// A page shorter than the page size means no more pages: 7 items of 20 passes
				// true, while a full 20 passes false and keeps loading enabled.
				activity.myDocLvList.loadComplete(listRes.size() < activity.pageListDataModel
						.getPageSize(), 0);
			}
			// The server's page index is stored whether or not the page had items, so the next
			// loadData continues from it.
			activity.pageListDataModel.setIndexFromServer(data.getPageIndex());
			activity.mAdapter.notifyDataSetChanged();
		}

	}
}
