/*
 * Maps the three registration code layouts to the string codes "1", "2" and "3", which
 * CreateQrCodeTask compares through getCodeType against its codeType argument.
 */
package com.wellebex.register.v1.enums;

/**
 * 挂号二维码/条形码类型枚举
 */

public enum RegCodeTypeEnum {
    /**
     * 码值关系： 1-二维码/条形码 2-条形码 3-二维码
     */
    REG_CODE_QR_AND_BAR("1"), REG_CODE_BAR("2"), REG_CODE_QR("3");

    private String codeType;
    RegCodeTypeEnum(String codeType) {
       this.codeType = codeType;
    }

    public String getCodeType() {
        return codeType;
    }
}
