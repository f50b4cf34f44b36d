/*
 * Shows phone numbers, ID card numbers or HTML in a masked or rendered form, while keeping the
 * caller's raw text available from getText. Every public setter except the HTML overload with an
 * image getter goes through handleText. handleText picks a rendering by ContentType, hands phone
 * and ID values to EncryptUtil.getFormatStr or EncryptIdCardUtil.encryptIdCard, and stores the
 * unaltered input in mContent. The overridden setText clears mContent, so after any plain setText
 * call, getText returns the displayed text again.
 */
package com.wellebex.ui.textview;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ali.fixHelper;

import java.util.regex.Pattern;

/**
 * 
 * CustomTextView<br>
 * </b> 类说明: 自定义TextView，用于处理特定格式的字段
 * 
 */
public class CustomTextView extends TextView {

    private static String TAG;

    static {
        fixHelper.fixfunc(new int[]{6281, 6282, 6283, 6284, 6285, 6286, 6287, 6288, 6289, 6290, 6291});
        initTag();
    }

    /**
     * 类说明：内容类型
     * 
     */
    private enum ContentType {
        /**
         * 文本类型
         */
        TEXT,
        /**
         * HTML类型
         */
        HTML,
        /**
         * 手机号码类型
         */
        PHONE,
        /**
         * 身份证号码类型
         */
        IDCARD
    }

    /**
     * Raw text last passed to a masking or HTML setter; it is null after a plain setText, which
     * makes getText fall back to the displayed text.
     */
    private CharSequence mContent;

    /**
     * Checked with matches(), so the whole value must be exactly eleven digits; spaces, a plus
     * sign or a country code make the phone setter show the text unmasked.
     */
    private static final Pattern PHONE = Pattern.compile("\\d{11}");

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 初始化日志标签
     */
    static void initTag() {
        TAG = CustomTextView.class.getSimpleName();
    }

    /**
     * replaceToStar and formatToStar are passed unchanged to the masking helpers, and formatToYear
     * matters only for IDCARD. A null text skips all rendering, so null is both shown and stored.
     * TEXT input, and PHONE input that fails the pattern, is shown as given. For 13812345678 the
     * cut points 0, 3, 7 and 11 give the segments 138, 1234 and 5678, and only the middle one is
     * flagged for masking.
     */
    private void handleText(CharSequence text, boolean replaceToStar,
        boolean formatToStar, Boolean formatToYear, ContentType type) {
        CharSequence shown = text;
        if (text != null) {
            if (type == ContentType.HTML) {
                // getText later returns this markup string, not the rendered result.
                shown = Html.fromHtml(text.toString());
            } else if (type == ContentType.PHONE && PHONE.matcher(text).matches()) {
                // 11位手机号：中间4位遮挡
                shown = EncryptUtil.getFormatStr(text, new int[]{0, 3, 7, 11},
                    new boolean[]{false, true, false}, replaceToStar, formatToStar);
            } else if (type == ContentType.IDCARD) {
                // An ID that fails the 15- or 18-character pattern comes back unchanged. For an
                // 18-character ID, formatToYear true masks from index 6, which includes the birth
                // year, and false masks from index 8.
                shown = EncryptIdCardUtil.encryptIdCard(text, replaceToStar, formatToStar, formatToYear);
            }
        }
        // This call reaches the overridden setText(CharSequence, BufferType), which resets
        // mContent to null.
        super.setText(shown);
        // Must come after the super call, because that call clears mContent; swapping the two
        // lines would make getText lose the raw value.
        mContent = text;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Clearing here covers the plain setText overloads, so a stale raw value is not returned
        // after ordinary text replaces a masked one.
        mContent = null;
        super.setText(text, type);
    }

    @Override
    public CharSequence getText() {
        // 掩码显示时返回原内容
        return mContent != null ? mContent : super.getText();
    }

    /**
     * 设置HTML格式的文本
     *<p>
     *@param text
     */
    public void setHtmlText(CharSequence text) {
        handleText(text, false, false, null, ContentType.HTML);
    }

    /**
     * 设置HTML格式的文本，可传入所需的imageGetter 和tagHandler
     *<p>
     *@param text	
     *@param imageGetter
     *@param tagHandler
     */
    public void setHtmlText(CharSequence text,
        Html.ImageGetter imageGetter, Html.TagHandler tagHandler) {
        super.setText(text == null ? null : Html.fromHtml(text.toString(), imageGetter, tagHandler));
        // Stored after super.setText for the same reason as in handleText: the super call clears
        // mContent.
        mContent = text;
    }

    /**
     * 设置电话号码
     *<p>
     *@param text	
     */
    public void setPhoneText(CharSequence text) {
        // Defaults to star replacement without formatting.
        setPhoneText(text, true);
    }

    /**
     * 设置电话号码，并指定是否采用*的替代方式
     *<p>
     *@param text	
     *@param replaceToStar	
     */
    public void setPhoneText(CharSequence text, boolean replaceToStar) {
        setPhoneText(text, replaceToStar, false);
    }

    /**
     * 设置电话号码，
     * replaceToStar是否采用*的替代方式
     * formatToStar是否采用格式化方式
     *<p>
     *@param text	
     *@param replaceToStar	
     *@param formatToStar	
     *
     */
    public void setPhoneText(CharSequence text, boolean replaceToStar,
        boolean formatToStar) {
        handleText(text, replaceToStar, formatToStar, null, ContentType.PHONE);
    }

    /**
     * 设置身份证号码
     *<p>
     *@param text	
     *
     */
    public void setIdCardText(CharSequence text) {
        setIdCardText(text, true);
    }

    /**
     * 设置身份证号码：
     * replaceToStar是否采用替代方式，为true时，*替代
     *<p>
     *@param text	
     *@param replaceToStar	
     *
     */
    public void setIdCardText(CharSequence text, boolean replaceToStar) {
        setIdCardText(text, replaceToStar, false);
    }

    /**
     * 设置身份证号码：
     * replaceToStar是否采用替代方式，为true时，*替代
     * formatToStar是否采用格式化方式
     *<p>
     *@param text	
     *@param replaceToStar	
     *@param formatToStar	
     */
    public void setIdCardText(CharSequence text, boolean replaceToStar,
        boolean formatToStar) {
        // This overload fixes formatToYear to true, which hides the birth year of an 18-character
        // ID.
        handleText(text, replaceToStar, formatToStar, true, ContentType.IDCARD);
    }

    /**
     * 设置身份证号码：
     * replaceToStar是否采用替代方式，为true时，*替代
     * formatToStar是否采用格式化方式
     * formatToYear 为true时从生日年份开始隐藏，false时显示生日年份的全年
     *<p>
     *@param text	
     *@param replaceToStar	
     *@param formatToStar	
     *@param formatToYear	
     */
    public void setIdCardText(CharSequence text, boolean replaceToStar,
        boolean formatToStar, boolean formatToYear) {
        handleText(text, replaceToStar, formatToStar, formatToYear, ContentType.IDCARD);
    }

}
