/*
 * Callbacks for choices made while adding a patient: the sex id, a relation entry with its type,
 * and the birth date parts as strings.
 */
package com.wellebex.patient.v1.listener;

import com.wellebex.netbus.v1.config.db.SysEnumDB;

public interface IPatientChildAddListener {
    void onSexSelected(int sexId);

    void onRelationSelect(SysEnumDB data, String type);

    void onDateSelectResult(String year, String month, String day);
}
