/*
 * Dialog of side-by-side scrolling wheels with optional column titles, used to pick one item per
 * wheel. Callers give input strings and a listener through a constructor and may add titles and
 * per-wheel adapters with the setters. onCreate then builds one equal-width title per title string
 * and one equal-width wheel per adapter, or a single wheel over the input strings when no adapters
 * were set. Cancel just dismisses; confirm hands the choice to the listener through
 * MultiWheelDialog$2, and the inner classes read private state through the static access methods.
 */
package com.wellebex.bridge.wigdet.multiWheelDialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.bridge.wigdet.multiWheelDialog.adapter.SingleWheelAdapter;
import com.wellebex.ui.wheel.WheelVerticalView;
import java.util.ArrayList;
import java.util.Arrays;
import com.wellebex.R;
import com.wellebex.bridge.wigdet.multiWheelDialog.adapter.base.MultiWheelBaseAdapter;
import com.wellebex.bridge.wigdet.multiWheelDialog.listener.IWheelDialogSelectListener;

import java.util.List;

public class MultiWheelDialog<T> extends AlertDialog{
	private int mWheelCount = 1;//滚轮的个数，默认为1个
	
	/**
	 * Kept as given. In single-wheel mode it feeds the wheel, and on confirm with one wheel the
	 * chosen item is split on commas into the parameters.
	 */
	private String[] mInputData;//输入的数据源
	private List<String> mTitleList;//各个滚轮的Title
	/**
	 * Null until setAdapterList or onCreate; if it is still null at onCreate, it is replaced by a
	 * one-element list.
	 */
	private List<MultiWheelBaseAdapter<T>> mAdapterList;//各个滚轮对应的Adapter
	private LinearLayout wheelsContainer;//滚轮区域的容器
	private LinearLayout titlesContainer;//标题区域的容器
	private IWheelDialogSelectListener listener;
	
	private String mCode;
	
	private TextView dialogCancel;
	private TextView dialogOK;

	static {
		fixHelper.fixfunc(new int[]{2998, 2999, 3000, 3001, 3002});
	}

	// 供内部类（由native代码实现）访问私有成员
	static IWheelDialogSelectListener access$0(MultiWheelDialog dialog) {
		return dialog.listener;
	}

	static String access$1(MultiWheelDialog dialog) {
		return dialog.mCode;
	}

	static String[] access$2(MultiWheelDialog dialog) {
		return dialog.mInputData;
	}

	static List access$3(MultiWheelDialog dialog) {
		return dialog.mAdapterList;
	}

	static LinearLayout access$4(MultiWheelDialog dialog) {
		return dialog.wheelsContainer;
	}
	
	/**
	 * Read only in onCreate, so it must be set before the dialog is first shown; null hides the
	 * title row.
	 */
	public void setTitleList(List<String> mTitleList) {
		this.mTitleList = mTitleList;
	}
	
	/**
	 * The same timing rule applies; each adapter becomes one wheel, in list order.
	 */
	public void setAdapterList(List<MultiWheelBaseAdapter<T>> mAdapterList) {
		this.mAdapterList = mAdapterList;
	}
	
	public List<MultiWheelBaseAdapter<T>> getmAdapterList() {
		return mAdapterList;
	}
	
	public MultiWheelDialog(Context context, String[] inputData, IWheelDialogSelectListener listener) {
		// Every constructor chains here, so the WellebexStyleAlertDialog theme is always applied.
		super(context, R.style.WellebexStyleAlertDialog);
		this.mInputData = inputData;
		this.listener = listener;
	}

	public MultiWheelDialog(Context context, String[] inputData, IWheelDialogSelectListener listener, int count) {
		this(context, inputData, listener);
		this.mWheelCount = count;
	}
	
	/**
	 * 单个滚轮，数据项的 toString() 为 "代码,名称,..."，确定时按逗号拆开作为参数
	 */
	public MultiWheelDialog(Context context, IWheelDialogSelectListener listener, T[] data) {
		// Each item is turned into its string form first, so the single wheel shows and confirms
		// those strings.
		this(context, texts(data), listener);
	}

	private static String[] texts(Object[] data) {
		// Example: {7, null} becomes {"7", "null"}, since String.valueOf writes null as that text.
		String[] texts = new String[data.length];
		for (int i = 0; i < data.length; i++) {
			texts[i] = String.valueOf(data[i]);
		}
		return texts;
	}

	public MultiWheelDialog(Context context, String[] inputData, IWheelDialogSelectListener listener, int count, String code) {
		this(context, inputData, listener, count);
		this.mCode = code;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wellebex_dialog_multi_wheel);
		titlesContainer = (LinearLayout) findViewById(R.id.multiWheelTitles);
		wheelsContainer = (LinearLayout) findViewById(R.id.multiWheelContainer);
		dialogCancel = (TextView) findViewById(R.id.multiWheelCancel);
		dialogOK = (TextView) findViewById(R.id.multiWheelOk);
		// Listeners are attached before the containers are filled; the confirm handler reads the
		// wheel container only when it is clicked.
		dialogCancel.setOnClickListener(new MultiWheelDialog$1(this));
		dialogOK.setOnClickListener(new MultiWheelDialog$2(this));
		initTitleView();
		initWheelView();
	}

	private void initTitleView() {
		if (mTitleList == null) {
			titlesContainer.setVisibility(android.view.View.GONE);
			return;
		}
		for (String title : mTitleList) {
			TextView titleView = new TextView(getContext());
			titleView.setGravity(android.view.Gravity.CENTER);
			titleView.setText(title);
			// Zero width with weight 1 gives every title the same width, so titles line up with
			// wheels when their counts match.
			titlesContainer.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}
	}

	@SuppressWarnings("unchecked")
	private void initWheelView() {
		if (mAdapterList == null) {
			// 只给了数据：一个滚轮
			SingleWheelAdapter adapter = new SingleWheelAdapter(getContext());
			// The default adapter shows the input strings in order; the input data must be
			// non-null on this path.
			adapter.setDataList(Arrays.asList(mInputData));
			mAdapterList = new ArrayList<MultiWheelBaseAdapter<T>>();
			// The unchecked cast through a wildcard lets the adapter sit in a list typed by this
			// dialog's type parameter.
			mAdapterList.add((MultiWheelBaseAdapter<T>) (MultiWheelBaseAdapter<?>) adapter);
		}
		for (int i = 0; i < mAdapterList.size(); i++) {
			WheelVerticalView wheel = new WheelVerticalView(getContext());
			wheel.setViewAdapter(mAdapterList.get(i));
			// Each listener carries its wheel's index and adapter, so a change is routed to the
			// right adapter.
			wheel.addChangingListener(new MultiWheelDialog$3(this, i, mAdapterList.get(i)));
			// Wheels fill the container's height and share its width equally.
			wheelsContainer.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
		}
	}

}
