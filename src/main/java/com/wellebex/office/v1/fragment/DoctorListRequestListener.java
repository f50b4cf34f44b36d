/*
 * Receives one page of the expert list and writes it into the fragment's paged model. It then
 * tells the list view whether more pages remain and switches the fragment to its result view. The
 * flag passed in by loadData decides whether the model is cleared first and whether a failure
 * shows the fail view.
 */
package com.wellebex.office.v1.fragment;

import com.ali.fixHelper;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.netbus.v1.response.hos.HosDoctorListPageDocRes;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.hos.HosExpertListPageRes;

import java.util.List;

class DoctorListRequestListener implements IHttpRequestListener<HosExpertListPageRes> {

    final OfficeDocListFragment fragment;

    private final boolean isRefresh;

    static {
        fixHelper.fixfunc(new int[]{585, 586, 587});
    }

    DoctorListRequestListener(OfficeDocListFragment fragment, boolean isRefresh) {
        super();
        this.fragment = fragment;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onFail(String errorCode, String errorMessage) {
        // A failure ends the loading state with no further pages. Only when the flag is set does
        // the fragment show its fail view and re-enable the spinners.
        OfficeDocListFragment.access$8(fragment).loadMoreFinish(false, false);
        if (isRefresh) {
            fragment.doFailEvent();
        }
    }

    public void onSuccess(HosExpertListPageRes req, List<HosExpertListPageRes> result, String message) {
        PagedListDataModel<HosDoctorListPageDocRes> model = OfficeDocListFragment.access$16(fragment);
        if (isRefresh) {
            // Clearing before adding makes this page replace the old results instead of extending
            // them.
            model.cleanList();
        }
        List<HosDoctorListPageDocRes> list = req == null ? null : req.getList();
        model.addItemList(list);
        OfficeDocListFragment.access$7(fragment).notifyDataSetChanged();
        // More pages remain while the held count is below the server total. With a total of 25 and
        // pages of 10, counts 10 and 20 give true and 25 gives false; a null response gives false.
        boolean hasMore = req != null && model.getItemList().size() < req.getTotal();
        OfficeDocListFragment.access$8(fragment).loadMoreFinish(model.getItemList().isEmpty(), hasMore);
        fragment.doSuccessEvent();
    }

}
