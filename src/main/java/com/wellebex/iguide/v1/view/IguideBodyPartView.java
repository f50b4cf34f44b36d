/*
 * Custom LinearLayout that shows a tappable body figure, front or back, for a male or female body,
 * with sex buttons and an optional sex switch. init inflates the layout and wires the buttons and
 * switch to setmSex. It then loads the region lists and the four bitmaps. loadPartRegion must run
 * first, because loadBodyImage ends in setCurrentSex, which hands those lists to both
 * BodyPartViews. A sex button click changes images and regions at once, and 500 ms later flips the
 * figure container in two rotation halves; onAnimationEnd swaps the visible face between the
 * halves and records it in mFace.
 */
package com.wellebex.iguide.v1.view;

import java.util.ArrayList;
import android.graphics.BitmapFactory;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.iguide.R;
import com.wellebex.ui.medclientuikit.BodyPartData;
import com.wellebex.ui.medclientuikit.BodyPartView;
import com.wellebex.ui.medclientuikit.IBodyPartClickListener;
import com.wellebex.ui.switchbtn.CustomSwitchButton;

import java.util.List;

public class IguideBodyPartView extends LinearLayout implements Animation.AnimationListener,
        CustomSwitchButton.SwitchViewDelegate {

    private BodyPartView iguideForeImageView;
    private BodyPartView iguideRearImageView;
    private Bitmap bmpMaleFore;
    private Bitmap bmpMaleRear;
    private Bitmap bmpFemaleFore;
    private Bitmap bmpFemaleRear;
    /**
     * All four region lists end up pointing to the one list built by loadPartRegion, so choosing
     * between them by sex yields the same regions.
     */
    private List<BodyPartData> maleForeRegion = null;
    private List<BodyPartData> maleRearRegion = null;
    private List<BodyPartData> femaleForeRegion = null;
    private List<BodyPartData> femaleRearRegion = null;
    private ViewGroup iguideBodyContaner;
    private CustomSwitchButton iguideFlipSwitch;
    private ViewGroup iguideSexBtnContainer;
    private View iguideMaleBtn;
    private View iguideFemaleBtn;

    /* 成员变量 */
    private final static int FACE_FORE = 1;
    private final static int FACE_REAR = 2;
    private final static int SEX_MALE = 1;
    private final static int SEX_FEMALE = 2;
    /**
     * Holds FACE_FORE (1) or FACE_REAR (2) and is read through getFace; mSex holds SEX_MALE (1) or
     * SEX_FEMALE (2).
     */
    private int mFace = FACE_FORE;
    private int mSex = SEX_MALE;

    public IguideBodyPartView(Context context) {
        super(context);
        init();
    }

    public IguideBodyPartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with no parent and attached below with explicit MATCH_PARENT params, so the
        // inflated root fills this view.
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.v1_main_iguide_body, null, false);

        setBackgroundColor(Color.TRANSPARENT);
        iguideForeImageView = (BodyPartView) view.findViewById(R.id.iguide_fore_bpv);
        iguideRearImageView = (BodyPartView) view.findViewById(R.id.iguide_rear_bpv);
        iguideBodyContaner = (ViewGroup) view.findViewById(R.id.iguide_body_container);
        iguideSexBtnContainer = (ViewGroup) view.findViewById(R.id.iguide_select_sex_btn);
        iguideFlipSwitch = (CustomSwitchButton) view.findViewById(R.id.iguide_sex_flipper);

        iguideMaleBtn = view.findViewById(R.id.iguide_male_btn);
        iguideMaleBtn.setOnClickListener(viewOnClickListener);
        iguideFemaleBtn = view.findViewById(R.id.iguide_female_btn);
        iguideFemaleBtn.setOnClickListener(viewOnClickListener);

        // The flip switch may be absent from the layout, so every use of it is null-checked.
        if (iguideFlipSwitch != null) {
            iguideFlipSwitch.setDelegate(this);
        }
        // Start on the front face; onAnimationEnd picks the next face from these visibilities.
        iguideForeImageView.setVisibility(VISIBLE);
        iguideRearImageView.setVisibility(INVISIBLE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        addView(view, params);
        loadPartRegion();
        loadBodyImage();
    }

    OnClickEffectiveListener viewOnClickListener = new OnClickEffectiveListener() {
        @Override
        public void onClickEffective(View v) {
            if (v.isSelected()) {// 已经选中不再变化
                return;
            }

            if (v.getId() == R.id.iguide_male_btn) {
                setmSex(SEX_MALE);
            } else if (v.getId() == R.id.iguide_female_btn) {
                setmSex(SEX_FEMALE);
            }

            // Removing any pending flip first means rapid clicks give one flip: clicking female
            // and then male within 500 ms updates the sex twice but runs swapViewThread once.
            removeCallbacks(swapViewThread);
            postDelayed(swapViewThread, 500);
        }
    };

    Runnable swapViewThread = new Runnable() {
        public void run() {
            applyRotation(90, 270);
        }
    };

    /**
     * First half of the flip: rotates the body container from start to end degrees over 500 ms,
     * built from the container's width and height halves. This view is the listener, so
     * onAnimationEnd can swap faces and start the second half.
     */
    private void applyRotation(float start, float end) {
        final float centerX = iguideBodyContaner.getWidth() / 2.0f;
        final float centerY = iguideBodyContaner.getHeight() / 2.0f;
        Rotate3dAnimation rotation = new Rotate3dAnimation(start, end, centerX, centerY, 0f, true);
        rotation.setDuration(500);
        rotation.setFillAfter(true);
        rotation.setInterpolator(new AccelerateInterpolator());
        rotation.setAnimationListener(this);
        iguideBodyContaner.startAnimation(rotation);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        int foreVisibility = VISIBLE;
        int rearVisibility = INVISIBLE;
        if (iguideForeImageView.getVisibility() == VISIBLE) {// 正面
            foreVisibility = INVISIBLE;
            rearVisibility = VISIBLE;
            mFace = FACE_REAR;
            setCurrentSex(mSex);
        } else {
            mFace = FACE_FORE;
            setCurrentSex(mSex);
            if (iguideFlipSwitch != null) {
                iguideFlipSwitch.setInitToggleValue(mSex == SEX_MALE);
            }
        }

        iguideForeImageView.setVisibility(foreVisibility);
        iguideRearImageView.setVisibility(rearVisibility);
        final float centerX = iguideBodyContaner.getWidth() / 2.0f;
        final float centerY = iguideBodyContaner.getHeight() / 2.0f;
        Rotate3dAnimation rotation = new Rotate3dAnimation(270, 360, centerX, centerY, 0f, false);
        rotation.setDuration(500);
        rotation.setFillAfter(true);
        rotation.setInterpolator(new AccelerateInterpolator());
        iguideBodyContaner.startAnimation(rotation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    /**
     * Builds one region list from the iguide_body_regions string array, splitting each entry into
     * id, name and coordinate text. For example, "3|A|10,20,30,40" gives id 3, name "A" and the
     * region parsed from "10,20,30,40". An entry with fewer than three fields, or with a
     * non-numeric id, throws while parsing.
     */
    private void loadPartRegion() {
        // 部位区域（图片坐标）："id|名称|x1,y1,x2,y2,..."，男女、正反面共用
        List<BodyPartData> regions = new ArrayList<BodyPartData>();
        for (String item : getResources().getStringArray(R.array.iguide_body_regions)) {
            // The bar is escaped because split takes a regular expression, where a bare "|"
            // matches the empty string.
            String[] parts = item.split("\\|");
            BodyPartData data = BodyPartData.fromString(parts[2]);
            data.setId(Long.parseLong(parts[0]));
            data.setName(parts[1]);
            regions.add(data);
        }
        maleForeRegion = maleRearRegion = femaleForeRegion = femaleRearRegion = regions;
    }

    /**
     * Decodes the four bitmaps only on the first call, guarded by bmpMaleFore. It then shows the
     * pair for the current sex and reapplies the button, switch and region state.
     */
    private void loadBodyImage() {
        if (bmpMaleFore == null) {
            bmpMaleFore = getBitmap(getContext(), R.drawable.iguide_body_male_fore);
            bmpMaleRear = getBitmap(getContext(), R.drawable.iguide_body_male_rear);
            bmpFemaleFore = getBitmap(getContext(), R.drawable.iguide_body_female_fore);
            bmpFemaleRear = getBitmap(getContext(), R.drawable.iguide_body_female_rear);
        }
        boolean male = mSex == SEX_MALE;
        iguideForeImageView.setImageBitmap(male ? bmpMaleFore : bmpFemaleFore);
        iguideRearImageView.setImageBitmap(male ? bmpMaleRear : bmpFemaleRear);
        setCurrentSex(mSex);
    }

    /**
     * Ignores values other than SEX_MALE and SEX_FEMALE, and repeats of the current sex; otherwise
     * it updates buttons, regions and images. Because of that early return, a switch callback that
     * reports the current sex does nothing.
     */
    public void setmSex(int sex) {
        if ((sex == SEX_MALE || sex == SEX_FEMALE) && mSex != sex) {
            mSex = sex;
            setCurrentSex(sex);
            loadBodyImage();
        }
    }

    public int getSex() {
        return mSex;
    }

    /**
     * Leaves exactly one of the two buttons selected and syncs the switch, where checked means
     * male. It also gives each face view its region list for that sex.
     */
    private void setCurrentSex(int sex) {
        boolean male = sex == SEX_MALE;
        iguideMaleBtn.setSelected(male);
        iguideFemaleBtn.setSelected(!male);
        if (iguideFlipSwitch != null) {
            iguideFlipSwitch.setInitToggleValue(male);
        }
        iguideForeImageView.setDataList(male ? maleForeRegion : femaleForeRegion);
        iguideRearImageView.setDataList(male ? maleRearRegion : femaleRearRegion);
    }

    public int getFace() {
        return mFace;
    }

    public void hideSexSelectedBtn() {

    }

    public void showSexSelectedBtn() {

    }

    private Bitmap getBitmap(Context context, int resourceid) {
        return BitmapFactory.decodeResource(context.getResources(), resourceid);
    }

    /**
     * Both faces share one listener, so region taps reach it whichever face is showing.
     */
    public void setBodyPartClickListener(IBodyPartClickListener listener) {
        iguideForeImageView.setListener(listener);
        iguideRearImageView.setListener(listener);
    }

    public void destroy() {

    }

    /**
     * Reacts only to the flip switch: checked selects male, unchecked female. Unlike the buttons,
     * it does not schedule a flip.
     */
    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (button.getId() == R.id.iguide_sex_flipper) {
            if (isChecked) {// 男
                setmSex(SEX_MALE);
            } else {// 女
                setmSex(SEX_FEMALE);
            }
        }
    }

}
