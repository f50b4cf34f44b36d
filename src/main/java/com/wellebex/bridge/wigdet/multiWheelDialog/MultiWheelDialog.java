package com.wellebex.bridge.wigdet.multiWheelDialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.bridge.wigdet.multiWheelDialog.adapter.base.MultiWheelBaseAdapter;
import com.wellebex.bridge.wigdet.multiWheelDialog.listener.IWheelDialogSelectListener;

import java.util.List;

/**
 * A dialog with mWheelCount side-by-side wheels, each with its own title and adapter. Choices are
 * reported to listener.
 */
public class MultiWheelDialog<T> extends AlertDialog{
	/**
	 * The 3-argument constructor leaves this at 1. The longer constructors overwrite it with
	 * count.
	 */
	private int mWheelCount = 1;//滚轮的个数，默认为1个
	
	private String[] mInputData;//输入的数据源
	private List<String> mTitleList;//各个滚轮的Title
	private List<MultiWheelBaseAdapter<T>> mAdapterList;//各个滚轮对应的Adapter
	private LinearLayout wheelsContainer;//滚轮区域的容器
	private LinearLayout titlesContainer;//标题区域的容器
	private IWheelDialogSelectListener listener;
	
	/**
	 * This is null unless the 5-argument constructor is used.
	 */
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
	
	public native void setTitleList(List<String> mTitleList);
	
	public native void setAdapterList(List<MultiWheelBaseAdapter<T>> mAdapterList);
	
	/**
	 * Returns the stored list itself, so callers share it with the dialog.
	 */
	public List<MultiWheelBaseAdapter<T>> getmAdapterList() {
		return mAdapterList;
	}
	
	public MultiWheelDialog(Context context, String[] inputData, IWheelDialogSelectListener listener) {
		// Every constructor chains here, so the WellebexStyleAlertDialog theme is always applied.
		super(context, R.style.WellebexStyleAlertDialog);
		// The array is stored by reference, not copied.
		this.mInputData = inputData;
		this.listener = listener;
	}

	public MultiWheelDialog(Context context, String[] inputData, IWheelDialogSelectListener listener, int count) {
		// Chaining keeps mInputData and listener set before count is applied.
		this(context, inputData, listener);
		this.mWheelCount = count;
	}
	
	public MultiWheelDialog(Context context, String[] inputData, IWheelDialogSelectListener listener, int count, String code) {
		this(context, inputData, listener, count);
		this.mCode = code;
	}

	@Override
	protected native void onCreate(Bundle savedInstanceState);

	private native void initTitleView();

	private native void initWheelView();

}
