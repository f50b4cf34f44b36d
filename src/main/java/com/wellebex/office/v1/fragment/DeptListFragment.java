/*
 * Shows the departments of one hospital area in a list and reports a tapped department to the
 * hosting page. initLayout creates the adapter, wires it and the click handler, then starts the
 * request. The response callback fills that same adapter, so the adapter must exist before
 * loadDeptList runs.
 */
package com.wellebex.office.v1.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.R;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.base.view.RefreshListView;
import com.wellebex.core.adapter.ListViewDataAdapter;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.core.listener.OnItemClickEffectiveListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.request.RegisterRequestManager;
import com.wellebex.netbus.v1.response.hos.HosClinicListRes;
import com.wellebex.office.v1.listener.IDeptListListener;
import com.wellebex.office.v1.viewholder.DeptListViewHolder;

import java.util.List;

/**
 * 挂号科室列表（参数 hosAreaId，0 为全部院区），选中交给宿主的 IDeptListListener
 */
public class DeptListFragment extends WellebexBaseFragment {

    @InjectView
    private RefreshListView deptListLv;

    private ListViewDataAdapter<HosClinicListRes> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.reg_dept_list_fragment;
    }

    @Override
    protected void initLayout() {
        adapter = new ListViewDataAdapter<>(new ViewHolderCreator<HosClinicListRes>() {
            @Override
            public ViewHolderBase<HosClinicListRes> createViewHolder(int position) {
                return new DeptListViewHolder();
            }
        });
        deptListLv.setAdapter(adapter);
        // Pull to refresh is off, so the list loads once per initLayout.
        deptListLv.setRefreshEnabled(false);
        deptListLv.setOnItemClickListener(new OnItemClickEffectiveListener() {
            @Override
            public void onItemClickEffective(AdapterView<?> parent, View view, int position, long id) {
                // A host that does not implement IDeptListListener gets no callback, and the tap
                // is dropped.
                if (mParent instanceof IDeptListListener) {
                    ((IDeptListListener) mParent).onSelectDeptInfo(adapter.getItem(position));
                }
            }
        });
        loadDeptList();
    }

    private void loadDeptList() {
        // Missing arguments and a missing key both give 0. For example, an argument of 5 requests
        // area 5.
        long areaId = getArguments() == null ? 0 : getArguments().getLong("hosAreaId", 0);
        RegisterRequestManager.getDeptList(mParent, areaId, new IHttpRequestListener<HosClinicListRes>() {
            @Override
            public void onSuccess(HosClinicListRes obj, List<HosClinicListRes> list, String msg) {
                // Uses the list argument, not obj, and replaces whatever the adapter held before.
                adapter.setItemList(list);
            }

            @Override
            public void onFail(String code, String msg) {
                // On failure the list keeps its previous items and shows the server message.
                mParent.showToast(msg);
            }
        });
    }
}
