/*
 * Handles the source-list reply for one chosen schedule, using the schedule details captured when
 * the request was made. On success with a live activity, a null or empty list shows a short
 * no-source toast; otherwise DocSchDialog opens with the sources and the activity as its select
 * listener. On failure it toasts the server's message.
 */
package com.wellebex.doctor.v1.fragment;

import com.ali.fixHelper;
import android.widget.Toast;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.doctor.R;
import com.wellebex.doctor.v1.dialog.DocSchDialog;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.schedule.SourceListRes;

import java.util.List;

class DocSchFragment$3 implements IHttpRequestListener<SourceListRes> {
    private final String regDate;
    private final Double cost;
    private final String clinicAddr;
    private final long schId;
    private final String hosDistName;
    final DocSchFragment this$0;

    static {
        fixHelper.fixfunc(new int[]{7676, 7677, 7678});
    }

    /**
     * regDate receives the row's date-and-time text from DocSchListViewHolder; it is passed both
     * as the dialog's date and as the start of its title, which is regDate, a space, then
     * hosDistName.
     */
    DocSchFragment$3(DocSchFragment this$0, String regDate, Double cost, String clinicAddr, long schId,
                     String hosDistName) {
        this.this$0 = this$0;
        this.regDate = regDate;
        this.cost = cost;
        this.clinicAddr = clinicAddr;
        this.schId = schId;
        this.hosDistName = hosDistName;
    }

    public void onSuccess(SourceListRes result, List<SourceListRes> resultList, String url) {
        WellebexBaseActivity activity = DocSchFragment.access$3(this$0);
        // The reply can arrive after the host activity has closed; in that case neither a toast
        // nor a dialog is shown.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // A non-empty list opens the dialog only when the activity implements
        // OnSelectDocSchListener; otherwise nothing is shown.
        if (resultList == null || resultList.isEmpty()) {
            Toast.makeText(activity, R.string.doc_sch_no_source, Toast.LENGTH_SHORT).show();
        } else if (activity instanceof DocSchDialog.OnSelectDocSchListener) {
            DocSchDialog.show(activity, regDate, cost, clinicAddr, schId, regDate + " " + hosDistName, resultList,
                    (DocSchDialog.OnSelectDocSchListener) activity);
        }
    }

    @Override
    public void onFail(String errorCode, String errorMessage) {
        // The failure toast needs only a non-null activity and shows errorMessage exactly as
        // received.
        if (DocSchFragment.access$3(this$0) != null) {
            Toast.makeText(DocSchFragment.access$3(this$0), errorMessage, Toast.LENGTH_SHORT).show();
        }
    }
}
