/*
 * Builds a dialog from the md_dialog layout using settings gathered by its Builder. The
 * constructor fills in the title, content, list, custom view, progress bar and three buttons once,
 * and hides whatever was not set. The dialog is its own click and item-click listener: button taps
 * go to ButtonCallback, list taps go to ListCallback or ListCallbackSingleChoice, and autoDismiss
 * then decides whether it closes. The Builder is kept after construction and read again on every
 * click, so its callback and flag fields stay the live configuration.
 */
package com.wellebex.ui.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.R;

/**
 * Material 风格对话框：标题、内容、列表（单选）、自定义视图、进度条和至多三个按钮
 */
public class MaterialDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Button roles. ordinal() indexes actionButtons, and each button carries its role as its tag.
     */
    public enum DialogAction {
        POSITIVE, NEUTRAL, NEGATIVE
    }

    /** 按钮回调，按需重写 */
    public static abstract class ButtonCallback {
        public void onPositive(MaterialDialog dialog) {
        }

        public void onNegative(MaterialDialog dialog) {
        }

        public void onNeutral(MaterialDialog dialog) {
        }
    }

    public interface ListCallback {
        /**
         * which is the tapped position, and text is String.valueOf of the adapter item, for items
         * lists and custom adapters alike.
         */
        void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text);
    }

    /** 返回 true 表示接受该选择（对话框随之关闭） */
    public interface ListCallbackSingleChoice {
        /**
         * Also called from the positive button with which = -1 and a null view and text when no
         * row is checked.
         */
        boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text);
    }

    /**
     * Collects settings through chained setters. Each int overload resolves the resource through
     * the context and then delegates to the CharSequence overload.
     */
    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence content;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private CharSequence neutralText;
        private ButtonCallback callback;
        private CharSequence[] items;
        private ListAdapter adapter;
        private ListCallback listCallback;
        private ListCallbackSingleChoice singleChoiceCallback;
        /**
         * -1 means no row is checked beforehand in a single-choice list.
         */
        private int selectedIndex = -1;
        private View customView;
        private boolean wrapCustomViewInScroll;
        private boolean showProgress;
        private boolean indeterminateProgress;
        private int maxProgress;
        /**
         * Passed to Dialog.setCancelable in the constructor.
         */
        private boolean cancelable = true;
        private boolean autoDismiss = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder title(int titleRes) {
            return title(context.getText(titleRes));
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder content(int contentRes) {
            return content(context.getText(contentRes));
        }

        public Builder positiveText(CharSequence text) {
            positiveText = text;
            return this;
        }

        public Builder positiveText(int textRes) {
            return positiveText(context.getText(textRes));
        }

        public Builder negativeText(CharSequence text) {
            negativeText = text;
            return this;
        }

        public Builder negativeText(int textRes) {
            return negativeText(context.getText(textRes));
        }

        public Builder neutralText(CharSequence text) {
            neutralText = text;
            return this;
        }

        public Builder callback(ButtonCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Ignored when adapter is also set, because the constructor prefers the adapter.
         */
        public Builder items(CharSequence... items) {
            this.items = items;
            return this;
        }

        /**
         * Shares listCallback with adapter(...), so whichever of the two is called last wins.
         */
        public Builder itemsCallback(ListCallback callback) {
            listCallback = callback;
            return this;
        }

        /** 单选列表；有确认按钮时在确认时回调，否则点击即回调 */
        public Builder itemsCallbackSingleChoice(int selectedIndex, ListCallbackSingleChoice callback) {
            this.selectedIndex = selectedIndex;
            singleChoiceCallback = callback;
            return this;
        }

        public Builder adapter(ListAdapter adapter, ListCallback callback) {
            this.adapter = adapter;
            listCallback = callback;
            return this;
        }

        public Builder customView(View view, boolean wrapInScrollView) {
            customView = view;
            wrapCustomViewInScroll = wrapInScrollView;
            return this;
        }

        public Builder customView(int layoutRes, boolean wrapInScrollView) {
            // Inflated with no parent, so the layout params of the file's root view are not
            // applied.
            return customView(LayoutInflater.from(context).inflate(layoutRes, null), wrapInScrollView);
        }

        /**
         * Shows the bar; max only matters for a determinate bar driven by setProgress.
         */
        public Builder progress(boolean indeterminate, int max) {
            showProgress = true;
            indeterminateProgress = indeterminate;
            maxProgress = max;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** 点击按钮或列表项后是否自动关闭，默认 true */
        public Builder autoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        /**
         * build only constructs the dialog; show also displays it and returns the same instance.
         */
        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }

    /**
     * Kept for the dialog's lifetime and read on every click, so changes made to the Builder after
     * build still affect callbacks and dismissal.
     */
    private final Builder mBuilder;
    private final TextView titleView;
    private final TextView contentView;
    private final ListView listView;
    private final ProgressBar progressBar;
    /**
     * Indexed by DialogAction.ordinal() and filled by initButton.
     */
    private final View[] actionButtons = new View[3];

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        mBuilder = builder;
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.md_dialog);
        setCancelable(builder.cancelable);

        titleView = (TextView) findViewById(R.id.md_title);
        // Calls the overridden setTitle, which needs titleView to have been assigned on the line
        // above.
        setTitle(builder.title);
        contentView = (TextView) findViewById(R.id.md_content);
        // Likewise, setContent needs contentView to be assigned first.
        setContent(builder.content);

        listView = (ListView) findViewById(R.id.md_contentListView);
        ListAdapter adapter = builder.adapter;
        // A ready-made adapter wins. Otherwise the items become an ArrayAdapter whose row layout
        // shows a check mark only in single-choice mode.
        if (adapter == null && builder.items != null) {
            int row = builder.singleChoiceCallback != null ? android.R.layout.simple_list_item_single_choice
                    : android.R.layout.simple_list_item_1;
            adapter = new ArrayAdapter<CharSequence>(getContext(), row, builder.items);
        }
        // Whenever a list is shown, its row taps are routed to onItemClick.
        if (adapter != null) {
            listView.setVisibility(View.VISIBLE);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);
            if (builder.singleChoiceCallback != null) {
                listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                // A negative selectedIndex leaves every row unchecked.
                if (builder.selectedIndex >= 0) {
                    listView.setItemChecked(builder.selectedIndex, true);
                }
            }
        }

        FrameLayout customFrame = (FrameLayout) findViewById(R.id.md_customViewFrame);
        if (builder.customView != null) {
            View custom = builder.customView;
            // A view that already has a parent is detached first, since addView would otherwise
            // throw.
            if (custom.getParent() != null) {
                ((ViewGroup) custom.getParent()).removeView(custom);
            }
            // The ScrollView becomes the child of customFrame, but getCustomView still returns the
            // inner view.
            if (builder.wrapCustomViewInScroll) {
                ScrollView scroll = new ScrollView(getContext());
                scroll.addView(custom);
                custom = scroll;
            }
            customFrame.addView(custom);
            customFrame.setVisibility(View.VISIBLE);
        }

        progressBar = (ProgressBar) findViewById(R.id.md_progress);
        if (builder.showProgress) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setIndeterminate(builder.indeterminateProgress);
            progressBar.setMax(builder.maxProgress);
        }

        initButton(DialogAction.POSITIVE, R.id.md_buttonDefaultPositive, builder.positiveText);
        initButton(DialogAction.NEUTRAL, R.id.md_buttonDefaultNeutral, builder.neutralText);
        initButton(DialogAction.NEGATIVE, R.id.md_buttonDefaultNegative, builder.negativeText);
        // When no button has text, the whole bar is hidden, not only the buttons.
        if (builder.positiveText == null && builder.negativeText == null && builder.neutralText == null) {
            findViewById(R.id.md_buttonBar).setVisibility(View.GONE);
        }
    }

    /**
     * Buttons with null text are hidden but still tagged and listening, so getActionButton returns
     * them either way.
     */
    private void initButton(DialogAction which, int id, CharSequence text) {
        TextView button = (TextView) findViewById(id);
        actionButtons[which.ordinal()] = button;
        button.setTag(which);
        button.setText(text);
        button.setVisibility(text == null ? View.GONE : View.VISIBLE);
        button.setOnClickListener(this);
    }

    public final Builder getBuilder() {
        return mBuilder;
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
    }

    public void setContent(CharSequence content) {
        // The visibility change below applies to the text view's parent, not the text view itself,
        // so any wrapper around it collapses as well.
        contentView.setText(content);
        ((View) contentView.getParent()).setVisibility(content == null ? View.GONE : View.VISIBLE);
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    /**
     * Returns the button even when it is hidden.
     */
    public View getActionButton(DialogAction which) {
        return actionButtons[which.ordinal()];
    }

    /**
     * Returns the view as given, never the ScrollView wrapper.
     */
    public View getCustomView() {
        return mBuilder.customView;
    }

    public ListView getListView() {
        return listView;
    }

    /**
     * Read from the ListView's check state. It is meaningful only in single-choice mode;
     * otherwise, or when nothing is checked, ListView reports INVALID_POSITION (-1).
     */
    public int getSelectedIndex() {
        return listView.getCheckedItemPosition();
    }

    @Override
    public void onClick(View v) {
        // Starts from autoDismiss and can only be turned off below, never on.
        boolean dismiss = mBuilder.autoDismiss;
        ButtonCallback callback = mBuilder.callback;
        // The tag set by initButton identifies the button; NEUTRAL takes the default branch.
        switch ((DialogAction) v.getTag()) {
            case POSITIVE:
                if (callback != null) {
                    callback.onPositive(this);
                }
                // In single-choice mode the positive button confirms the checked row after
                // onPositive has run. If the callback returns false the dialog stays open:
                // autoDismiss true and a false result give true & false = false.
                if (mBuilder.singleChoiceCallback != null) {
                    dismiss &= sendSingleChoice(getSelectedIndex());
                }
                break;
            case NEGATIVE:
                if (callback != null) {
                    callback.onNegative(this);
                }
                break;
            default:
                if (callback != null) {
                    callback.onNeutral(this);
                }
                break;
        }
        if (dismiss) {
            dismiss();
        }
    }

    /**
     * Index -1 sends a null view and text. For a valid index the row view is found relative to the
     * first visible position, so a row scrolled off screen gives a null view.
     */
    private boolean sendSingleChoice(int index) {
        View itemView = null;
        CharSequence text = null;
        if (index >= 0) {
            itemView = listView.getChildAt(index - listView.getFirstVisiblePosition());
            text = String.valueOf(listView.getAdapter().getItem(index));
        }
        return mBuilder.singleChoiceCallback.onSelection(this, itemView, index, text);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With a positive button, a tap only checks the row and confirmation waits for onClick.
        // Without one, the choice is sent at once, and the dialog closes only if the callback
        // accepts and autoDismiss is set. listCallback is never called in this mode.
        if (mBuilder.singleChoiceCallback != null) {
            if (mBuilder.positiveText == null && sendSingleChoice(position) && mBuilder.autoDismiss) {
                dismiss();
            }
            return;
        }
        if (mBuilder.listCallback != null) {
            mBuilder.listCallback.onSelection(this, view, position,
                    String.valueOf(parent.getAdapter().getItem(position)));
        }
        // A tap on a plain list closes the dialog whenever autoDismiss is set, even when no
        // callback is registered.
        if (mBuilder.autoDismiss) {
            dismiss();
        }
    }
}
