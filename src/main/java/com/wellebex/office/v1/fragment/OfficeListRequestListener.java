/*
 * Writes one page of departments into the list fragment's paged model and tells the list view
 * whether more pages remain. On failure it shows the server message in a toast. The flag set at
 * creation decides whether the old list is cleared first.
 */
package com.wellebex.office.v1.fragment;

import com.ali.fixHelper;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.util.ToastUtil;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.hos.HosOffListRes;
import com.wellebex.netbus.v1.response.hos.HosOffPagedRes;

import java.util.List;

class OfficeListRequestListener implements IHttpRequestListener<HosOffPagedRes> {

    final OfficeListFragment fragment;

    private final boolean isRefresh;

    static {
        fixHelper.fixfunc(new int[]{3398, 3399, 3400});
    }

    OfficeListRequestListener(OfficeListFragment fragment, boolean isRefresh) {
        super();

        this.fragment = fragment;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onFail(String errorCode, String errorMessage) {
        // Failure ends loading with no further pages and leaves the items already shown in place.
        OfficeListFragment.access$3(fragment).loadMoreFinish(false, false);
        // 下拉可重新加载
        ToastUtil.showFail(fragment.getActivity(), errorMessage);
    }

    public void onSuccess(HosOffPagedRes req, List<HosOffPagedRes> result, String message) {
        PagedListDataModel<HosOffListRes> model = OfficeListFragment.access$1(fragment);
        if (isRefresh) {
            model.cleanList();
        }
        model.addItemList(req == null ? null : req.getList());
        OfficeListFragment.access$2(fragment).notifyDataSetChanged();
        // For a total of 12 and pages of 10, the first page gives 10 < 12, so more remain, and the
        // second gives 12 < 12, which is false. A null response gives false.
        boolean hasMore = req != null && model.getItemList().size() < req.getTotal();
        OfficeListFragment.access$3(fragment).loadMoreFinish(model.getItemList().isEmpty(), hasMore);
    }

}
