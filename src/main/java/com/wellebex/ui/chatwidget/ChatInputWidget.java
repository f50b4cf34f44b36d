package com.wellebex.ui.chatwidget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.ui.chatwidget.entity.ChatFunctionRes;
import com.wellebex.ui.chatwidget.enums.ChatPanelTypeEnum;
import com.wellebex.ui.chatwidget.listener.OnChatOperationListener;

import java.util.List;

/**
 * 聊天控件，支持显示纯文本、语音、常用语、功能按钮
 */

public class ChatInputWidget extends LinearLayout {

    static {
        // Runs once when the class loads, before any constructor. The native methods below have no
        // Java body, so calling one before an implementation is bound throws UnsatisfiedLinkError.
        fixHelper.fixfunc(new int[]{6578, 6579, 6580, 6581, 6582, 6583, 6584, 6585, 6586, 6587, 6588, 6589, 6590, 6591,
                6592, 6593, 6594, 6595, 6596, 6597, 6598, 6599, 6600, 6601});
    }

    public native void hideChatInputMore();
    public native boolean isChatInputWidgetUsing();
    private native void showKeyboard();
    private native void hideKeyboard();
    private native void clearInputFocused();
    private native void initViewVisibility();
    public native OnChatOperationListener getOnOperationListener();
    public native void setOnOperationListener(OnChatOperationListener onOperationListener);
    private native void initViewListener();
    private native void getAudioPointY();
    private native void resetChatAudioStatus();
    private native void keyboardFocusChange(boolean hasFocus);
    private native void setViewAnimator(final View view, final boolean show);
    private native void setViewAnimator(final View view, final boolean show, final int visibility);
    private native void resetMoreLayoutHeight(boolean is_change);

    /**
     * Leaves exactly one of the audio, phrase and function panels visible. All of these views must
     * already be bound, or this throws NullPointerException. Only Audio shows the keyboard icon;
     * the other two show the audio icon. Function passes false to resetMoreLayoutHeight; Audio and
     * Phrase pass true. A null or unlisted value changes only the field and leaves the views as
     * they were.
     */
    private void setChatPanelType(ChatPanelTypeEnum chatPanelType) {
        this.chatPanelType = chatPanelType;
        if (this.chatPanelType == ChatPanelTypeEnum.Function) {
            chatAudioLayout.setVisibility(View.GONE);
            chatPhraseScrollView.setVisibility(View.GONE);
            chatFunctionLayout.setVisibility(View.VISIBLE);
            chatAudioOrKeyboardBtn.setBackgroundResource(R.drawable.wellebex_chat_mini_audio);
            resetMoreLayoutHeight(false);
        } else if (this.chatPanelType == ChatPanelTypeEnum.Audio) {
            chatAudioLayout.setVisibility(View.VISIBLE);
            chatPhraseScrollView.setVisibility(View.GONE);
            chatFunctionLayout.setVisibility(View.GONE);
            chatAudioOrKeyboardBtn.setBackgroundResource(R.drawable.wellebex_chat_mini_keyboard);
            resetMoreLayoutHeight(true);
        } else if (this.chatPanelType == ChatPanelTypeEnum.Phrase) {
            chatAudioLayout.setVisibility(View.GONE);
            chatPhraseScrollView.setVisibility(View.VISIBLE);
            chatFunctionLayout.setVisibility(View.GONE);
            chatAudioOrKeyboardBtn.setBackgroundResource(R.drawable.wellebex_chat_mini_audio);
            resetMoreLayoutHeight(true);
        }
    }

    public native void audioRecordReday(long event_time);

    /**
     * Each widget instance gets its own touch listener object for the record button.
     */
    View.OnTouchListener onTouchAudioListener = new View.OnTouchListener() {
        static {
            fixHelper.fixfunc(new int[]{3805, 1});
        }

        @Override
        public native boolean onTouch(View v, MotionEvent event);

    };
    private native void initView();
    public native void getPhraseRequest();
    public native void setFunctionData(Context context, List<ChatFunctionRes> functionDataList);
    @SuppressLint("ResourceAsColor")
    private native void getPhraseDataListLaout();
    public native void setPhraseData(List<String> phraseDataList);
    public native EditText getEditText();
    public native void setEditTextHint(final String hintTxt);
    @Override
    protected native void onFinishInflate();

    /**
     * Keeps its own copy of the total duration, because CountDownTimer offers no getter for it.
     */
    private class MyCount extends CountDownTimer {

        private long millisInFuture;

        static {
            fixHelper.fixfunc(new int[]{9547, 9548});
        }

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.millisInFuture = millisInFuture;
        }

        @Override
        public native void onTick(long millisUntilFinished);

        @Override
        public native void onFinish();
    }

    /**
     * Inflating with this widget as root attaches the layout's children directly to it. The view
     * fields are not bound here, so none of them may be used yet.
     */
    public ChatInputWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.wellebex_chat_input_widget, this);
    }

    /**
     * Delegates to the two-argument form with no XML attributes.
     */
    public ChatInputWidget(Context context) {
        this(context, null);
    }

    /**
     * A defStyle of 0 means no default style attribute is applied.
     */
    public ChatInputWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private Context context;
    /**
     * Function is the starting panel until setChatPanelType picks another.
     */
    private ChatPanelTypeEnum chatPanelType = ChatPanelTypeEnum.Function;
    /**录音UI相关对象*/
    private LinearLayout chatViewpagerIndicator;
    private ScrollView chatPhraseScrollView;
    private View chatFunctionLayout;
    private ViewPager chatFuctionViewpager;
    private View chatAudioLayout;
    private ImageView chatAudioImage;
    private TextView chatAudioText;
    private EditText chatInputEdit;
    private TextView chatSendBtn;
    private ImageButton chatAudioOrKeyboardBtn, chatMoreBtn;
    private View chatMoreLayout;

    private long duration;
    private String voiceHintTmp;//录音按钮上方文本提示记录
    private MyCount mc;
    private boolean isLeftTime,moveOutFlag,moreLayoutShow,softKeyboardShow;

    private List<String> phraseList;//常用语集合

    //底部功能按钮数据集合
    private List<ChatFunctionRes> functionDataList;
    //ViewPager中功能按钮GridView集合对象
    private List<View> functionGridViewList;
    /**
     * Each page holds at most 8 items, so 17 function items need at least 3 pages (8, 8, 1).
     */
    private final int MAX_ITEM_PER_PAGE=8;//ViewPager中，GridView每页最大项数
    private int viewPagerNum;//ViewPager页数
    private List<ImageView> pointViews;//ViewPager页码指示标指示器
    /**
     * These heights are separate from the Y coordinate: two panel heights, then the record
     * button's position.
     */
    private int funLayoutHeight, audioLayoutHeight, audioYpositon;//底部功能区域，录音区域默认高度，录音按钮Y坐标点;

    private OnChatOperationListener onChatListener;//监听--聊天录音，文本，点击功能按钮等。
}
