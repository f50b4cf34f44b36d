package com.wellebex.base.constant;

/**
 * Intent/Bundle中使用的键
 */
public class Key {

    /** openNewActivity附带的整个JSON(字符串)；各字段另以同名键放入extras */
    public static final String KEY_JSON_IN_BUNDLE = "wellebexJsonData";
}
