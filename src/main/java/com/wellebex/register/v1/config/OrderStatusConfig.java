/*
 * Builds the action state of one registration entry from either a detail or a list response, then
 * binds the status text and three action buttons on an activity. Callers must call setContext and
 * setViews before doOperation, because doOperation reads the status view and resolves colors
 * through the activity. Button taps go through one shared listener, which dispatches by tag to the
 * handlers here. Cancel and delete first ask for confirmation in a dialog, while certificate
 * issues a detail request and opens a QR screen on success. The static accessors let the helper
 * classes read private fields.
 */
package com.wellebex.register.v1.config;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import com.wellebex.R;
import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.base.constant.Key;
import com.wellebex.doctor.v1.activity.DocDetailActivity;
import com.wellebex.netbus.v1.request.RegisterRequestManager;
import com.wellebex.register.v1.activity.RegCancelActivity;
import com.wellebex.register.v1.activity.RegSuccessPayActivity;
import com.wellebex.register.v1.contants.RegContants;
import com.wellebex.register.v1.enums.MyRegisterEnum;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.netbus.v1.response.register.RegisterDetailRes;
import com.wellebex.netbus.v1.response.register.RegisterListRes;
import com.wellebex.register.v1.listener.IReservationOperateListener;

/**
 * 我的预约 的按钮状态，不同状态显示不同的按钮。
 */
public class OrderStatusConfig implements IReservationOperateListener {

    /**
     * These tag strings must stay equal to the literals the click listener compares against, or
     * taps stop dispatching.
     */
    private static final String COMPLAINT = "complaint";//投诉记录
    private static final String EVALUATE = "evaluate";//去评价
    private static final String CERTIFICATE = "certificate";//查看就诊证明
    private static final String CANCEL = "cancel";//取消预约
    private static final String PAY = "pay";//去支付
    private static final String DELETE = "delete";//删除此记录
    private static final String OUT = "out";//已过期
    /**
     * 再次预约，重新挂此医生
     */
    private static final String REORDER = "reorder";

    /**
     * 未支付时，对应不同的操作不同的状态。
     */
    private boolean isUnPay = false;
    private boolean isEvaluateRecord = true;
    /**
     * 挂号状态,可用来判断不同的状态，显示不同的按钮
     */
    private Integer regStatus;
    /**
     * Status label that doOperation shows exactly as received.
     */
    private String regText;
    /**
     * Passed to the pay screen and the cancel screen; the cancel screen gets -1 when it is null.
     */
    private Integer regType;// 挂号方式，用来区分预约挂号还是当天挂号
    private long regId;
    private long patId;
    private String titleShown;// 医生挂号标题

    /**
     * Each constructor calls initConfig, which overwrites these true defaults. Complaint, evaluate
     * and certificate always end up false.
     */
    private boolean isComplaint = true;
    private boolean isEvaluate = true;
    private boolean isCertificate = true;
    private boolean isCancelReg = true; // 取消预约单
    private boolean isCancelNow = true; // 立即取消
    private String sectName;
    private String deptName;
    private String docName;
    private String patName;
    private String idCardNo;
    /**
     * Boxed and may be null; cancelOrder sends 0 in that case.
     */
    private Double cost;

    private long deptId;
    private long docId;
    private long sectId;
    private long hosDistId;
    /**
     * Set only through setOrderTime. Neither constructor fills it, so it stays null until that
     * setter runs.
     */
    private String orderTime;

