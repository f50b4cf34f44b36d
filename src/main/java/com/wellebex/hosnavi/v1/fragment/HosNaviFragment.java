/*
 * Shows one hospital's details and offers buttons into further navigation screens. On layout, the
 * area id is read from the host activity's intent extras and sent as the only request parameter;
 * with no extras the fragment stops there and sends nothing. A non-null reply fills the views,
 * caches the reply and wires the buttons. A null reply or a failure shows the empty view, and
 * after a failure tapping that view repeats the request. The click handler reads the cached reply,
 * which is set on success just before the buttons are wired.
 */
package com.wellebex.hosnavi.v1.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.wellebex.R;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.constant.AppConstant;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.hosnavi.v1.activity.HosAroundActivity;
import com.wellebex.hosnavi.v1.activity.HosInnerActivity;
import com.wellebex.hosnavi.v1.activity.HosMapActivity;
import com.wellebex.hosnavi.v1.constants.HosNaviConstant;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.constant.ActionConstant;
import com.wellebex.netbus.v1.response.hos.HosNaviDetailRes;
import com.wellebex.ui.expandabletextview.ExpandableTextView;
import com.wellebex.ui.textview.CustomTextView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 医院间导航Fragment
 */
public class HosNaviFragment extends WellebexBaseFragment {

	/** logo */
	@InjectView
	private ImageView hosIvLogo;
	/** 医院级别 */
	@InjectView
	private CustomTextView hosTvGrade;
	/** 公交标签 */
	@InjectView
	private View hosTvBusLabel;
	/** 医院名称 */
	@InjectView
	private CustomTextView hosTvName;
	/** 医院地址 */
	@InjectView
	private CustomTextView hosTvAddr;

	/** 医院电话 */
	@InjectView
	private CustomTextView hosTvPhone;
	/** 医院简介 */
	@InjectView
	private ExpandableTextView hosTvBus;
	/** 院内导航按钮 */
	@InjectView
	private View naviInnerBtn;
	/** 周边搜索按钮 */
	@InjectView
	private View naviAroundBtn;
	/** 全院地图按钮 */
	@InjectView
	private View naviMapBtn;

	/** 缓存医院详细信息 */
	private HosNaviDetailRes hosDetailData;
	/** 医院区域id */
	private long hosAreaId = 0L;

	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_hosnavi_fragmentlayout;
	}

	@Override
	protected void initLayout() {
		// 获取输入数据
		if (!getInitData())
			return;
		getHosDetailInfos();
	}

	/**
	 * 获取输入数据.
	 * @return 是否获取到输入数据
	 */
	private boolean getInitData() {
		Bundle bundle = getActivity().getIntent().getExtras();
		if (bundle == null)
			return false;
		// A missing key leaves the id at 0, and 0 is still sent as the parameter.
		hosAreaId = bundle.getLong(AppConstant.HOS_AREA_ID, 0L);
		return true;
	}

	// /////////////////同步请求医院详细信息//////////////////////

	private void getHosDetailInfos() {
		Map<String, String> requestParams = new HashMap<String, String>();
		requestParams.put(AppConstant.HOS_AREA_ID, String.valueOf(hosAreaId));
		getSyncRequest(ActionConstant.ACTION_HOSPITALNAVINODE_DATA,
				HosNaviDetailRes.class, requestParams,
				new IHttpRequestListener<HosNaviDetailRes>() {
					
					@Override
					public void onSuccess(HosNaviDetailRes obj,
							List<HosNaviDetailRes> list, String message) {
						// A reply with no body counts as empty rather than failed, so no retry
						// listener is attached.
						if (obj != null) {
							doSuccessEvent(obj);
							endProgress();
						} else {
							endProgress();
							setViewByStatus(EMPTY_VIEW);
						}
					}
					
					@Override
					public void onFail(String errorNo, String errorInfo) {
						endProgress();
						doFailEvent();
					}
				});
	}

	/**
	 * 获取信息成功, 显示医院详细信息.
	 */
	private void doSuccessEvent(final HosNaviDetailRes hosDetailData) {
		// Cached before the listeners are attached, because the around and map buttons read
		// coordinates and the name from it.
		this.hosDetailData = hosDetailData;
		ImageLoader.getInstance().displayImage(hosDetailData.getImageUrl(), hosIvLogo);
		hosTvGrade.setText(hosDetailData.getGradustage());
		hosTvName.setText(hosDetailData.getName());
		hosTvAddr.setText(hosDetailData.getAddress());
		hosTvPhone.setText(hosDetailData.getTelephone());
		hosTvBus.setText(hosDetailData.getDescription());
		// Only the inner and around buttons are made visible here; the map button keeps whatever
		// visibility the layout gives it but still gets the listener.
		naviInnerBtn.setVisibility(View.VISIBLE);
		naviAroundBtn.setVisibility(View.VISIBLE);
		naviInnerBtn.setOnClickListener(viewOnClickListener);
		naviAroundBtn.setOnClickListener(viewOnClickListener);
		naviMapBtn.setOnClickListener(viewOnClickListener);
	}
	
	OnClickEffectiveListener viewOnClickListener = new OnClickEffectiveListener() {

		@Override
		public void onClickEffective(View view) {
			Class<?> cls = null;
			Bundle bundle = new Bundle();
			switch (view.getId()) {
			case R.id.naviInnerBtn:
				cls = HosInnerActivity.class;
				// The area id goes under the literal key "areaId", not under the key used for the
				// request.
				bundle.putLong("areaId", hosAreaId);
				break;
			case R.id.naviAroundBtn:
				cls = HosAroundActivity.class;
				bundle.putDouble(HosNaviConstant.NAVI_OFF_LOC_LATITUDE_EXTRA,
						hosDetailData.getLatitude());
				bundle.putDouble(HosNaviConstant.NAVI_OFF_LOC_LONGITUDE_EXTRA,
						hosDetailData.getLongitude());
				break;
			case R.id.naviMapBtn:
				cls = HosMapActivity.class;
				double latitude = hosDetailData.getLatitude();
				double longitude = hosDetailData.getLongitude();
				bundle.putDouble(HosNaviConstant.NAVI_OFF_LOC_LATITUDE_EXTRA,
						latitude);
				bundle.putDouble(HosNaviConstant.NAVI_OFF_LOC_LONGITUDE_EXTRA,
						longitude);
				bundle.putString(HosNaviConstant.NAVI_OFF_LOC_NAME_EXTRA, hosDetailData.getName());
				bundle.putString(HosNaviConstant.NAVI_OFF_LOC_CITY_EXTRA, hosDetailData.getCity());
				break;
			default:
				break;
			}
			// Clicks on any other view leave cls null, so no activity starts.
			if (cls != null) {
				Intent intent = new Intent(mParent, cls);
				intent.putExtras(bundle);
				mParent.startActivity(intent);
			}
		}
	};

	/**
	 * 获取信息失败 显示错误信息, 点击后重新请求.
	 */
	private void doFailEvent() {
		// Hides the two buttons that a success shows, so a later retry that succeeds shows them
		// again.
		naviInnerBtn.setVisibility(View.GONE);
		naviAroundBtn.setVisibility(View.GONE);
		View failView = setViewByStatus(EMPTY_VIEW);
		// setViewByStatus may return no view, and then no retry listener is set.
		if (failView != null) {
			failView.setOnClickListener(new OnClickEffectiveListener() {

				@Override
				public void onClickEffective(View view) {
					getHosDetailInfos();
				}
			});
		}
	}

}
