/*
 * Callback for a successful anonymous login.
 */
package com.wellebex.netbus.v1.listener;

/**
 * 匿名登录监听
 */
public interface IUserAnonymousListener {

	void onAnonymousLogonSuc();
}
