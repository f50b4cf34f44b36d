/*
 * Actions on one registration that a host carries out; each passes the ids it needs, and onCancel
 * and onReOrder also pass display details such as names, cost and type.
 */
package com.wellebex.register.v1.listener;

/**
 * 挂号单的操作
 */
public interface IReservationOperateListener {
    void onComplaint();

    void onEvaluate(long regId, long patId);

    void onCertificate();

    void onCancel(long regId, long patId, boolean hasPayed, String offName, String docName, String docTitle,
                  String patName, String patIdCard, Double cost, String orderTime, Integer regType);

    void onPay(long regId);

    void onDelete(long regId);

    void onReOrder(long regId, String sectName, String deptName, String docName, long sectId, long deptId, long docId,
                   String titleShown);
}
