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
 * 孕期模块,预产日推算界面
 *
 */
public class GravidaEddComputeFragment extends WellebexBaseFragment implements
        IGravidaDateFillterListener, IGravidaEddSelectListener {
    /**
     * Runs once when the class loads, before any fragment instance is created.
     */
    static
    {
            fixHelper.fixfunc(new int[]{158, 159, 160, 161, 162, 163, 164, 165});
    }

    /**
     * This field and the text view below are filled by view injection, so their names must match
     * the view ids in the layout.
     */
    @InjectView
    private View gravidaContainerCompute;
    // 末次月经的时间TextView
    @InjectView
    private TextView gravidaTvLastMenstrTime;

    // 选择时间的dialog
    private GravidaDateDialog dateDialog;
    // 初始化日期,连接服务器用 格式为yyyy-MM-dd
    private String menstrualDate = null;
    // 预产期
    private String eddDate = null;

    /**
     * Any date string parsed or formatted with this must use the same yyyy-MM-dd pattern as the
     * date fields above. SimpleDateFormat is not thread-safe, so each fragment keeps its own
     * instance and uses it on one thread.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd",
            Locale.CHINA);

    /**
     * The anonymous listener class holds a reference to this fragment.
     */
    private OnClickEffectiveListener btnClickListener = new OnClickEffectiveListener()
    {
        static {
            fixHelper.fixfunc(new int[]{6605, 1});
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
