/*
 * Shows the home page doctor section: a horizontal list of doctor avatars with a More button.
 * initLayout wires the More click, builds the adapter with HosDocFragment$3 as holder factory and
 * HosDocFragment$4 for taps, then requests page 1. HosDocFragment$1 fills the adapter and shows or
 * hides the container. The callback classes reach the private views and adapter through the static
 * access methods.
 */
package com.wellebex.main.v1.fragment;

import android.view.View;

import com.ali.fixHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.core.adapter.ListViewDataAdapter;
import com.wellebex.main.v1.entity.db.DoctorItemDB;
import com.wellebex.netbus.v1.request.MenuRequestManager;
import com.wellebex.ui.horizontallistview.HorizontalListView;

public class HosDocFragment extends WellebexBaseFragment {

    @InjectView
    private View mainDocContainer;                      // 医生列表
    @InjectView
    private View mainDocTvMore;                         // 更多医生
    @InjectView
    private HorizontalListView mainDocLvInfo;           // 医生信息

    // 医生信息适配器
    private ListViewDataAdapter<DoctorItemDB> docListAdapter;
    // 首页只取第一页
    private static final int PAGE_SIZE = 10;

    // 加载 native 方法实现
    static {
        fixHelper.fixfunc(new int[]{4231, 4232, 4233});
    }

    // 供外部回调类访问的方法
    static WellebexBaseActivity access$2(HosDocFragment fragment) {
        return fragment.mParent;
    }

    static View access$1(HosDocFragment fragment) {
        return fragment.mainDocContainer;
    }

    static ListViewDataAdapter access$0(HosDocFragment fragment) {
        return fragment.docListAdapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_fragment_hos_doc;
    }

    @Override
    protected void initLayout() {
        mainDocTvMore.setOnClickListener(new HosDocFragment$2(this));
        initListView();
        // Asks for page 1 with PAGE_SIZE entries; initListView must run first because the callback
        // writes into docListAdapter.
        MenuRequestManager.getHosDocList(mParent, 1, PAGE_SIZE, new HosDocFragment$1(this));
    }

    private void initListView() {
        // Loading, empty-URL and failed loads all show the same default doctor avatar, and images
        // are cached in memory and on disk.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.wellebex_app_default_doc_avatar)
                .showImageForEmptyUri(R.drawable.wellebex_app_default_doc_avatar)
                .showImageOnFail(R.drawable.wellebex_app_default_doc_avatar)
                .cacheInMemory(true).cacheOnDisk(true).build();
        // HosDocFragment$1 and HosDocFragment$3 both read this adapter through access$0, so it
        // must exist before the request is sent.
        docListAdapter = new ListViewDataAdapter<DoctorItemDB>(new HosDocFragment$3(this, options));
        mainDocLvInfo.setAdapter(docListAdapter);
        mainDocLvInfo.setOnItemClickListener(new HosDocFragment$4(this));
    }
}
