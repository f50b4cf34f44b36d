/*
 * Wraps a single EditText in a LinearLayout and copies android:hint and android:inputType from the
 * XML attributes onto it. Text, selection, filters, editor actions and the soft-keyboard setting
 * are all passed through to the inner field. One TextWatcher, added in the constructor, forwards
 * each finished change to the optional AfterTextChangedListener. getText returns the field's
 * content as a plain String.
 */
package com.wellebex.ui.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 输入框：内含一个 EditText，取 android:hint、android:inputType；getText() 返回字符串
 */
public class CustomEditText extends LinearLayout {

    /** 输入内容变化后的回调 */
    public interface AfterTextChangedListener {
        void afterTextChanged(Editable s);
    }

    /**
     * The only child added to this layout, so tests and callers can reach it as child 0.
     */
    private final EditText editText;

    /**
     * Read on every change, so a listener set after construction still takes effect; null means
     * changes are ignored.
     */
    private AfterTextChangedListener afterTextChangedListener;

    public CustomEditText(Context context) {
        this(context, null);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        // Values come back in the order of this array, so index 0 is the hint and index 1 is the
        // input type; the indices below must follow this order.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint, android.R.attr.inputType});
        editText.setHint(a.getText(0));
        // 先设单行：放在后面会换掉密码的遮挡
        editText.setSingleLine(true);
        // With no inputType in XML, plain text is used.
        editText.setInputType(a.getInt(1, InputType.TYPE_CLASS_TEXT));
        a.recycle();
        // The watcher also runs on setText, not only on typing, so programmatic text reaches the
        // listener too.
        editText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                if (afterTextChangedListener != null) {
                    afterTextChangedListener.afterTextChanged(s);
                }
            }
        });
        // The field fills the layout's width and takes its own height.
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(CharSequence text) {
        editText.setText(text);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        editText.setOnEditorActionListener(listener);
    }

    public void setSelection(int index) {
        editText.setSelection(index);
    }

    public void setFilters(InputFilter[] filters) {
        editText.setFilters(filters);
    }

    /** true: 不弹出系统键盘 */
    public void setDisableTextEditorStatus(boolean disable) {
        // Only the soft keyboard on focus is switched; the field stays editable.
        editText.setShowSoftInputOnFocus(!disable);
    }

    public void setAfterTextChangedListener(AfterTextChangedListener listener) {
        afterTextChangedListener = listener;
    }
}
