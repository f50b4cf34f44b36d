/*
 * Binds one queue entry to a list row: doctor, the number being called, the patient's own number,
 * how many are ahead, patient and office details, and the doctor's photo. The constructor reads a
 * system config once to decide whether the complaint field is shown. createView inflates the row
 * and wires its click targets, and showData fills the row for each item. The reminder switch area
 * carries the current item as its tag so QueueListViewHolderClickListener can read it, and the
 * settings text gets a new QueueListViewHolderCallListener holding that item's values on every
 * bind.
 */
package com.wellebex.queue.v1.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.wellebex.R;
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
    private View queueTvCurHint;

    private TextView queueTvPatName;
    private TextView queueTvOffName;
    private TextView queueTvOffLoc;

    private RoundedImageView queuePhotoImg;

    private TextView queueTvIsQue;
    private View queueLlswitch;
    private ToggleButton queueTbSwitch;

    //投诉字段
    private TextView queueTvComplain;

    private IQueueStatusChangeListener queueStatusChangeListener;

    //系统是否开启投诉功能
    private boolean isComplaint = true;

    public QueueListViewHolder(Context context, IQueueStatusChangeListener queueStatusChangeListener) {
        this.context = context;
        this.queueStatusChangeListener = queueStatusChangeListener;
        //投诉字段逻辑
        String isAddIllnessState = DynamicConfigUtil.getSysConfig("register", "2",
                "isAddIllnessState");
        // Complaints stay enabled when the config is missing (null) or holds anything other than
        // "0"; only an exact "0" hides the field.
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
    public View createView(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.queue_list_item, null);
        queueTvDocName = (TextView) view.findViewById(R.id.queueTvDocName);
        queueTvCurNum = (TextView) view.findViewById(R.id.queueTvCurNum);
        queueTvMyNum = (TextView) view.findViewById(R.id.queueTvMyNum);
        queueTvBfoNum = (TextView) view.findViewById(R.id.queueTvBfoNum);
        queueTvOpenTxt = (TextView) view.findViewById(R.id.queueTvOpenTxt);
        queueTvCurHint = view.findViewById(R.id.queueTvCurHint);
        queueTvPatName = (TextView) view.findViewById(R.id.queueTvPatName);
        queueTvOffName = (TextView) view.findViewById(R.id.queueTvOffName);
        queueTvOffLoc = (TextView) view.findViewById(R.id.queueTvOffLoc);
        queuePhotoImg = (RoundedImageView) view.findViewById(R.id.queuePhotoImg);
        queueTvIsQue = (TextView) view.findViewById(R.id.queueTvIsQue);
        queueLlswitch = view.findViewById(R.id.queueLlswitch);
        queueTbSwitch = (ToggleButton) view.findViewById(R.id.queueTbSwitch);
        queueTvComplain = (TextView) view.findViewById(R.id.queueTvComplain);
        // 开关由整行开关区域处理
        queueTbSwitch.setClickable(false);
        // The listener has no item of its own; it reads the item from this area's tag, which
        // showData sets on each bind.
        queueLlswitch.setOnClickListener(new QueueListViewHolderClickListener(this));
        // Decided once per holder from the constructor's config reading, not per item.
        queueTvComplain.setVisibility(isComplaint ? View.VISIBLE : View.GONE);
        return view;
    }

    /**
     * 显示数据
     *
     * @param position 位置
     * @param data     数据
     */
    @Override
    public void showData(int position, Object data, View baseView) {
        // Passes the call to the typed overload; data must be a QueueListRes or the cast throws
        // ClassCastException.
        showData(position, (QueueListRes) data, baseView);
    }



    public void showData(int position, QueueListRes data, View convertView) {
        queueTvDocName.setText(data.getDocName());
        queueTvCurNum.setText(data.getCallNum());
        queueTvMyNum.setText(data.getPatQueNum());
        // differNum is an int, so it is turned into text first; passing the int directly would
        // make setText treat it as a string resource ID.
        queueTvBfoNum.setText(String.valueOf(data.getDifferNum()));
        queueTvPatName.setText(data.getPatName());
        queueTvOffName.setText(data.getOffName());
        queueTvOffLoc.setText(data.getOffLoc());
        ImageLoader.getInstance().displayImage(data.getDocPhoto(), queuePhotoImg);
        // Only a remind value of exactly 1 counts as on; 0 or any other value shows the off state.
        boolean remind = data.getRemind() == 1;
        queueTbSwitch.setFlag(remind);
        queueTvIsQue.setText(remind ? R.string.queue_remind_on : R.string.queue_remind_off);
        // The tag is reset on each bind so that the switch listener acts on the item this row
        // currently shows.
        queueLlswitch.setTag(data);
        // 开启提醒后才能设置
        queueTvOpenTxt.setVisibility(remind ? View.VISIBLE : View.GONE);
        // A new listener captures this item's queue ID, called number, count ahead and queue
        // number; the count ahead becomes the dialog's wheel limit.
        queueTvOpenTxt.setOnClickListener(new QueueListViewHolderCallListener(this, data.getQueueId(), data.getCallNum(),
                data.getDifferNum(), data.getPatQueNum()));
    }
}
