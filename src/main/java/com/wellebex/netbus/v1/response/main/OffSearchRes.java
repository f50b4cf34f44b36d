package com.wellebex.netbus.v1.response.main;

import com.wellebex.netbus.v1.response.RespBasicData;

/**
 * 相关应用搜索结果
 */
public class OffSearchRes extends RespBasicData {
}
