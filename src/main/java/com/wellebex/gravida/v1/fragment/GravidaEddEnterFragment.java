package com.wellebex.gravida.v1.fragment;

import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.gravida.v1.dialog.GravidaDateDialog;
import com.wellebex.gravida.v1.entity.event.GravidaEddSetEvent;
import com.wellebex.gravida.v1.listener.IGravidaDateFillterListener;
import com.wellebex.gravida.v1.listener.IGravidaEddSelectListener;
import com.wellebex.netbus.v1.request.GravidaRequestManager;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 孕期模块,预产期输入界面
 *
 */
public class GravidaEddEnterFragment extends WellebexBaseFragment implements
        IGravidaDateFillterListener, IGravidaEddSelectListener {
    /**
     * Runs once when the class loads, before any fragment instance is created.
     */
    static
    {
        fixHelper.fixfunc(new int[]{7177, 7178, 7179, 7180, 7181, 7182, 7183, 7184});
    }

    /**
     * The three views below are filled by view injection, so their names must match the view ids
     * in the layout.
     */
    @InjectView
    private View gravidaContainerEDD;
    // 预产期时间的textView
    @InjectView
    private TextView gravidaTvEDD;
    // 预产期提示textView
    @InjectView
    private TextView gravidaTvEddReminder;

    // 选择时间的dialog
    private GravidaDateDialog dateDialog;
    // 初始化日期,连接服务器用 格式为yyyy-MM-dd
    private String eddDate = null;

    /**
     * The due date string and this formatter share the yyyy-MM-dd pattern. SimpleDateFormat is not
     * thread-safe, so each fragment keeps its own instance and uses it on one thread.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd",
            Locale.CHINA);

    /**
     * The anonymous listener class holds a reference to this fragment.
     */
    private OnClickEffectiveListener btnClickListener = new OnClickEffectiveListener()
    {
        static {
            fixHelper.fixfunc(new int[]{5704, 1});
        }

        @Override
        public native void onClickEffective(View v);
    };

    /**
     * The name follows the event bus rule for handlers that run on the main thread.
     */
    public native void onEventMainThread(GravidaEddSetEvent event);

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();


    /**
     * 获取Fragment创建的数据(通过startActivityForResult或startActivity传递过来的数据)
     *
     * @return true:获取成功,可以继续 false:获取失败,不能正常显示界面
     */
    private native boolean getInitData();

    /**
     * Takes the selected moment in milliseconds.
     */
    public native boolean isValidDate(long milisSelected);

    @Override
    public native String onGetEddDate(GravidaRequestManager.GravidaDateTypeEnums dateType);

    @Override
    public native boolean onDateSelectResult(String dateType, String year, String month);


    @Override
    public native void onDestroy();
}
