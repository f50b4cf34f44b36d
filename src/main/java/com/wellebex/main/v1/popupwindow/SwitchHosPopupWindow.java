/*
 * Shows a card-styled list of hospitals and switches the app to the one picked. The constructor
 * parses "id:name" strings into two parallel lists, gives the names to the list adapter and sizes
 * the list from the row count. Picking a row stores that hospital's id and name through
 * WellebexServerManager and restarts the app at SplashActivity.
 */
package com.wellebex.main.v1.popupwindow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.core.listener.OnItemClickEffectiveListener;
import com.wellebex.core.util.Handler_String;
import com.wellebex.core.util.PixValue;
import com.wellebex.main.v1.activity.SplashActivity;
import com.wellebex.netbus.v1.manager.WellebexServerManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换医院弹窗
 */
public class SwitchHosPopupWindow extends PopupWindow {
    private Context mContext;
    private String mPrefix;
    /**
     * Parallel to hosNameSource: index i of both lists is the same hospital, so list position i
     * maps straight to it.
     */
    private List<String> hosIdSource = new ArrayList<>();
    private List<String> hosNameSource = new ArrayList<>();

    static {
        fixHelper.fixfunc(new int[]{3813, 3814, 3815});
    }

    public SwitchHosPopupWindow(final Context context, String prefix, String[] hosArray) {
        super(context);
        mContext = context;
        mPrefix = prefix;
        // Must run after mPrefix is set, because the display names are built with it, and before
        // the adapter and height setup, which read the filled lists.
        convertDataModel(hosArray);
        ListView mListView = new ListView(context);
        mListView.setScrollbarFadingEnabled(true);
        mListView.setCacheColorHint(Color.TRANSPARENT);
        mListView.setSelector(R.drawable.wellebex_selector_common);
        mListView.setFadingEdgeLength(0);
        mListView.setOnItemClickListener(new OnItemClickEffectiveListener() {
            static {
                fixHelper.fixfunc(new int[]{3450, 1});
            }

            /**
             * 换成所选医院后从启动页重新开始，导航与配置按新医院重新获取
             */
            @Override
            public void onItemClickEffective(AdapterView<?> parent, View view, int position, long id) {
                WellebexServerManager.setWellebexHos(hosIdSource.get(position), hosNameSource.get(position));
                dismiss();
                Intent intent = new Intent(context, SplashActivity.class);
                // NEW_TASK with CLEAR_TASK discards the current task, so no screen built for the
                // old hospital stays on the back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }
        });
        mListView.setAdapter(new ArrayAdapter<>(context, R.layout.wellebex_item_main_switch_hos_spinner_v1, hosNameSource));
        CardView cardContainer = new CardView(context);
        cardContainer.setCardBackgroundColor(Color.WHITE);
        cardContainer.setCardElevation(context.getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_huge_divide));
        cardContainer.setRadius(context.getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_large_corners));
        cardContainer.setUseCompatPadding(true);
        // The list height is fixed here from the data count rather than measured from the rows.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(PixValue.width(), getListViewHeight(mListView));
        cardContainer.addView(mListView, lp);
        setContentView(cardContainer);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private int getWindowHeight() {
        return PixValue.height() / 2;
    }

    /**
     * 列表按行数取高度，最多半屏
     */
    private int getListViewHeight(ListView listView) {
        int rowHeight = mContext.getResources().getDimensionPixelSize(R.dimen.wellebex_main_switch_hos_row_height);
        // Rows plus one divider per row, capped at half of PixValue.height(). Example: row height
        // 100 px, divider 1 px and 4 hospitals give 404 px, which is kept unless half the screen
        // is smaller.
        return Math.min(rowHeight * hosNameSource.size() + listView.getDividerHeight() * hosNameSource.size(),
                getWindowHeight());
    }

    /**
     * 将String[]转换为view需要的存储模型
     */
    private void convertDataModel(String[] strings) {
        // 每项为 "hosId:名称"，显示为 "前缀-名称"
        for (String hos : strings) {
            // Example: "12:North" gives id "12" and, with prefix "City", name "City-North".
            // "a:b:c", "abc" and "12:" (split drops the trailing empty part) all give a length
            // other than 2 and are skipped.
            String[] parts = hos.split("\\:");
            if (parts.length == 2) {
                hosIdSource.add(parts[0]);
                hosNameSource.add(Handler_String.isEmpty(mPrefix) ? parts[1] : mPrefix + "-" + parts[1]);
            }
        }
    }
}
