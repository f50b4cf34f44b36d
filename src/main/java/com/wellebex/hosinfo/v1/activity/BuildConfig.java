package com.wellebex.hosinfo.v1.activity;

class BuildConfig {

    // 服务端给出的图片地址已是完整 URL
    static final String WELLEBEX_HOST_BASE = "";
}
