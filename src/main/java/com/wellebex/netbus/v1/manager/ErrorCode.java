/*
 * String codes compared with equals against the envelope code; ERROR_NET is also set locally by
 * JsonParser and the security intercept for transport or parse failures.
 */
package com.wellebex.netbus.v1.manager;

/**
 * 服务端返回的错误码 (the "code" of the response envelope; "0" is success)
 */
public class ErrorCode {

    public static final String SUCCESS = "0";

    /** 网络或本地错误 */
    public static final String ERROR_NET = "-1";

    /** 会话失效: the request is replayed after the session is restored */
    public static final String ERROR_SESSION_INVALID = "1001";

    /** 登录失败 */
    public static final String ERROR_LOGIN_FAIL = "1002";

    // 服务器要求先完成图片验证
    public static final String ERROR_IMAGE_VERIFY = "1003";
}
