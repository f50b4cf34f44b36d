package com.wellebex.message.v1.fragment.base;

import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.message.v1.entity.db.NotificationMsgDB;
import com.wellebex.message.v1.entity.event.NotificationEvent;

import java.util.List;
import java.util.Map;

/**
 * Base list screen for notification messages; the paged data model calls loadData on this class
 * through PagedListDataHandler.
 */
public abstract class MessageBaseFragment extends WellebexBaseFragment implements
        PagedListDataModel.PagedListDataHandler {

    static {
        // Runs once when the class is loaded, before any constructor or method of this class is
        // used.
        fixHelper.fixfunc(new int[]{9013, 9014, 9015, 9016, 9017, 9018});
    }

    public MessageBaseFragment() {
        super();
    }

    /**
     * Filled by the InjectView annotation processing, not by assignment in this class.
     */
    @InjectView
    protected RefreshAndMoreListView messageListView;
    /**
     * Element type is Map<String, Object>, so the model, the adapter and the subclass view holders
     * must agree on the same map keys.
     */
    protected PagedListDataModel<Map<String, Object>> pageListDataModel;
    protected PagedListViewDataAdapter<Map<String, Object>> mAdapter;

    protected int contactId;
    @Override
    protected native int getLayoutId();

	
    @Override
    protected native void initLayout();
	
    public native void onEventMainThread(NotificationEvent event);

    /**
     * Each subclass supplies the row view holder, which must render the maps produced by
     * parseNotificationMsg.
     */
    public abstract ViewHolderBase<Map<String, Object>> getNotificationViewHolder();

    public abstract AdapterView.OnItemClickListener getOnItemClickListener();
	
    /**
     * Turns database rows into the map form the adapter shows.
     */
    protected native List<Map<String, Object>> parseNotificationMsg(List<NotificationMsgDB> DbOrdersNodes);

    @Override
    public native void loadData(final int curPage, int prePageCount, final boolean isRefresh);
	
    @Override
    public native void onDestroy();
    

}
