/*
 * Popup that lists body regions at a chosen point. The constructor inflates the list, sets its
 * width to a quarter of PixValue.m.widthPixels, and forwards row clicks to whatever listener
 * setBodyItemOnClickListener supplied. updateDatas creates the adapter on first use, swaps in the
 * items and resizes the list to at most MAX_ROWS rows. showAtLocation places the popup relative to
 * the parent's position in its window.
 */
package com.wellebex.iguide.v1.dialog;

import android.view.Gravity;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.core.adapter.ListViewDataAdapter;
import com.wellebex.core.util.PixValue;
import com.wellebex.netbus.v1.response.iguide.BodyRegionsRes;

import java.util.List;

/**
 * Function:人体部位选择器 .
 */
public class BodyPartPopupWindow extends PopupWindow {

	private AdapterView.OnItemClickListener bodyItemOnClickListener;
	private ListViewDataAdapter<BodyRegionsRes> bodyListAdapter;
	private ListView bodyPartListView;
	private static final int MAX_ROWS = 5;

	// Registers the native method bodies with the hotfix runtime
	static {
		fixHelper.fixfunc(new int[]{5567, 5568, 5569});
	}

	static AdapterView.OnItemClickListener access$0(BodyPartPopupWindow window) {
		return window.bodyItemOnClickListener;
	}

	@SuppressWarnings("deprecation")
	public BodyPartPopupWindow(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService("layout_inflater");
		View convertView = inflater.inflate(
				R.layout.wellebex_popup_bodypart_list_v1, null);
		bodyPartListView = (ListView) convertView
				.findViewById(R.id.bodyPartListView);
		// For example, a width of 1080 pixels gives a list 270 pixels wide.
		bodyPartListView.getLayoutParams().width = (PixValue.m.widthPixels / 4);
		bodyPartListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			static {
				fixHelper.fixfunc(new int[]{153, 1});
			}

			@Override
			public void onItemClick(AdapterView<?> parent,
					View view, int position, long id) {
				// Reading the field at click time lets the listener be set or replaced after
				// construction; clicks are ignored while it is null.
				if (bodyItemOnClickListener != null) {
					bodyItemOnClickListener.onItemClick(parent, view, position, id);
				}
			}
		});
		setContentView(convertView);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setOutsideTouchable(true);
		setAnimationStyle(R.style.WellebexStylePopupWindow);
		setBackgroundDrawable(new ColorDrawable());
	}

	/**
	 * bodyListAdapter must be non-null here; updateDatas creates it before calling this.
	 */
	private void resetListViewHeight(ListView listView) {
		// 最多显示 MAX_ROWS 行
		int height = 0;
		// Measures the first min(MAX_ROWS, count) rows unconstrained and adds one divider per row.
		// For example, 7 items with 40 px rows and 1 px dividers give 5 × 41 = 205 px, and an
		// empty list gives 0.
		for (int i = 0; i < Math.min(MAX_ROWS, bodyListAdapter.getCount()); i++) {
			View item = bodyListAdapter.getView(i, null, listView);
			item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			height += item.getMeasuredHeight() + listView.getDividerHeight();
		}
		listView.getLayoutParams().height = height;
		listView.requestLayout();
	}

	public void setBodyItemOnClickListener(
			AdapterView.OnItemClickListener bodyItemOnClickListener) {
		this.bodyItemOnClickListener = bodyItemOnClickListener;
	}

	public void showAtLocation(View parent, PointF selectedPoint) {
		int[] origin = new int[2];
		parent.getLocationInWindow(origin);
		// Adds the point to the parent's window origin. For example, a parent at (0, 200) and a
		// point at (100, 50) put the popup's top-left corner at (100, 250).
		showAtLocation(parent, Gravity.NO_GRAVITY, origin[0] + (int) selectedPoint.x, origin[1] + (int) selectedPoint.y);
	}

	public void updateDatas(List<BodyRegionsRes> bodyList) {
		// The adapter is built once and reused; each later call only replaces the item list and
		// recomputes the height.
		if (bodyListAdapter == null) {
			bodyListAdapter = new ListViewDataAdapter<BodyRegionsRes>(new BodyPartPopupWindow$2(this));
			bodyPartListView.setAdapter(bodyListAdapter);
		}
		bodyListAdapter.setItemList(bodyList);
		resetListViewHeight(bodyPartListView);
	}
}
