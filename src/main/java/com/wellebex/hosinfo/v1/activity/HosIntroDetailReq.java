package com.wellebex.hosinfo.v1.activity;

/**
 * 医院简介请求参数：当前医院由请求体的 hosId 指定
 */
class HosIntroDetailReq {
}
