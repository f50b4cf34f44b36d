/*
 * Chooses the row holder for SearchMoreActivity's list from the activity's category rather than
 * the position, so every row in one list uses the same holder type. Each holder receives the
 * activity and its shared image options. An unresolved category yields null.
 */
package com.wellebex.search.v1.activity;

import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.netbus.v1.request.MainRequestManager.GlobalSearchType;
import com.wellebex.search.v1.viewholder.ActivityViewHolder;
import com.wellebex.search.v1.viewholder.DeptIntroduceListViewHolder;
import com.wellebex.search.v1.viewholder.DoctorIntroduceListViewHolder;
import com.wellebex.search.v1.viewholder.HospitalIntroduceListViewHolder;

class SearchMoreViewHolderCreator implements ViewHolderCreator<Object> {
    final SearchMoreActivity activity;

    SearchMoreViewHolderCreator(SearchMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public ViewHolderBase<Object> createViewHolder(int position) {
        GlobalSearchType searchType = SearchMoreActivity.getSearchTypeEnum(activity);
        if (GlobalSearchType.OFF == searchType) {
            // The raw ViewHolderBase cast lets holders typed for specific responses serve a list
            // typed as Object; each row's data must match the type the holder expects.
            return (ViewHolderBase) new ActivityViewHolder(activity, SearchMoreActivity.getOption(activity));
        }
        if (GlobalSearchType.DOCTOR == searchType) {
            return (ViewHolderBase) new DoctorIntroduceListViewHolder(
                    activity, SearchMoreActivity.getOption(activity));
        }
        if (GlobalSearchType.DEPT == searchType) {
            return (ViewHolderBase) new DeptIntroduceListViewHolder(
                    activity, SearchMoreActivity.getOption(activity));
        }
        if (GlobalSearchType.HOSPITAL == searchType) {
            return (ViewHolderBase) new HospitalIntroduceListViewHolder(
                    activity, SearchMoreActivity.getOption(activity));
        }
        return null;
    }
}
