/*
 * Handles the card-type list response: it ends the progress indicator, then either shows the empty
 * view or fills the type spinner and preselects the first type. On failure it shows the failure
 * view and turns it into a retry button. The stored list and the adapter are built in the same
 * order, so a spinner position indexes straight into the list that onItemSeleted reads.
 */
package com.wellebex.patient.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.patient.PatientCardTypeListRes;

import java.util.List;
import android.view.View;
import android.widget.ArrayAdapter;

class PatientCardAddActivity$5 implements IHttpRequestListener<PatientCardTypeListRes> {
    final PatientCardAddActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{9150, 9151, 9152});
    }

    PatientCardAddActivity$5(PatientCardAddActivity this$0) {
        this.this$0 = this$0;
    }

    static PatientCardAddActivity access$1(PatientCardAddActivity$5 o) {
        return o.this$0;
    }

    @Override
    public void onSuccess(PatientCardTypeListRes data, List<PatientCardTypeListRes> list, String hispitalName) {
        // Progress is ended on every outcome because getCardType starts it before each request.
        PatientCardAddActivity.access$13(this$0);
        // With no types the spinner gets no adapter and this path does not set selectedCard.
        if (list == null || list.isEmpty()) {
            PatientCardAddActivity.access$15(this$0, PatientCardAddActivity.access$14());
            return;
        }
        // onItemSeleted indexes this stored list by spinner position, so it must match the order
        // of the adapter built below.
        PatientCardAddActivity.access$18(this$0, list);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this$0, android.R.layout.simple_list_item_1);
        for (PatientCardTypeListRes type : list) {
            adapter.add(type.getCardTypeName());
        }
        PatientCardAddActivity.access$20(this$0, adapter);
        PatientCardAddActivity.access$19(this$0).setAdapter(adapter);
        // The first type becomes the selection and its hint is written before any user choice; for
        // a list [A, B], selectedCard becomes A, the number field is cleared and the hint names
        // A's type name.
        PatientCardAddActivity.access$22(this$0, list.get(0));
        PatientCardAddActivity.access$30(this$0, list.get(0));
    }

    @Override
    public void onFail(String errorCode, String msg) {
        PatientCardAddActivity.access$13(this$0);
        // The returned view may be null, so the retry listener is only attached when a view
        // exists.
        View fail = PatientCardAddActivity.access$15(this$0, PatientCardAddActivity.access$28());
        if (fail != null) {
            fail.setOnClickListener(new PatientCardAddActivity$5$1(this));
        }
    }
}
