/*
 * Three-wheel dialog for picking a province, city and region from area records in the local
 * database. onCreate loads the province wheel with the top-level list, then fills each lower wheel
 * with the children of the wheel above it. The wheels must be built in that order because each
 * query reads the current item of the wheel above. When the province or city wheel changes,
 * wheelChangedListener reloads every wheel below it and resets each one to its first row.
 * Confirming reports the three current area codes to the listener. Either title view then
 * dismisses the dialog.
 */
package com.wellebex.transact.v1.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.wellebex.R;
import com.wellebex.core.db.DbHelper;
import com.wellebex.core.util.AndroidUtils;
import com.wellebex.transact.v1.adapter.TransactAreaAdapter;
import com.wellebex.transact.v1.entity.db.AreaItemDB;
import com.wellebex.transact.v1.enums.AreaType;
import com.wellebex.ui.wheel.AbstractWheel;
import com.wellebex.ui.wheel.OnWheelChangedListener;
import com.wellebex.ui.wheel.OnWheelClickedListener;
import com.wellebex.ui.wheel.OnWheelScrollListener;
import com.wellebex.ui.wheel.WheelVerticalView;
import com.wellebex.ui.wheel.adapters.AbstractWheelTextAdapter;

import java.util.List;

public class TransactAreaDialog extends AlertDialog implements View.OnClickListener {
    private WheelVerticalView transactWheelProvince;
    private WheelVerticalView transactWheelCity;
    private WheelVerticalView transactWheelRegion;
    /**
     * Optional. It is read only when confirm is clicked, so setting it any time before then takes
     * effect; without it, confirming just closes the dialog.
     */
    private OnAreaSelectListener onAreaSelectListener;

    public TransactAreaDialog(Context context) {
        super(context, R.style.WellebexStyleAlertDialog);
    }

    public void setOnAreaSelectListener(OnAreaSelectListener onAreaSelectListener) {
        this.onAreaSelectListener = onAreaSelectListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.wellebex_dialog_transact_area_v1);

        transactWheelProvince = (WheelVerticalView) this
                .findViewById(R.id.transactWheelProvince);
        transactWheelCity = (WheelVerticalView) this
                .findViewById(R.id.transactWheelCity);
        transactWheelRegion = (WheelVerticalView) this
                .findViewById(R.id.transactWheelRegion);

        this.findViewById(R.id.dialogTvTitleCancel).setOnClickListener(this);
        this.findViewById(R.id.dialogTvTitleNext).setOnClickListener(this);

        // Built first because the city wheel's query below needs the province wheel's current item
        // code.
        transactWheelProvince.setViewAdapter(new TransactAreaAdapter(this
                .getContext(), getAreaConfig(null, null)));
        transactWheelProvince.addScrollingListener(wheelScrollListener);
        transactWheelProvince.addChangingListener(wheelChangedListener);
        transactWheelProvince.addClickingListener(wheelClickListener);

        // The city list is the children of whichever province is current right after the province
        // adapter was set.
        transactWheelCity.setViewAdapter(new TransactAreaAdapter(this
                .getContext(), getAreaConfig(transactWheelProvince
                .getCurrentItemCode(), null)));
        transactWheelCity.addScrollingListener(wheelScrollListener);
        transactWheelCity.addChangingListener(wheelChangedListener);
        transactWheelCity.addClickingListener(wheelClickListener);

