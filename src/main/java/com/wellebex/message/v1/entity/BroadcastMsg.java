/*
 * Public fields of one pushed broadcast: id, text, module, jump url and time.
 */
package com.wellebex.message.v1.entity;

/**
 * 一条广播消息
 */
public class BroadcastMsg {

    public String id;
    public String title;
    public String content;
    public String module;
    public String jumpUrl;
    public long time;
}
