/*
 * Shows the sources of one schedule as a list dialog. It reports the picked source together with
 * the caller's date, fee, place and schedule id.
 */
package com.wellebex.doctor.v1.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.wellebex.netbus.v1.response.schedule.SourceListRes;

import java.util.List;

/**
 * 号源选择：列出一个排班的号源，选中后回调
 */
public class DocSchDialog {

	public interface OnSelectDocSchListener {
		void onSelect(String date, Double fee, String timeSection, String startTime, String endTime,
				long schId, String clinicType, SourceListRes source);
	}

	/** title：日期与院区；timeSection：出诊地点 */
	public static AlertDialog show(Context context, final String date, final Double fee, final String timeSection,
			final long schId, String title, final List<SourceListRes> sources, final OnSelectDocSchListener listener) {
		String[] items = new String[sources.size()];
		for (int i = 0; i < items.length; i++) {
			SourceListRes s = sources.get(i);
			// For example, takeIndex 3 with times 08:00 and 08:30 gives "3号  08:00-08:30". Index i
			// matches sources, so a tap maps back to its source.
			items[i] = s.takeIndex + "号  " + s.expectStime + "-" + s.expectEtime;
		}
		return new AlertDialog.Builder(context).setTitle(title)
				.setItems(items, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						SourceListRes s = sources.get(which);
						// which indexes the same list the labels came from. clinicType is always
						// passed as null here, and listener must not be null.
						listener.onSelect(date, fee, timeSection, s.expectStime, s.expectEtime, schId, null, s);
					}
				}).show();
	}
}
