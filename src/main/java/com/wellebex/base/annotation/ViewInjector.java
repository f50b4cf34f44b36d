/*
 * Walks the target's class hierarchy from its runtime class up to, but excluding, top, and gives
 * each @InjectView field the view under root whose id is derived from the field's name. A field
 * with no matching view is left with its current value.
 */
package com.wellebex.base.annotation;

import android.view.View;

import java.lang.reflect.Field;
import java.util.Locale;

/**
 * 将@InjectView字段绑定到id与字段名相同的控件
 */
public class ViewInjector {

    /**
     * @param target 被注入的对象
     * @param top    向上遍历到此类为止(不含)
     * @param root   查找控件的根视图
     */
    public static void inject(Object target, Class<?> top, View root) {
        // A null root makes injection a no-op.
        if (root == null) {
            return;
        }
        String packageName = root.getContext().getPackageName();
        // If top is not an ancestor of the target, the walk continues all the way to Object.
        for (Class<?> cls = target.getClass(); cls != null && cls != top; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                if (!field.isAnnotationPresent(InjectView.class)) {
                    continue;
                }
                // getIdentifier returns 0 when no id of that name exists, so the field name is
                // first tried exactly as written.
                int id = root.getResources().getIdentifier(field.getName(), "id", packageName);
                View view = id == 0 ? null : root.findViewById(id);
                // Reached when the name is not an id or the id is not found under root. The
                // underscore form is tried next, and the regex puts an underscore before every
                // uppercase letter.
                if (view == null) {
                    // 也认下划线写法的id：selfpayBtnPay -> selfpay_btn_pay
                    id = root.getResources().getIdentifier(field.getName().replaceAll("([A-Z])", "_$1").toLowerCase(Locale.ROOT), "id", packageName);
                    view = id == 0 ? null : root.findViewById(id);
                }
                if (view == null) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(target, view);
                } catch (Exception e) {
                    // Reflection failures, such as a field type that cannot hold the found view,
                    // become an unchecked exception that names the field.
                    throw new IllegalStateException("InjectView " + field.getName(), e);
                }
            }
        }
    }
}