    // native 方法的实现由 fixHelper 在运行时注册
    static {
        fixHelper.fixfunc(new int[]{1193, 1194, 1195, 1196, 1197, 1198, 1199, 1200, 1201, 1202, 1203, 1204, 1205, 1206,
                1207, 1208, 1209});
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    /**
     * Copies the display and handler fields from a detail response, then derives the state flags.
     */
    public OrderStatusConfig(RegisterDetailRes regInfo) {
        regStatus = regInfo.getRegStatus();
        regText = regInfo.getRegText();
        regType = regInfo.getRegType();
        regId = regInfo.getRegId();
        patId = regInfo.getPatId();
        sectId = regInfo.getSectId();
        sectName = regInfo.getSectName();
        deptName = regInfo.getDeptName();
        docName = regInfo.getDocName();
        titleShown = regInfo.getTitleShown();
        patName = regInfo.getPatName();
        idCardNo = regInfo.getIdCardNo();
        cost = regInfo.getCost();
        deptId = regInfo.getDeptId();
        docId = regInfo.getDocId();
        hosDistId = regInfo.getHosDistId();
        initConfig();
    }

    /**
     * Same copy, field for field, for entries built from the list response.
     */
    public OrderStatusConfig(RegisterListRes regInfo) {
        regStatus = regInfo.getRegStatus();
        regText = regInfo.getRegText();
        regType = regInfo.getRegType();
        regId = regInfo.getRegId();
        patId = regInfo.getPatId();
        sectId = regInfo.getSectId();
        sectName = regInfo.getSectName();
        deptName = regInfo.getDeptName();
        docName = regInfo.getDocName();
        titleShown = regInfo.getTitleShown();
        patName = regInfo.getPatName();
        idCardNo = regInfo.getIdCardNo();
        cost = regInfo.getCost();
        deptId = regInfo.getDeptId();
        docId = regInfo.getDocId();
        hosDistId = regInfo.getHosDistId();
        initConfig();
    }

    /**
     * These stay null until setContext and setViews run, and every UI method reads them.
     */
    private WellebexBaseActivity mContext;
    private TextView myRegBtn1;
    private TextView myRegBtn2;
    private TextView myRegBtn3;
    private View myRegBtnContainer;
    private View myRegTvStatus; // 状态文字显示控件

    /**
     * Static accessors give the helper listener and dialog classes read access to private fields;
     * each returns one field unchanged.
     */
    static WellebexBaseActivity access$16(OrderStatusConfig config) {
        return config.mContext;
    }

    static Integer access$14(OrderStatusConfig config) {
        return config.regType;
    }

    static long access$8(OrderStatusConfig config) {
        return config.regId;
    }

    static long access$9(OrderStatusConfig config) {
        return config.patId;
    }

    static long access$4(OrderStatusConfig config) {
        return config.sectId;
    }

    static String access$3(OrderStatusConfig config) {
        return config.sectName;
    }

    static long access$6(OrderStatusConfig config) {
        return config.deptId;
    }

    static String access$7(OrderStatusConfig config) {
        return config.deptName;
    }

    static long access$0(OrderStatusConfig config) {
        return config.docId;
    }

    static String access$1(OrderStatusConfig config) {
        return config.docName;
    }

    static String access$2(OrderStatusConfig config) {
        return config.titleShown;
    }

    static String access$10(OrderStatusConfig config) {
        return config.patName;
    }

    static String access$11(OrderStatusConfig config) {
        return config.idCardNo;
    }

    static Double access$12(OrderStatusConfig config) {
        return config.cost;
    }

    static String access$13(OrderStatusConfig config) {
        return config.orderTime;
    }

    static long access$5(OrderStatusConfig config) {
        return config.hosDistId;
    }

    /**
     * Entry point the cancel dialog callback uses to run the private cancelOrder with its captured
     * values.
     */
    static void access$15(OrderStatusConfig config, long regId, long patId, boolean hasPayed, String offName,
                          String docName, String docTitle, String patName, String patIdCard, Double cost,
                          String orderTime, Integer regType) {
        config.cancelOrder(regId, patId, hasPayed, offName, docName, docTitle, patName, patIdCard, cost, orderTime,
                regType);
    }

    public void setContext(WellebexBaseActivity context) {
        mContext = context;
    }

    /**
     * activity中对应的几个按钮
     */
    public void setViews(TextView myRegBtn1, TextView myRegBtn2, TextView myRegBtn3,
                                View myRegBtnContainer, View myRegTvStatus) {
        this.myRegBtn1 = myRegBtn1;
        this.myRegBtn2 = myRegBtn2;
        this.myRegBtn3 = myRegBtn3;
        this.myRegBtnContainer = myRegBtnContainer;
        this.myRegTvStatus = myRegTvStatus;
    }

    /**
     * 初始化要显示的内容
     */
    private void initConfig() {
        // When REG_NOT_PAY equals regStatus, isUnPay, isCancelReg and isCancelNow are all true.
        // When REG_DONE equals it, only isCancelReg is true. Otherwise all three are false. A null
        // regStatus falls into the last case, since equals returns false for null.
        isUnPay = MyRegisterEnum.REG_NOT_PAY.equals(regStatus);
        isCancelReg = isUnPay || MyRegisterEnum.REG_DONE.equals(regStatus);
        isCancelNow = isUnPay;
        // 投诉、评价、就诊证明本院未开通
        isComplaint = false;
        isEvaluate = false;
        isCertificate = false;
        isEvaluateRecord = false;
    }

    /**
     * 设置文字内容
     *
     * @param text 文字内容
     */
    private void setText(String text) {
        ((TextView) myRegTvStatus).setText(text);
    }

    /**
     * myRegTvStatus is held as a View but must be a TextView, since both text setters cast it.
     */
    private void setTextColor(int color) {
        ((TextView) myRegTvStatus).setTextColor(color);
    }

    /**
     * Both helpers resolve through mContext and so need setContext first.
     */
    private String getString(int resources) {
        return mContext.getString(resources);
    }

    private int getColor(int color) {
        return ContextCompat.getColor(mContext, color);
    }

    /**
     * 点击的时候根据按钮的TAG值和不同的挂号状态进行不同的操作。
     */
    public void doOperation() {
        // 状态文字及各按钮的操作
        setText(regText);
        // Color choice, traced: unpaid picks reg_status_not_pay, the REG_DONE case picks
        // reg_status_done, and anything else picks reg_status_cancel.
        setTextColor(getColor(isUnPay ? R.color.reg_status_not_pay : isCancelReg ? R.color.reg_status_done : R.color.reg_status_cancel));
        // One listener instance is shared by the three buttons and tells them apart only by tag.
        OrderStatusConfig$1 click = new OrderStatusConfig$1(this);
        // Tags do not depend on status: button 1 always cancels, button 2 pays, and button 3 opens
        // the certificate.
        myRegBtn1.setTag(CANCEL);
        myRegBtn2.setTag(PAY);
        myRegBtn3.setTag(CERTIFICATE);
        myRegBtn1.setOnClickListener(click);
        myRegBtn2.setOnClickListener(click);
        myRegBtn3.setOnClickListener(click);
    }

    /**
     * Also read by the click listener to derive hasPayed for cancellation.
     */
    public boolean isUnPay() {
        return isUnPay;
    }

    /**
     * Complaint and evaluation only toast the reg_not_open string.
     */
    @Override
    public void onComplaint() {
        mContext.showToast(getString(R.string.reg_not_open));
    }

    @Override
    public void onEvaluate(long regId, long patId) {
        mContext.showToast(getString(R.string.reg_not_open));
    }

    /**
     * Fetches the detail for this config's own regId; the result listener either opens the code
     * screen or toasts the error.
     */
    @Override
    public void onCertificate() {
        // 凭取号密码生成的就诊二维码
        RegisterRequestManager.getDetail(mContext, regId, new OrderStatusConfig$3(this));
    }

    /**
     * Only shows the confirmation dialog. The cancel screen opens from the dialog's positive
     * callback, which carries every argument through to cancelOrder.
     */
    @Override
    public void onCancel(long regId, long patId, boolean hasPayed,
                                String offName, String docName, String docTitle, String patName, String patIdCard,
                                Double cost,
                                String orderTime, Integer regType) {
        new MaterialDialog.Builder(mContext).content(R.string.reg_cancel_confirm).positiveText(R.string.reg_ok)
                .negativeText(R.string.reg_cancel).callback(new OrderStatusConfig$2(this, regId, patId, hasPayed, offName, docName,
                docTitle, patName, patIdCard, cost, orderTime, regType)).show();
    }

    /**
     * Uses the regId argument together with this config's own regType.
     */
    @Override
    public void onPay(long regId) {
        mContext.openNewActivity(RegSuccessPayActivity.class, new BaseJSONObject().put(RegContants.BUNDLE_DATA_REG_REGID, regId)
                .put(RegContants.BUNDLE_DATA_REGISTER_TYPE, regType));
    }

    /**
     * Asks for confirmation first. The delete request is sent only from the dialog's positive
     * callback, and success is announced through an EventBus event rather than a return value.
     */
    @Override
    public void onDelete(long regId) {
        new MaterialDialog.Builder(mContext).content(R.string.reg_delete_confirm).positiveText(R.string.reg_ok)
                .negativeText(R.string.reg_cancel).callback(new OrderStatusConfig$4(this, regId)).show();
    }

    // 再次预约
    @Override
    public void onReOrder(long regId, String sectName, String deptName, String docName, long sectId, long deptId, long docId, String titleShown) {
        // 再次预约同一医生
        mContext.openNewActivity(DocDetailActivity.class, new BaseJSONObject().put(Key.KEY_PARAM_ID_IN_BUNDLE, docId)
                .put(Key.KEY_PARAM_TYPE_IN_BUNDLE, RegContants.BUNDLE_DATA_REGISTER_TYPE_BOOKING));
    }

    /**
     * 取消预约
     */
    private void cancelOrder(long regId, long patId, boolean hasPayed,
                                    String offName, String docName, String docTitle, String patName,
                                    String patIdCard,
                                    Double cost,
                                    String orderTime, Integer regType) {
        // Null cost and regType become 0 and -1 in the extras, so the cancel screen always gets a
        // number. patId, patName and patIdCard use literal keys rather than RegContants keys.
        mContext.startActivity(new Intent(mContext, RegCancelActivity.class).putExtra(RegContants.BUNDLE_DATA_REG_REGID, regId)
                .putExtra("patId", patId).putExtra(RegContants.BUNDLE_DATA_REG_PAYED, hasPayed)
                .putExtra(RegContants.BUNDLE_DATA_OFFICE_NAME, offName).putExtra(RegContants.BUNDLE_DATA_DOC_NAME, docName)
                .putExtra(RegContants.BUNDLE_DATA_DOC_TITLE, docTitle).putExtra("patName", patName).putExtra("patIdCard", patIdCard)
                .putExtra(RegContants.BUNDLE_DATA_REG_COST, cost == null ? 0 : cost).putExtra(RegContants.BUNDLE_DATA_REG_TIME, orderTime)
                .putExtra(RegContants.BUNDLE_DATA_REGISTER_TYPE, regType == null ? -1 : regType));
    }
}
