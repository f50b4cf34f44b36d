/*
 * Base for screens that list one contact's notification messages. initLayout reads the contact id
 * from the fragment arguments and wires a paged data model whose handler is this fragment, while
 * subclasses supply the row view holder and the click listener. The paged model calls loadData,
 * which reads one page from NotificationManager, marks the contact's messages read and turns the
 * rows into maps for the adapter. A NotificationEvent posted on the EventBus makes the list load
 * again; the registration made in initLayout is undone in onDestroy.
 */
package com.wellebex.message.v1.fragment.base;

import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.core.adapter.PagerHelper;
import com.wellebex.message.v1.contants.MessageContants;
import com.wellebex.message.v1.manager.NotificationManager;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.message.v1.entity.db.NotificationMsgDB;
import com.wellebex.message.v1.entity.event.NotificationEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;

public abstract class MessageBaseFragment extends WellebexBaseFragment implements
        PagedListDataModel.PagedListDataHandler {

    static {
        fixHelper.fixfunc(new int[]{9013, 9014, 9015, 9016, 9017, 9018});
    }

    public MessageBaseFragment() {
        super();
    }

    @InjectView
    protected RefreshAndMoreListView messageListView;
    protected PagedListDataModel<Map<String, Object>> pageListDataModel;
    protected PagedListViewDataAdapter<Map<String, Object>> mAdapter;

    /**
     * Taken from the arguments in initLayout; every page query and the read-marking use it, so it
     * must be set before the first loadData.
     */
    protected int contactId;
    @Override
    protected int getLayoutId() {
        return R.layout.message_fragment_list;
    }

	
    @Override
    protected void initLayout() {
        contactId = getArguments().getInt(MessageContants.BUNDLE_DATA_MSG_CONTACT_ID);
        // Paired with the unregister in onDestroy; without that call the bus would keep delivering
        // events to a destroyed fragment.
        EventBus.getDefault().register(this);
        pageListDataModel = new PagedListDataModel<Map<String, Object>>(this);
        // The creator asks getNotificationViewHolder for each new holder, so subclasses decide the
        // row layout.
        mAdapter = PagerHelper.createListAdapter(mParent, pageListDataModel, new MessageViewHolderCreator(this));
        messageListView.setOnItemClickListener(getOnItemClickListener());
        PagerHelper.setListView(pageListDataModel, messageListView, mAdapter);
    }
	
    /**
     * Reloads the list on the main thread whenever a new notification has been saved.
     */
    public void onEventMainThread(NotificationEvent event) {
        messageListView.autoLoadData();
    }

    public abstract ViewHolderBase<Map<String, Object>> getNotificationViewHolder();

    public abstract AdapterView.OnItemClickListener getOnItemClickListener();
	
    /**
     * Copies each stored message into a map keyed id, title, content, module, jumpUrl, time and
     * status, keeping the input order; an empty list gives an empty result.
     */
    protected List<Map<String, Object>> parseNotificationMsg(List<NotificationMsgDB> DbOrdersNodes) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (NotificationMsgDB msg : DbOrdersNodes) {
            Map<String, Object> item = new HashMap<String, Object>();
            item.put("id", msg.id);
            item.put("title", msg.title);
            item.put("content", msg.content);
            item.put("module", msg.module);
            item.put("jumpUrl", msg.jumpUrl);
            item.put("time", msg.timestamp);
            item.put("status", msg.status);
            out.add(item);
        }
        return out;
    }

    @Override
    public void loadData(final int curPage, int prePageCount, final boolean isRefresh) {
        // The offset is (curPage - 1) * prePageCount, so page 3 with 20 per page asks for the 41st
        // to 60th messages of the newest-first list.
        String accountId = WellebexUserManager.getInstance().getUsId();
        NotificationManager manager = new NotificationManager();
        List<NotificationMsgDB> msgs = manager.getNotificationMsg(contactId, accountId, (curPage - 1) * prePageCount,
                prePageCount);
        // 打开即已读
        manager.updateMsgStatus(contactId, accountId);
        PagerHelper.updateListViewDataFromResponse(pageListDataModel, isRefresh, parseNotificationMsg(msgs));
    }
	
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    

}
