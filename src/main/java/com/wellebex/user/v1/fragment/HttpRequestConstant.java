/*
 * Service prefix; doRequest splits the path at its trailing slash.
 */
package com.wellebex.user.v1.fragment;

/**
 * 用户模块的服务名
 */
class HttpRequestConstant {

    static final String USER_URL = "user/";
}
