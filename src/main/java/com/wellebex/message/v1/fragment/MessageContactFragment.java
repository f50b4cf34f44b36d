/*
 * Shows the current user's notification contacts and keeps them in step with offline broadcasts.
 * Pull to refresh, resume, login, logout and a NotificationEvent all go through
 * loadMsgContactList. It fills the adapter from local storage and, once more than
 * BROADCAST_LOAD_INTERVAL has passed since lastLoadTime, asks the server for broadcasts, sending
 * for each role the ids already stored. The response handler saves new data and calls
 * loadMsgContactList again. initLayout registers with the user manager and EventBus, and onDestroy
 * unregisters both, so the two must stay paired.
 */
package com.wellebex.message.v1.fragment;

import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.LinearLayout;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.message.v1.db.service.impl.NotificationService;
import com.wellebex.message.v1.entity.db.NotificationContactDB;
import com.wellebex.message.v1.entity.db.NotificationMessageDB;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.netbus.v1.request.MessageRequestManager;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.base.view.RefreshListView;
import com.wellebex.core.adapter.ListViewDataAdapter;
import com.wellebex.message.v1.entity.db.NotificationContactItemDB;
import com.wellebex.message.v1.entity.event.NotificationEvent;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.request.entity.OffLineBroadcastRequest;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 消息列表,点击到其他页面
 *
 */
public class MessageContactFragment extends WellebexBaseFragment implements SwipeRefreshLayout.OnRefreshListener, IUserStatusListener {

    @InjectView
    private RefreshListView messagelvList;

    @InjectView
    private LinearLayout messageContainerLv;

    private ListViewDataAdapter<NotificationContactItemDB> notificationContactAdapter;

    private NotificationManager notificationManager;

    /**
     * 上次加载离线消息的时间
     */
    private long lastLoadTime = 0;

    /**
     * Thirty minutes in milliseconds: 30 * 60 * 1000 = 1,800,000.
     */
    private static final long BROADCAST_LOAD_INTERVAL = 30 * 60 * 1000;




    static {
        fixHelper.fixfunc(new int[]{1625, 1626, 1627, 1628, 1629, 1630, 1631, 1632, 1633, 1634});
    }

    // Accessors used by the separately compiled listener classes
    static WellebexBaseActivity access$0(MessageContactFragment fragment) {
        // Lets MessageContactFragment$2 open activities through the host activity.
        return fragment.mParent;
    }

    static RefreshListView access$2(MessageContactFragment fragment) {
        // Lets MessageContactFragment$3 stop the refresh spinner when a request fails.
        return fragment.messagelvList;
    }

    static void access$3(MessageContactFragment fragment, long lastLoadTime) {
        // Set by MessageContactFragment$3 as soon as a response arrives.
        fragment.lastLoadTime = lastLoadTime;
    }

    static void access$1(MessageContactFragment fragment) {
        fragment.loadMsgContactList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.message_fragment_contact;
    }

    @Override
    protected void initLayout() {
        // Kept so that onResume can clear the status bar notifications.
        notificationManager = (NotificationManager) mParent.getSystemService(Context.NOTIFICATION_SERVICE);
        // Rows are built by MessageContactFragment$1, and MessageContactFragment$2 handles taps.
        notificationContactAdapter = new ListViewDataAdapter<NotificationContactItemDB>(new MessageContactFragment$1(this));
        messagelvList.setAdapter(notificationContactAdapter);
        messagelvList.setOnRefreshListener(this);
        messagelvList.setOnItemClickListener(new MessageContactFragment$2(this));
        // Registering makes onUserLogin and onUserLogout fire, and lets EventBus deliver
        // NotificationEvent to onEventMainThread; onDestroy undoes both.
        WellebexUserManager.getInstance().register(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onRefresh() {
        loadMsgContactList();
    }

    @Override
    public void onUserLogout() {
        // Zeroing lastLoadTime makes the elapsed time exceed the interval, so this load asks the
        // server at once.
        lastLoadTime = 0;
        loadMsgContactList();
    }

    /**
     * 回到本页时清掉状态栏的消息通知，并刷新列表
     */
    @Override
    public void onResume() {
        super.onResume();
        notificationManager.cancelAll();
        loadMsgContactList();
    }

    @Override
    public void onDestroy() {
        WellebexUserManager.getInstance().unRegister(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    public void onUserLogin() {
        // Same reset as on logout, so the new user's broadcasts are fetched at once.
        lastLoadTime = 0;
        loadMsgContactList();
    }

    /**
     * 加载消息联系人列表
     */
    private void loadMsgContactList() {
        // Does nothing while messagelvList is null; notificationContactAdapter is set up alongside
        // it in initLayout.
        if (messagelvList == null) {
            return;
        }
        // Local contacts come from the message module's NotificationManager, not from the Android
        // NotificationManager held in the field.
        notificationContactAdapter.setItemList(new com.wellebex.message.v1.manager.NotificationManager()
                .getNotificationContacts(WellebexUserManager.getInstance().getUsId()));
        // The spinner stops as soon as local data is shown; the network request below runs on its
        // own.
        messagelvList.stopRefreshing();
        // With lastLoadTime 0 the difference is the current time, far above 1,800,000, so a
        // request goes out; ten minutes after a response it is 600,000, so none does.
        if (System.currentTimeMillis() - lastLoadTime > BROADCAST_LOAD_INTERVAL) {
            MessageRequestManager.getOffLineBroadcast(mParent, getOffLineBroadcastRequestEntity(),
                    new MessageContactFragment$3(this));
        }
    }

    /**
     * 获取离线的广播消息接口调用参数
     */
    private List<OffLineBroadcastRequest> getOffLineBroadcastRequestEntity() {
        NotificationService service = new NotificationService();
        List<OffLineBroadcastRequest> requests = new ArrayList<OffLineBroadcastRequest>();
        // One request is built for each BroadcastRole value.
        for (OffLineBroadcastRequest.BroadcastRole role : OffLineBroadcastRequest.BroadcastRole.values()) {
            OffLineBroadcastRequest request = new OffLineBroadcastRequest();
            request.setRole(role);
            // 已收到的广播不再取
            StringBuilder ids = new StringBuilder();
            // The role from getRole is used as the contactId, so a role's contact is the one whose
            // contactId equals that role for this user.
            NotificationContactDB contact = service.getNotificationContactInfo(request.getRole(),
                    WellebexUserManager.getInstance().getUsId());
            if (contact != null) {
                for (NotificationMessageDB msg : service.getNotificationMessageCode(contact.id)) {
                    // Ids are comma-joined with no leading comma, so a, b and c become "a,b,c"; a
                    // role with no contact or no stored ids sends an empty string.
                    ids.append(ids.length() == 0 ? "" : ",").append(msg.broadcastId);
                }
            }
            request.setIds(ids.toString());
            requests.add(request);
        }
        return requests;
    }

    public void onEventMainThread(NotificationEvent event) {
        // By the EventBus naming convention this runs on the main thread, so the adapter can be
        // updated here.
        loadMsgContactList();
    }
}
