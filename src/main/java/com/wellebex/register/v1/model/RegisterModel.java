/*
 * Tells whether hosId equals any of the given codes; an empty code list or a null hosId gives
 * false.
 */
package com.wellebex.register.v1.model;

/**
 * 按医院编码区分的挂号规则
 */
public class RegisterModel {

    public static boolean isHosId(String hosId, String... hosIds) {
        for (String id : hosIds) {
            if (id.equals(hosId)) {
                return true;
            }
        }
        return false;
    }
}
