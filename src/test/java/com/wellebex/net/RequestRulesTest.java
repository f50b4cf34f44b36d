/*
 * These tests check the shared request rules through one direct call,
 * MainRequestManager.getNaviMenuRes, with a Result listener that records whichever callback ran.
 * naviMenu waits until the listener reports done and then returns it. The three cases are a
 * missing session, where the request succeeds after an anonymous login; an unknown hospital, where
 * the server's error code reaches onFail; and a stopped server, which yields the network error
 * code.
 */
package com.wellebex.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.wellebex.AppTestBase;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.manager.ErrorCode;
import com.wellebex.netbus.v1.manager.WellebexServerManager;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.netbus.v1.request.MainRequestManager;
import com.wellebex.netbus.v1.response.main.NaviMenuRes;

import org.junit.Test;

import java.util.List;

/** The request rules every screen stands on: envelope, session recovery, failures. */
public class RequestRulesTest extends AppTestBase {

    /**
     * Both callbacks set done, so the wait in naviMenu ends on success or failure alike.
     */
    static class Result implements IHttpRequestListener<NaviMenuRes> {
        List<NaviMenuRes> list;
        String failCode, failMsg;
        boolean done;

        @Override
        public void onSuccess(NaviMenuRes res, List<NaviMenuRes> list, String msg) {
            // Only the list argument is kept, because the assertions check the menu entries and
            // their count.
            this.list = list;
            done = true;
        }

        @Override
        public void onFail(String code, String msg) {
            failCode = code;
            failMsg = msg;
            done = true;
        }
    }

    private Result naviMenu() {
        Result r = new Result();
        MainRequestManager.getNaviMenuRes(RuntimeEnvironment.getApplication(), r);
        waitFor(() -> r.done);
        return r;
    }

    @Test
    public void requestWithoutSessionLogsInAnonymouslyAndIsReplayed() {
        WellebexUserManager.clearUserInfo();
        // With the user info cleared there is no session, yet no failure code arrives and the full
        // menu comes back, so the request was sent again after the anonymous login.
        Result r = naviMenu();
        assertNull(r.failCode);
        // The expected size comes from the base class's menuSize for the value 1.
        assertEquals(menuSize("1"), r.list.size());
        assertEquals("register", r.list.get(0).getAppCode());
        assertTrue(WellebexUserManager.isUserAnonymousLogined());
    }

    @Test
    public void serverErrorCodeReachesOnFailWithItsMessage() {
        WellebexServerManager.setWellebexHos("999", "none");
        // The server does not know hospital 999, so onFail gets 404 with a non-empty message.
        Result r = naviMenu();
        assertEquals("404", r.failCode);
        assertTrue(r.failMsg.length() > 0);
    }

    @Test
    public void serverDownIsANetFailure() {
        server.stop();
        // With the server stopped, the request cannot connect at all and ends in the generic
        // network error code.
        server = null;
        Result r = naviMenu();
        assertEquals(ErrorCode.ERROR_NET, r.failCode);
    }
}
