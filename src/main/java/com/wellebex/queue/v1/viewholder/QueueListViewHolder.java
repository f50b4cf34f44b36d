package com.wellebex.queue.v1.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.v1.config.DynamicConfigUtil;
import com.wellebex.netbus.v1.response.queue.QueueListRes;
import com.wellebex.queue.v1.listener.IQueueStatusChangeListener;
import com.wellebex.ui.roundImageView.RoundedImageView;
import com.wellebex.ui.switchbtn.ToggleButton;

/**
 * V1定制：排队列表。
 */
public class QueueListViewHolder extends ViewHolderBase {

    static {
        // Runs once when the class is first loaded, before the constructor reads any config.
        fixHelper.fixfunc(new int[]{2934, 2935, 2936});
    }

    /**
     * 主体对象
     */
    private Context context;

    private TextView queueTvDocName;

    private TextView queueTvCurNum;
    private TextView queueTvMyNum;
    private TextView queueTvBfoNum;
    private TextView queueTvOpenTxt;
    /**
     * Declared as a plain View rather than a TextView, so only View operations apply to it.
     */
    private View queueTvCurHint;

    private TextView queueTvPatName;
    private TextView queueTvOffName;
    private TextView queueTvOffLoc;

    private RoundedImageView queuePhotoImg;

    private TextView queueTvIsQue;
    /**
     * The container of the switch is held apart from the ToggleButton itself.
     */
    private View queueLlswitch;
    private ToggleButton queueTbSwitch;

    //投诉字段
    private TextView queueTvComplain;

    /**
     * Status changes are passed to this listener, which the constructor takes as given.
     */
    private IQueueStatusChangeListener queueStatusChangeListener;

    //系统是否开启投诉功能
    private boolean isComplaint = true;

    /**
     * The complaint flag is set once, here, for the life of this holder. A config change made
     * later does not reach an existing holder.
     */
    public QueueListViewHolder(Context context, IQueueStatusChangeListener queueStatusChangeListener) {
        this.context = context;
        this.queueStatusChangeListener = queueStatusChangeListener;
        //投诉字段逻辑
        String isAddIllnessState = DynamicConfigUtil.getSysConfig("register", "2",
                "isAddIllnessState");
        // A missing "isAddIllnessState" value leaves isComplaint at its default of true. Only the
        // exact string "0" turns the feature off; values such as "1", "" or " 0" keep it on.
        if (isAddIllnessState != null) {
            if (isAddIllnessState.equals("0")) {
                isComplaint = false;
            }
        }

    }

    /**
     * 创建子视图并建立关联
     *
     * @return 子视图
     */
    @Override
    public native View createView(LayoutInflater layoutInflater);

    /**
     * 显示数据
     *
     * @param position 位置
     * @param data     数据
     */
    @Override
    public native void showData(int position, Object data, View baseView);



    /**
     * A typed overload of showData. Java picks between it and the Object version by the static
     * type of the argument at the call site.
     */
    public native void showData(int position, QueueListRes data, View convertView) ;
}
