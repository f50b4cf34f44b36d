/*
 * Callback that returns the chosen due date for the given GravidaDateTypeEnums value.
 */
package com.wellebex.gravida.v1.listener;

import com.wellebex.netbus.v1.request.GravidaRequestManager;

/**
 * 预产期页签：给出所选的预产期（yyyy-MM-dd），未选时为 null
 */
public interface IGravidaEddSelectListener {
    String onGetEddDate(GravidaRequestManager.GravidaDateTypeEnums dateType);
}
