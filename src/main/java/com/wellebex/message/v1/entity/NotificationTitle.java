/*
 * Public-field holder for a message sender's code, name, role, logo and receiving account.
 */
package com.wellebex.message.v1.entity;

/**
 * 消息的发送方（通讯录联系人）：contactId 为服务器的联系人编码，role 见 MessageContants 的角色
 */
public class NotificationTitle {

    public String contactId;
    public String name;
    public String role;
    public String logo;
    /** 收信账号 */
    public String accountId;
}
