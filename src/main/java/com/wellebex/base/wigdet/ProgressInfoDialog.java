/*
 * Loading dialog that shows one line of hint text from its own layout. The message may be set
 * before or after the dialog is shown: setMessage keeps it in a field, onCreate copies it into the
 * TextView, and once that view exists setMessage also updates it directly.
 */
package com.wellebex.base.wigdet;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;

public class ProgressInfoDialog extends AlertDialog{
	private String msg;
	private TextView wellebexTvHint;

	static {
		fixHelper.fixfunc(new int[]{4797, 4798});
	}

	public ProgressInfoDialog(Context context) {
		super(context);
	}
	public ProgressInfoDialog(Context context,int theme) {
		super(context,theme);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wellebex_base_progress_dialog);
		wellebexTvHint = (TextView) findViewById(R.id.wellebexTvHint);
		wellebexTvHint.setText(msg);
	}

	/**
	 * The message text is kept in msg, and the hint TextView is wellebexTvHint.
	 */
	public void setMessage(String msg) {
		this.msg = msg;
		if (wellebexTvHint != null) {
			wellebexTvHint.setText(msg);
		}
	}
	
}
