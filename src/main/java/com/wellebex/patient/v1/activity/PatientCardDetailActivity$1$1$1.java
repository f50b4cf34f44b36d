/*
 * Handles the unbind-card response. On success it posts a delete event carrying the card id, then
 * card-list and patient refresh events, and closes the detail screen; on failure it only shows the
 * message and the screen stays open.
 */
package com.wellebex.patient.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;
import com.wellebex.patient.v1.event.PatientCardDeleteEvent;
import de.greenrobot.event.EventBus;
import com.wellebex.patient.v1.event.PatientRefreshEvent;
import com.wellebex.patient.v1.event.PatientCardRefreshEvent;

class PatientCardDetailActivity$1$1$1 implements IHttpRequestListener<Boolean> {
    final PatientCardDetailActivity$1$1 this$2;

    static {
        fixHelper.fixfunc(new int[]{8619, 8620, 8621});
    }

    PatientCardDetailActivity$1$1$1(PatientCardDetailActivity$1$1 this$2) {
        this.this$2 = this$2;
    }

    @Override
    public void onSuccess(Boolean data, List<Boolean> resList, String message) {
        PatientCardDetailActivity a = PatientCardDetailActivity$1$1.access$0(this$2);
        // The activity is reached through the dialog callback that created this listener, and the
        // delete event is built from that activity's pcId.
        EventBus.getDefault().post(new PatientCardDeleteEvent(PatientCardDetailActivity.access$1(a)));
        EventBus.getDefault().post(new PatientCardRefreshEvent());
        EventBus.getDefault().post(new PatientRefreshEvent());
        // Finishing comes after the three posts, so subscribers receive them before the detail
        // screen closes.
        a.finish();
    }

    @Override
    public void onFail(String errorNo, String message) {
        WellebexToast.show(message);
    }
}