        // Same pattern one level down: the region list is the children of the city wheel's current
        // item.
        transactWheelRegion.setViewAdapter(new TransactAreaAdapter(this
                .getContext(), getAreaConfig(transactWheelCity.getCurrentItemCode(), null)));
        transactWheelRegion.addScrollingListener(wheelScrollListener);
        transactWheelRegion.addChangingListener(wheelChangedListener);
        transactWheelRegion.addClickingListener(wheelClickListener);
    }

    OnWheelScrollListener wheelScrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(AbstractWheel wheel) {
        }

        @Override
        public void onScrollingFinished(AbstractWheel wheel) {
        }
    };
    OnWheelClickedListener wheelClickListener = new OnWheelClickedListener() {
        @Override
        public void onItemClicked(AbstractWheel wheel, int itemIndex) {
            // Tapping a row makes it the current item, the same as scrolling to it.
            wheel.setCurrentItem(itemIndex);
        }
    };
    OnWheelChangedListener wheelChangedListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
            AreaItemDB key = null;
            String code = null;
            // Dispatches on the wheel's view id. The region wheel has no case because no wheel
            // depends on it.
            switch (wheel.getId()) {
                case R.id.transactWheelProvince:
                    key = (AreaItemDB) wheel.getCurrentItem();
                    if (key != null) {
                        code = key.getAreaCode();
                    }
                    resetTextView(code, transactWheelCity
                            .getViewAdapter());

                    // The city wheel is read only after resetTextView has given it the new
                    // province's cities. The region list is therefore built from the fresh city
                    // list, not from the city that was current before.
                    key = (AreaItemDB) transactWheelCity.getCurrentItem();
                    if (key != null) {
                        code = key.getAreaCode();
                    }
                    resetTextView(code, transactWheelRegion
                            .getViewAdapter());
                    break;
                case R.id.transactWheelCity:
                    // A city change only needs the region wheel reloaded. The province wheel above
                    // is left as it is.
                    key = (AreaItemDB) transactWheelCity.getCurrentItem();
                    if (key != null) {
                        code = key.getAreaCode();
                    }
                    resetTextView(code, transactWheelRegion
                            .getViewAdapter());
                    break;
            }
        }
    };

    /**
     * 更新belowTextAdapter的值，满足根据aboveKey的改变，belowTextAdapter的内容也随之改变
     * 	 *
     * @param aboveKey        上方的键
     * @param belowTextAdapter 下方的适配器
     */
    private void resetTextView(String aboveKey, AbstractWheelTextAdapter belowTextAdapter) {
        // A null result and an empty result both become an empty array, so setData always gets a
        // non-null array.
        AreaItemDB[] areaData = getAreaConfig(aboveKey, null);
        if (areaData == null || areaData.length == 0) {
            areaData = new AreaItemDB[0];
        }

        assert belowTextAdapter != null;
        belowTextAdapter.setData(areaData);
        // Every reload starts the lower wheel at its first row, then signals that its data
        // changed.
        belowTextAdapter.setCurrentIndex(0);
        belowTextAdapter.notifyDataChangedEvent();
    }

    @Override
    public void onClick(View v) {
        // Cancel only falls through to dismiss. A click on either title view closes the dialog.
        switch (v.getId()) {
            case R.id.dialogTvTitleCancel:
                break;
            case R.id.dialogTvTitleNext:
                if (onAreaSelectListener != null) {
                    // This assumes the province and city wheels have a current item; a null item
                    // there would throw. The region wheel may be empty, and then no code is given.
                    AreaItemDB region = (AreaItemDB) transactWheelRegion.getCurrentItem();
                    onAreaSelectListener.onSelect(((AreaItemDB) transactWheelProvince
                            .getCurrentItem()).getAreaCode(), ((AreaItemDB) transactWheelCity
                            .getCurrentItem()).getAreaCode(), region == null ? null
                            : region.getAreaCode());
                }
                break;
        }
        dismiss();
    }

    /**
     * 获取地区列表
     * 	 *
     * @param parentCode 父类地区编码，为NULL时表示取省列表
     * @param areaType   地区所在：为空时系统取本仓库的地区枚举值
     * @return 地区对象数组
     */
    private AreaItemDB[] getAreaConfig(String parentCode,
                                       String areaType) {
        // The where object carries only the parent code, so that code is the sole value set on it
        // before the query.
        AreaItemDB whereArea = new AreaItemDB();
        whereArea.setParentCode(parentCode);

        // An explicit areaType wins. Otherwise AreaType's current type is used when it is set; if
        // neither is set, areaType stays null.
        if (AndroidUtils.isNull(areaType) && !AndroidUtils.isNull(AreaType.getCurrentType())) {
            areaType = AreaType.getCurrentType();
        }
        List<AreaItemDB> areaItemDBs = DbHelper.query(areaType, AreaItemDB.class, null, whereArea);
        int areaSize = 0;
        AreaItemDB areaData[] = null;
        // When AndroidUtils.isNull reports the list, the method returns null rather than an empty
        // array. resetTextView maps that to an empty array.
        if (!AndroidUtils.isNull(areaItemDBs)) {
            areaSize = areaItemDBs.size();
            areaData = new AreaItemDB[areaSize];
            // The array is sized to the list, so toArray fills it in place in list order.
            areaItemDBs.toArray(areaData);
        }

        return areaData;
    }

    /**
     * Click listeners run on the main thread, so onSelect runs there once per confirm click.
     */
    public interface OnAreaSelectListener {
        void onSelect(String areaCodeProvince,
                      String areaCodeCity, String areaCodeRegion);
    }
}
