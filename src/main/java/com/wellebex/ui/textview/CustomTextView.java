package com.wellebex.ui.textview;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ali.fixHelper;

/**
 * 
 * CustomTextView<br>
 * </b> 类说明: 自定义TextView，用于处理特定格式的字段
 * 
 */
public class CustomTextView extends TextView {

    /**
     * Set only by initTag, which the static block calls after fixHelper.fixfunc, so it is null
     * until the class has finished static initialization.
     */
    private static String TAG;

    static {
        // Runs before initTag. The ids stay as given, and any method below that is native has no
        // Java body.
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
     * Holds the raw value separately from the text the view shows, for the native getText and
     * handleText.
     */
    private CharSequence mContent;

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
     * formatToYear is a boxed Boolean, so callers may pass null. EncryptIdCardUtil treats null
     * like false.
     */
    private native void handleText(CharSequence text, boolean replaceToStar,
        boolean formatToStar, Boolean formatToYear, ContentType type);

    /**
     * Native override, so the value returned may differ from what super.setText stored.
     */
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
    public native void setHtmlText(CharSequence text);

    /**
     * 设置HTML格式的文本，可传入所需的imageGetter 和tagHandler
     *<p>
     *@param text	
     *@param imageGetter
     *@param tagHandler
     */
    public native void setHtmlText(CharSequence text,
        Html.ImageGetter imageGetter, Html.TagHandler tagHandler);

    /**
     * 设置电话号码
     *<p>
     *@param text	
     */
    public native void setPhoneText(CharSequence text);

    /**
     * 设置电话号码，并指定是否采用*的替代方式
     *<p>
     *@param text	
     *@param replaceToStar	
     */
    public native void setPhoneText(CharSequence text, boolean replaceToStar);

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
    public native void setPhoneText(CharSequence text, boolean replaceToStar,
        boolean formatToStar);

    /**
     * 设置身份证号码
     *<p>
     *@param text	
     *
     */
    public native void setIdCardText(CharSequence text);

    /**
     * 设置身份证号码：
     * replaceToStar是否采用替代方式，为true时，*替代
     *<p>
     *@param text	
     *@param replaceToStar	
     *
     */
    public native void setIdCardText(CharSequence text, boolean replaceToStar);

    /**
     * 设置身份证号码：
     * replaceToStar是否采用替代方式，为true时，*替代
     * formatToStar是否采用格式化方式
     *<p>
     *@param text	
     *@param replaceToStar	
     *@param formatToStar	
     */
    public native void setIdCardText(CharSequence text, boolean replaceToStar,
        boolean formatToStar);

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
    public native void setIdCardText(CharSequence text, boolean replaceToStar,
        boolean formatToStar, boolean formatToYear);

}
