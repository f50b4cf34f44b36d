/*
 * Holds string keys under which Intent and Bundle extras are passed between screens.
 */
package com.wellebex.base.constant;

/**
 * Intent/Bundle中使用的键
 */
public class Key {

    /** openNewActivity附带的整个JSON(字符串)；各字段另以同名键放入extras */
    public static final String KEY_JSON_IN_BUNDLE = "wellebexJsonData";

    // 打开详情界面时的 id（long）与类型（int）
    public static final String KEY_PARAM_ID_IN_BUNDLE = "wellebexParamId";

    public static final String KEY_PARAM_TYPE_IN_BUNDLE = "wellebexParamType";
}
