package com.wellebex.ui.chatwidget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.ali.fixHelper;
import com.nineoldandroids.animation.ObjectAnimator;
import com.wellebex.R;
import com.wellebex.ui.chatwidget.entity.ChatFunctionRes;
import com.wellebex.ui.chatwidget.enums.ChatPanelTypeEnum;
import com.wellebex.ui.chatwidget.listener.OnChatOperationListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

    public void hideChatInputMore() {
        if (moreLayoutShow) {
            moreLayoutShow = false;
            setViewAnimator(chatMoreLayout, false);
        }
        hideKeyboard();
        clearInputFocused();
    }
    public boolean isChatInputWidgetUsing() {
        return moreLayoutShow || softKeyboardShow;
    }
    private void showKeyboard() {
        chatInputEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(chatInputEdit, 0);
        softKeyboardShow = true;
    }
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(chatInputEdit.getWindowToken(), 0);
        softKeyboardShow = false;
    }
    private void clearInputFocused() {
        chatInputEdit.clearFocus();
    }
    private void initViewVisibility() {
        chatMoreLayout.setVisibility(View.GONE);
        chatSendBtn.setText(R.string.ui_chat_phrase);
        setChatPanelType(ChatPanelTypeEnum.Function);
    }
    public OnChatOperationListener getOnOperationListener() {
        return onChatListener;
    }
    public void setOnOperationListener(OnChatOperationListener onOperationListener) {
        this.onChatListener = onOperationListener;
    }
    private void initViewListener() {
        chatAudioOrKeyboardBtn.setOnClickListener(new ChatInputWidget$2(this));
        chatInputEdit.addTextChangedListener(new ChatInputWidget$3(this));
        chatInputEdit.setOnFocusChangeListener(new ChatInputWidget$4(this));
        chatMoreBtn.setOnClickListener(new ChatInputWidget$5(this));
        chatSendBtn.setOnClickListener(new ChatInputWidget$6(this));
        chatFuctionViewpager.addOnPageChangeListener(new ChatInputWidget$7(this));
        chatAudioImage.setOnTouchListener(onTouchAudioListener);
    }

    /**
     * 录音/键盘切换、功能按钮、发送（输入为空时为常用语）的点击
     */
    void onViewClick(View v) {
        ChatPanelTypeEnum type;
        if (v == chatAudioOrKeyboardBtn) {
            type = ChatPanelTypeEnum.Audio;
        } else if (v == chatMoreBtn) {
            type = ChatPanelTypeEnum.Function;
        } else if (chatInputEdit.getText().toString().trim().length() > 0) {
            if (onChatListener != null) {
                onChatListener.onSendText(chatInputEdit.getText().toString().trim());
            }
            chatInputEdit.setText("");
            return;
        } else {
            type = ChatPanelTypeEnum.Phrase;
        }
        if (moreLayoutShow && chatPanelType == type) {
            // 再点同一按钮收起面板，录音面板收起时回到键盘
            moreLayoutShow = false;
            setViewAnimator(chatMoreLayout, false, View.GONE);
            setChatPanelType(ChatPanelTypeEnum.Function);
            if (type == ChatPanelTypeEnum.Audio) {
                showKeyboard();
            }
            return;
        }
        hideKeyboard();
        clearInputFocused();
        setChatPanelType(type);
        if (type == ChatPanelTypeEnum.Phrase) {
            getPhraseRequest();
        }
        if (!moreLayoutShow) {
            moreLayoutShow = true;
            setViewAnimator(chatMoreLayout, true);
        }
    }

    void onInputChanged(CharSequence s) {
        chatSendBtn.setText(s.toString().trim().length() > 0 ? R.string.ui_chat_send : R.string.ui_chat_phrase);
    }

    void onInputFocusChange(boolean hasFocus) {
        keyboardFocusChange(hasFocus);
    }

    void selectPoint(int page) {
        for (int i = 0; i < pointViews.size(); i++) {
            pointViews.get(i).setSelected(i == page);
        }
    }

    void onFunctionItemClick(int page, int position) {
        int index = page * MAX_ITEM_PER_PAGE + position;
        if (onChatListener != null && index < functionDataList.size()) {
            onChatListener.onFunctionClick(functionDataList.get(index));
        }
    }

    List<View> getFunctionPages() {
        return functionGridViewList;
    }
    private void getAudioPointY() {
        int[] location = new int[2];
        chatAudioImage.getLocationOnScreen(location);
        audioYpositon = location[1];
    }
    private void resetChatAudioStatus() {
        if (mc != null) {
            mc.cancel();
            mc = null;
        }
        chatAudioImage.setPressed(false);
        chatAudioText.setText(voiceHintTmp);
        isLeftTime = false;
        moveOutFlag = false;
    }
    private void keyboardFocusChange(boolean hasFocus) {
        if (hasFocus) {
            // 键盘占用面板的位置，面板直接收起
            if (moreLayoutShow) {
                moreLayoutShow = false;
                setViewAnimator(chatMoreLayout, false, View.GONE);
                setChatPanelType(ChatPanelTypeEnum.Function);
            }
            showKeyboard();
        } else {
            hideKeyboard();
        }
    }
    private void setViewAnimator(final View view, final boolean show) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", show ? 0f : 1f, show ? 1f : 0f);
        animator.setDuration(200);
        animator.addListener(new ChatInputWidget$10(this, show, view));
        animator.start();
    }
    /**
     * 不带动画：显示时直接可见，隐藏时设为给定的 visibility
     */
    private void setViewAnimator(final View view, final boolean show, final int visibility) {
        view.setVisibility(show ? View.VISIBLE : visibility);
    }
    private void resetMoreLayoutHeight(boolean is_change) {
        ViewGroup.LayoutParams params = chatMoreLayout.getLayoutParams();
        params.height = is_change ? audioLayoutHeight : funLayoutHeight;
        chatMoreLayout.setLayoutParams(params);
    }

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

    /**
     * 按下录音按钮：记下开始时间，开始 60 秒倒计时，通知开始录音
     */
    public void audioRecordReday(long event_time) {
        duration = event_time;// 先记按下时刻，结束时换算为时长
        voiceHintTmp = chatAudioText.getText().toString();
        chatAudioText.setText(R.string.ui_chat_audio_recording);
        getAudioPointY();
        moveOutFlag = false;
        isLeftTime = false;
        mc = new MyCount(60 * 1000, 1000);
        mc.start();
        if (onChatListener != null) {
            onChatListener.onAudioRecordStart();
        }
    }

    /**
     * 松开或时间到：结束录音并通知（上滑松开为取消）
     */
    private void finishAudioRecord(long event_time) {
        duration = event_time - duration;
        if (onChatListener != null) {
            onChatListener.onAudioRecordEnd(moveOutFlag, duration);
        }
        resetChatAudioStatus();
    }

    /**
     * Each widget instance gets its own touch listener object for the record button.
     */
    View.OnTouchListener onTouchAudioListener = new View.OnTouchListener() {
        static {
            fixHelper.fixfunc(new int[]{3805, 1});
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.setPressed(true);
                    audioRecordReday(event.getEventTime());
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (mc != null) {
                        moveOutFlag = event.getRawY() < audioYpositon;
                        if (moveOutFlag) {
                            chatAudioText.setText(R.string.ui_chat_audio_cancel);
                        } else if (!isLeftTime) {
                            chatAudioText.setText(R.string.ui_chat_audio_recording);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mc != null) {
                        finishAudioRecord(event.getEventTime());
                    }
                    v.setPressed(false);
                    break;
                default:
                    break;
            }
            return true;
        }

    };
    private void initView() {
        context = getContext();
        setOrientation(VERTICAL);
        chatViewpagerIndicator = (LinearLayout) findViewById(R.id.chat_viewpager_indicator);
        chatPhraseScrollView = (ScrollView) findViewById(R.id.chat_phrase_scrollview);
        chatFunctionLayout = findViewById(R.id.chat_function_layout);
        chatFuctionViewpager = (ViewPager) findViewById(R.id.chat_function_viewpager);
        chatAudioLayout = findViewById(R.id.chat_audio_layout);
        chatAudioImage = (ImageView) findViewById(R.id.chat_audio_image);
        chatAudioText = (TextView) findViewById(R.id.chat_audio_text);
        chatInputEdit = (EditText) findViewById(R.id.chat_input_edit);
        chatSendBtn = (TextView) findViewById(R.id.chat_send_btn);
        chatAudioOrKeyboardBtn = (ImageButton) findViewById(R.id.chat_audio_keyboard_btn);
        chatMoreBtn = (ImageButton) findViewById(R.id.chat_more_btn);
        chatMoreLayout = findViewById(R.id.chat_more_layout);
        funLayoutHeight = getResources().getDimensionPixelSize(R.dimen.ui_chat_function_height);
        audioLayoutHeight = getResources().getDimensionPixelSize(R.dimen.ui_chat_audio_height);
        pointViews = new ArrayList<ImageView>();
        functionGridViewList = new ArrayList<View>();
        chatFuctionViewpager.setAdapter(new ChatInputWidget$9(this));
    }
    /**
     * 还没有常用语时向宿主请求，宿主取到后调 setPhraseData
     */
    public void getPhraseRequest() {
        if (phraseList == null && onChatListener != null) {
            onChatListener.onPhraseRequest();
        }
    }
    /**
     * 功能按钮分页，每页一个 4 列 GridView，最多 MAX_ITEM_PER_PAGE 项，下方为页码点
     */
    public void setFunctionData(Context context, List<ChatFunctionRes> functionDataList) {
        this.functionDataList = functionDataList;
        viewPagerNum = (functionDataList.size() + MAX_ITEM_PER_PAGE - 1) / MAX_ITEM_PER_PAGE;
        functionGridViewList.clear();
        pointViews.clear();
        chatViewpagerIndicator.removeAllViews();
        for (int page = 0; page < viewPagerNum; page++) {
            List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
            int end = Math.min(functionDataList.size(), (page + 1) * MAX_ITEM_PER_PAGE);
            for (int i = page * MAX_ITEM_PER_PAGE; i < end; i++) {
                Map<String, Object> item = new HashMap<String, Object>();
                item.put("icon", functionDataList.get(i).getIconRes());
                item.put("name", functionDataList.get(i).getName());
                items.add(item);
            }
            GridView grid = new GridView(context);
            grid.setNumColumns(4);
            grid.setAdapter(new SimpleAdapter(context, items, R.layout.wellebex_chat_function_item,
                    new String[]{"icon", "name"}, new int[]{R.id.chat_function_icon, R.id.chat_function_name}));
            grid.setOnItemClickListener(new ChatInputWidget$8(this, page));
            functionGridViewList.add(grid);

            ImageView point = new ImageView(context);
            point.setImageResource(R.drawable.wellebex_chat_point);
            point.setPadding(4, 0, 4, 0);
            chatViewpagerIndicator.addView(point);
            pointViews.add(point);
        }
        chatFuctionViewpager.getAdapter().notifyDataSetChanged();
        chatFuctionViewpager.setCurrentItem(0);
        selectPoint(0);
    }
    @SuppressLint("ResourceAsColor")
    private void getPhraseDataListLaout() {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(VERTICAL);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (String phrase : phraseList) {
            TextView item = new TextView(context);
            item.setText(phrase);
            item.setTextColor(getResources().getColor(R.color.ui_chat_phrase_text));
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(new ChatInputWidget$11(this));
            list.addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        chatPhraseScrollView.removeAllViews();
        chatPhraseScrollView.addView(list);
    }
    public void setPhraseData(List<String> phraseDataList) {
        phraseList = phraseDataList;
        getPhraseDataListLaout();
    }
    public EditText getEditText() {
        return chatInputEdit;
    }
    public void setEditTextHint(final String hintTxt) {
        chatInputEdit.setHint(hintTxt);
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
        initViewVisibility();
        initViewListener();
    }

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
        public void onTick(long millisUntilFinished) {
            // 最后 10 秒提示剩余时间
            if (millisUntilFinished <= 10 * 1000 && !moveOutFlag) {
                isLeftTime = true;
                chatAudioText.setText(getResources().getString(R.string.ui_chat_audio_left,
                        (int) (millisUntilFinished / 1000)));
            }
        }

        @Override
        public void onFinish() {
            finishAudioRecord(duration + millisInFuture);
        }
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
     * Delegates to the two-argument form with no XML attributes, then binds the views itself
     * because no inflater will call onFinishInflate for a widget created in code.
     */
    public ChatInputWidget(Context context) {
        this(context, null);
        onFinishInflate();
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
