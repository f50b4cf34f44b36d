/*
 * Stored contact: the sender fields of NotificationTitle plus a local int id.
 */
package com.wellebex.message.v1.entity.db;

/**
 * 本地保存的联系人，id 为本地编号
 */
public class NotificationContactDB {

    public int id;
    public String contactId;
    public String accountId;
    public String name;
    public String role;
    public String logo;
}
