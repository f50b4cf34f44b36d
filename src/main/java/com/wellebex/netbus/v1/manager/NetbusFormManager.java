/*
 * A singleton behind the personal center. It reports login state, hands out small forms whose
 * methods start requests, and remembers the listener of each count request so the counts can be
 * fetched again later. All three counts go through getCenterCounts and are told apart by their
 * result class; logout also clears the local user.
 */
package com.wellebex.netbus.v1.manager;

import com.wellebex.core.app.Ioc;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.request.UserRequestManager;
import com.wellebex.netbus.v1.response.hos.HosMyDocNumRes;
import com.wellebex.netbus.v1.response.user.InvitationNumRes;
import com.wellebex.netbus.v1.response.wiki.WikiMyArticleNumRes;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 个人中心用到的表单：登录状态、三项计数（关注专家、邀请、收藏文章）与注销
 */
public class NetbusFormManager {

    private static final NetbusFormManager INSTANCE = new NetbusFormManager();

    public static NetbusFormManager getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the singleton itself, so calls made through getDao() work on the same state.
     */
    public NetbusFormManager getDao() {
        return this;
    }

    public boolean isLogin() {
        return WellebexUserManager.isUserRealLogined();
    }

    public UserForm createUserForm() {
        return new UserForm();
    }

    public HosForm createHosForm() {
        return new HosForm();
    }

    public WikiForm createWikiForm() {
        return new WikiForm();
    }

    /** 最近一次计数请求的回调，按结果类型 */
    private final Map<Class<?>, IHttpRequestListener<?>> countListeners = new ConcurrentHashMap<>();

    private static <T> void getCount(IHttpRequestListener<T> listener, Class<T> bean) {
        // The listener is stored before the request is sent, paired with its own Class<T>; that
        // pairing is what makes the raw casts in updateFollowDoctorAndWiki match.
        INSTANCE.countListeners.put(bean, listener);
        UserRequestManager.getCenterCounts(Ioc.getIoc().getApplication(), listener, bean);
    }

    /** 重新取关注专家、邀请与收藏文章的计数，交给上次请求计数的回调 */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void updateFollowDoctorAndWiki() {
        // When the user is not logged in, nothing is refreshed; before any count has been
        // requested the map is empty and the loop sends nothing.
        if (!isLogin()) {
            return;
        }
        for (Map.Entry<Class<?>, IHttpRequestListener<?>> e : countListeners.entrySet()) {
            UserRequestManager.getCenterCounts(Ioc.getIoc().getApplication(), (IHttpRequestListener) e.getValue(), (Class) e.getKey());
        }
    }

    public static class UserForm {
        public void getInvatationNum(IHttpRequestListener<InvitationNumRes> listener) {
            getCount(listener, InvitationNumRes.class);
        }

        /** 注销：服务端结束会话后清除本地用户并通知各监听 */
        public void logout(final IHttpRequestListener<Boolean> listener) {
            UserRequestManager.logout(Ioc.getIoc().getApplication(), new IHttpRequestListener<Boolean>() {
                @Override
                public void onSuccess(Boolean result, List<Boolean> list, String msg) {
                    // The caller's success callback runs only after the local user data has been
                    // cleared; on failure the local user is left as it was.
                    WellebexUserManager.clearUserInfo();
                    listener.onSuccess(result, list, msg);
                }

                @Override
                public void onFail(String errorNo, String errorInfo) {
                    listener.onFail(errorNo, errorInfo);
                }
            });
        }
    }

    public static class HosForm {
        public void getMyDocNum(IHttpRequestListener<HosMyDocNumRes> listener) {
            getCount(listener, HosMyDocNumRes.class);
        }
    }

    public static class WikiForm {
        public void getMyArticleNum(IHttpRequestListener<WikiMyArticleNumRes> listener) {
            getCount(listener, WikiMyArticleNumRes.class);
        }
    }
}
