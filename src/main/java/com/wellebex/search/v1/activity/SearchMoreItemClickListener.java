/*
 * Opens a detail screen for the tapped row of the more-results list, chosen by the item's runtime
 * type. A department or doctor opens its detail screen through NavigateUtils, and an app entry
 * shows a toast. Items of any other type are ignored.
 */
package com.wellebex.search.v1.activity;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.bridge.utils.NavigateUtils;
import com.wellebex.core.util.PromptManager;
import com.wellebex.netbus.v1.response.main.DeptSearchRes;
import com.wellebex.netbus.v1.response.main.DocSearchRes;
import com.wellebex.netbus.v1.response.main.OffSearchRes;

class SearchMoreItemClickListener implements AdapterView.OnItemClickListener {
    final SearchMoreActivity activity;

    SearchMoreItemClickListener(SearchMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // 列表没有头部，位置即适配器下标
        Object resp = SearchMoreActivity.getAdapter(activity).getItem(position);
        // A null item or an unresolved category does nothing.
        if ((resp == null) || SearchMoreActivity.getSearchTypeEnum(activity) == null) {
            return;
        }
        // instanceof checks rather than the category decide the target, so each row is handled by
        // its own data type.
        if (resp instanceof DeptSearchRes) {
            NavigateUtils.getInstance().jumpDeptDetailActivity(activity, (DeptSearchRes) resp, "i18napersonal_mainsearch");
        } else if (resp instanceof DocSearchRes) {
            NavigateUtils.getInstance().jumpDocDetailActivity(activity, (DocSearchRes) resp, "i18napersonal_mainsearch");
        } else if (resp instanceof OffSearchRes) {
            PromptManager.showToast(activity, "还未实现");
        }
    }
}
