package com.tencent.mm.sdk.constants;

/**
 * Stand-in for the WeChat SDK's command types (BaseReq/BaseResp.getType()).
 */
public interface ConstantsAPI {

    int COMMAND_SENDAUTH = 1;
    int COMMAND_SENDMESSAGE_TO_WX = 2;
    int COMMAND_PAY_BY_WX = 5;
}
