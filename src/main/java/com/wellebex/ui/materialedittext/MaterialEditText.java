/*
 * A plain AppCompatEditText subclass with no behavior of its own; both constructors only call the
 * superclass.
 */
package com.wellebex.ui.materialedittext;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * Material 风格输入框（浮动提示、校验等见调用者所需）
 */
public class MaterialEditText extends AppCompatEditText {

    public MaterialEditText(Context context) {
        super(context);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
