/*
 * Shows the departments of a hospital area as a paged list and hands taps on them to the host
 * activity. initLayout reads the area id and the listener, wires the paged model, adapter and list
 * view together, and then starts loading. Each page request goes from loadData to the server with
 * an OfficeListRequestListener, which fills the model. Unlike the expert list, this list has no
 * filters and no success or fail views.
 */
package com.wellebex.office.v1.fragment;

import android.os.Bundle;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.netbus.v1.request.HosRequestManager;
import com.wellebex.netbus.v1.response.hos.HosOffListRes;
import com.wellebex.office.v1.listener.IOfficeListListener;

/*
 * 模块名: OfficeListFragment
 * 功能描述: 科室列表Fragment
 */
public class OfficeListFragment extends WellebexBaseFragment implements PagedListDataModel.PagedListDataHandler {
    @InjectView
    private RefreshAndMoreListView officeLv;
    private PagedListViewDataAdapter<HosOffListRes> dataAdapter;
    private PagedListDataModel<HosOffListRes> dataModel;
    /* 医院院区ID */
    private long hosAreaId = 0;
    /* 科室列表接口监听 */
    private IOfficeListListener offListListener;

    // Method bodies are registered natively by the hotfix helper
    static {
        fixHelper.fixfunc(new int[]{9996, 9997, 9998, 9999, 10000});
    }

    // Accessors used by the listener classes, looked up by name from native code
    static RefreshAndMoreListView access$3(OfficeListFragment fragment) {
        return fragment.officeLv;
    }

    static IOfficeListListener access$0(OfficeListFragment fragment) {
        return fragment.offListListener;
    }

    static PagedListViewDataAdapter access$2(OfficeListFragment fragment) {
        return fragment.dataAdapter;
    }

    static PagedListDataModel access$1(OfficeListFragment fragment) {
        return fragment.dataModel;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_fragment_office_list;
    }

    @Override
    protected void initLayout() {
        getInitData();
        initShowView();
        // Runs after initShowView, because loading writes into dataModel and the list view needs
        // its model first.
        officeLv.autoLoadData();
    }

    private boolean getInitData() {
        Bundle args = getArguments();
        // Missing arguments or a missing key give area 0.
        hosAreaId = args == null ? 0L : args.getLong("hosAreaId", 0L);
        // The listener stays null when the activity does not implement the interface, and
        // OfficeItemClickListener checks for that.
        if (getActivity() instanceof IOfficeListListener) {
            offListListener = (IOfficeListListener) getActivity();
        }
        return true;
    }

    private void initShowView() {
        dataModel = new PagedListDataModel<HosOffListRes>(this);
        dataAdapter = new PagedListViewDataAdapter<HosOffListRes>(new OfficeViewHolderCreator(this));
        dataAdapter.setDataModel(dataModel);
        officeLv.setPagedListDataModel(dataModel);
        officeLv.setAdapter(dataAdapter);
        officeLv.setOnItemClickListener(new OfficeItemClickListener(this));
    }

    @Override
    public void loadData(int page, int pageSize, boolean isRefresh) {
        // The flag is passed on and decides whether the model is cleared before this page is
        // added.
        HosRequestManager.getOffPagedList(getActivity(), hosAreaId, page, pageSize,
                new OfficeListRequestListener(this, isRefresh));
    }
}
