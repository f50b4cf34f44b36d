package com.wellebex.message.v1.fragment;

import android.app.NotificationManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.LinearLayout;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.base.view.RefreshListView;
import com.wellebex.core.adapter.ListViewDataAdapter;
import com.wellebex.message.v1.entity.db.NotificationContactItemDB;
import com.wellebex.message.v1.entity.event.NotificationEvent;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.request.entity.OffLineBroadcastRequest;

import java.util.List;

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
     * 30 * 60 * 1000 = 1,800,000 ms, which is 30 minutes. The product is computed in int and fits
     * well below Integer.MAX_VALUE, so nothing overflows before it widens to long.
     */
    private static final long BROADCAST_LOAD_INTERVAL = 30 * 60 * 1000;




    static {
        // Runs once at class load, before any native method of this fragment can be called.
        fixHelper.fixfunc(new int[]{1625, 1626, 1627, 1628, 1629, 1630, 1631, 1632, 1633, 1634});
    }

    // Accessors used by the separately compiled listener classes
    static WellebexBaseActivity access$0(MessageContactFragment fragment) {
        // Lets the listener classes reach the inherited mParent field. It returns whatever that
        // field holds at call time, so it can be null before attach or after detach.
        return fragment.mParent;
    }

    static RefreshListView access$2(MessageContactFragment fragment) {
        // Gives the listener classes the injected list view. It is only populated after view
        // injection, so calls made earlier see null.
        return fragment.messagelvList;
    }

    static void access$3(MessageContactFragment fragment, long lastLoadTime) {
        // This is the only path the listener classes have to update lastLoadTime, which otherwise
        // stays 0 until set here.
        fragment.lastLoadTime = lastLoadTime;
    }

    static void access$1(MessageContactFragment fragment) {
        // Lets a listener trigger a reload of the contact list without widening the private
        // method's visibility.
        fragment.loadMsgContactList();
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    @Override
    public native void onRefresh();

    @Override
    public native void onUserLogout();

    @Override
    public native void onResume();

    @Override
    public native void onDestroy();


    @Override
    public native void onUserLogin();

    /**
     * 加载消息联系人列表
     */
    private native void loadMsgContactList();

    /**
     * 获取离线的广播消息接口调用参数
     */
    private native List<OffLineBroadcastRequest> getOffLineBroadcastRequestEntity();

    public native void onEventMainThread(NotificationEvent event);
}
