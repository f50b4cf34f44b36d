/*
 * Joins text parts into one spannable string. A part with a color, an underline or an onclick gets
 * a ClickableSpan over just its own characters, and clicks on it are passed to WebJs.
 */
package com.wellebex.user.v1.fragment;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 由片段拼出文字：text 文字，textcolor 颜色（0xRRGGBB），isunderline 下划线，onclick 点击时经 WebJs 调用
 */
class TextViewJsUtility {

    static CharSequence handlerText(List<LinkedHashMap<String, String>> parts, final WebJs webJs) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        for (final LinkedHashMap<String, String> part : parts) {
            // start is taken before the append, so the span covers exactly this part's characters.
            int start = sb.length();
            sb.append(part.get("text"));
            final String color = part.get("textcolor");
            final boolean underline = "true".equals(part.get("isunderline"));
            final String onclick = part.get("onclick");
            // A plain part gets no span, so it keeps the view's own color and does nothing when
            // tapped.
            if (color == null && !underline && onclick == null) {
                continue;
            }
            sb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (onclick != null) {
                        webJs.call(widget, onclick);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    if (color != null) {
                        // The "0x" is removed and a "#" is added, so "0xFF6600" becomes "#FF6600";
                        // a value that parseColor can't read throws when the text is drawn.
                        ds.setColor(Color.parseColor("#" + color.replace("0x", "")));
                    }
                    // This override replaces ClickableSpan's default drawing, so an underline
                    // appears only when isunderline is "true".
                    ds.setUnderlineText(underline);
                }
            }, start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }
}
