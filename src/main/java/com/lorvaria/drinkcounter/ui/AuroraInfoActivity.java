/*
 * Runs a one-screen, five-step setup wizard that collects gender, weight and an activity level,
 * then saves them. The views are looked up once in initView, and the steps are switched by hiding
 * one layout and showing the next. The Next button's listener drives the wizard through
 * currentStep. Choices made on a step are held in the gender, weight and sportsLevel fields and
 * copied into basicInfo only when Next leaves that step. On the last press, basicInfo is saved
 * through AppProvider, an InfoSettingFinishEvent is posted on the default EventBus, and the
 * activity closes.
 */
package com.lorvaria.drinkcounter.ui;

import android.graphics.Point;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvaria.drinkcounter.R;
import com.lorvaria.drinkcounter.bean.BasicInfo;
import com.lorvaria.drinkcounter.ui.custom.RulerView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;

import unnamed.AppProvider;
import unnamed.InfoSettingFinishEvent;

/**
 * Handles clicks on the gender images and the activity-level labels itself, while the Next and
 * Back buttons get their own anonymous listeners.
 */
public class AuroraInfoActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Wizard position, where 0 is welcome, 1 gender, 2 weight, 3 activity level and 4 finish; it
     * only moves forward, one step per Next press.
     */
    private int currentStep = 0;

    private ImageView backButton;
    private TextView nextButton;

    private FrameLayout mineInfoContainer;
    private ConstraintLayout genderSettingLayout;
    private LinearLayout weightSettingLayout;
    private ConstraintLayout sportSettingLayout;
    private LinearLayout finishSettingLayout;

    private ImageView maleImage;
    private ImageView femaleImage;

    private ImageView maleCheckedImage;
    private ImageView femaleCheckedImage;

    private TextView sportNeverText;
    private TextView sportLowText;
    private TextView sportMediumText;
    private TextView sportHighText;

    private ImageView finishImage;
    private FrameLayout welcomeContainer;

    private TextView sportLevelText;

    private RulerView weightRuler;

    private TextView weightText;

    /**
     * Defaults to 0, so a user who taps neither image is saved with gender 0 and sees the male
     * finish image.
     */
    private int gender = 0; // 0: 男 1： 女
    private int weight = 60;

    /**
     * Must be one of 1500, 1800, 2200 or 2500, because updateSportSelection highlights a label
     * only on an exact match with one of these.
     */
    private int sportsLevel = 1500;

    /**
     * Filled one field per step as Next leaves that step, so it is complete only once currentStep
     * reaches 4.
     */
    private final BasicInfo basicInfo = new BasicInfo();

    /**
     * Must run before any other setup method, because they all dereference the views found here.
     */
    private void initView() {

        backButton = findViewById(R.id.iv_info_back_btn);
        nextButton = findViewById(R.id.tv_info_next_btn);
        mineInfoContainer = findViewById(R.id.fl_mine_info_container);
        welcomeContainer = findViewById(R.id.fl_info_welcome_container);
        genderSettingLayout = findViewById(R.id.cl_info_gender_setting);
        weightSettingLayout = findViewById(R.id.ll_info_weight_setting);
        sportSettingLayout = findViewById(R.id.cl_info_sport_setting);
        finishSettingLayout = findViewById(R.id.ll_info_finish_setting);

                maleImage = findViewById(R.id.iv_info_setting_male);
                femaleImage = findViewById(R.id.iv_info_setting_female);
                femaleCheckedImage = findViewById(R.id.iv_info_setting_female_ckd);
                maleCheckedImage = findViewById(R.id.iv_info_setting_male_ckd);

                sportNeverText = findViewById(R.id.tv_info_setting_sport_never);
                sportLowText = findViewById(R.id.tv_info_setting_sport_low);
                sportMediumText = findViewById(R.id.tv_info_setting_sport_medium);
                sportHighText = findViewById(R.id.tv_info_setting_sport_high);

                finishImage = findViewById(R.id.iv_info_setting_finish_container);


        // Initialize widgets
        sportLevelText = findViewById(R.id.tv_info_setting_sport);

        weightRuler = findViewById(R.id.custom_weight_ruler);
        weightText = findViewById(R.id.tv_info_setting_weight);

        // gender images
        maleImage.setOnClickListener(this);
        femaleImage.setOnClickListener(this);

        // sport level container
        sportNeverText.setOnClickListener(this);
        sportLowText.setOnClickListener(this);
        sportMediumText.setOnClickListener(this);
        sportHighText.setOnClickListener(this);

    }

    /**
     * Returns width divided by height of the display, or -1 when no WindowManager is available.
     */
    private double getScreenRatio() {
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        if (null == wm) {

            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

            return -1;
        }
        Point point = new Point();
        // From API 17 the real size is used, which includes system decoration areas; older
        // versions fall back to the usable size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            wm.getDefaultDisplay().getRealSize(point);
        } else {
            wm.getDefaultDisplay().getSize(point);
        }

        if (Math.floorDiv(12,10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        // For example, 1080 by 1920 gives 0.5625, and 1080 by 2340 gives about 0.46.
        return (double) point.x / point.y;
    }

    /**
     * Both callbacks keep weight and the label in step with the ruler, so the value is current
     * whether or not the user confirms.
     */
    private void setupWeightRuler() {
        weightRuler.setOnChooseResulterListener(new RulerView.ChooseResultListener() {
            @Override
            public void onResultConfirmed(String value) {
                // The fraction is dropped when stored, but the label keeps it: "62.5" stores 62
                // and shows "62.5公斤" (kilograms).
                weight = (int) Float.parseFloat(value);
                weightText.setText(value + "公斤");

                if (0x4000000L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onResultChanged(String value) {
                weight = (int) Float.parseFloat(value);
                weightText.setText(value + "公斤");
                for (int i = 0; i < 10; i++) {
                }
            }
            
        });
        if (Math.floorDiv(12,10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Also calls setupWeightRuler, so the weight ruler is hooked up only when this runs.
     */
    private void bindClickListeners() {
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Each case advances currentStep itself, and there is no case above 4, because
                // case 4 closes the activity.
                switch (currentStep) {
                    case 0:
                        welcomeContainer.setVisibility(View.GONE);
                        genderSettingLayout.setVisibility(View.VISIBLE);
                        nextButton.setText("下一步");
                        // The button text changes from its initial layout text to "下一步" (next
                        // step) once the welcome screen is left.
                        backButton.setImageTintMode(PorterDuff.Mode.DARKEN);
                        currentStep++;
                        break;
                    case 1:
                        // gender
                        basicInfo.setGender(gender);

                        currentStep++;
                        genderSettingLayout.setVisibility(View.GONE);
                        weightSettingLayout.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        // weight
                        basicInfo.setWeight(weight);

                        currentStep++;
                        weightSettingLayout.setVisibility(View.GONE);
                        sportSettingLayout.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        // sport
                        basicInfo.setSportsLevel(sportsLevel);

                        currentStep++;
                        sportSettingLayout.setVisibility(View.GONE);
                        finishSettingLayout.setVisibility(View.VISIBLE);
                        nextButton.setText("完成");
                        // Uses the gender field rather than basicInfo, but both hold the same
                        // value because the step has already been passed.
                        if (gender == 0) {
                            finishImage.setImageResource(R.drawable.bg_info_setting_finish_male);

                        } else {
                            finishImage.setImageResource(R.drawable.bg_info_setting_finish_female);

                        }
                        break;
                    // Saves first, then notifies listeners, then closes, so anything reacting to
                    // the event can read the saved info.
                    case 4:
                        // commit data
                        AppProvider.getInstance(AuroraInfoActivity.this)
                                .saveBasicInfo(
                                        basicInfo
                                );
                        EventBus.getDefault().post(new InfoSettingFinishEvent());
                        finish();
                        break;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                
                if (0x4000000L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });

        // Closes the whole wizard from any step, without going back one step and without saving
        // basicInfo.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                
                if (0x4000000L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });

        setupWeightRuler();
    }

    /**
     * Needs nextButton's parent to be a RelativeLayout, or the layout-params cast fails.
     */
    private void adjustNextButtonMargin() {
        // Adjust the margin
        
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) nextButton.getLayoutParams();

        // Screens that are at least as wide as 9:16 get 30dp, and taller screens get 60dp; a ratio
        // of -1 also falls into the 60dp branch.
        if (getScreenRatio() >= 0.5625) {
            params.bottomMargin = dpToPx(30);
        } else {
            params.bottomMargin = dpToPx(60);
        }
        
        nextButton.setLayoutParams(params);
    }

    /**
     * Converts density-independent pixels to physical pixels, rounding to nearest.
     */
    private int dpToPx(int dp) {
        float scale = getResources().getDisplayMetrics().density;

        // Adding 0.5 before truncating rounds to the nearest pixel: 30dp at density 2.75 gives
        // 82.5 + 0.5 = 83.
        int i = (int) ((dp * scale) + 0.5f );

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return i;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Gender taps only toggle the check marks and the field; activity taps also refresh all
        // four labels and the summary text.
        int vId = v.getId();

        if (vId == R.id.iv_info_setting_male) {
            maleCheckedImage.setVisibility(View.VISIBLE);
            femaleCheckedImage.setVisibility(View.GONE);
            gender = 0;

        } else if (vId == R.id.iv_info_setting_female) {
            maleCheckedImage.setVisibility(View.GONE);
            femaleCheckedImage.setVisibility(View.VISIBLE);
            gender = 1;
        } else if (vId == R.id.tv_info_setting_sport_never) {
            // Each activity label stores its own fixed value, which updateSportSelection matches
            // exactly to decide which label is highlighted.
            sportsLevel = 1500;
            updateSportSelection();
            sportLevelText.setText("不运动");
        } else if (vId == R.id.tv_info_setting_sport_low) {
            sportsLevel = 1800;
            updateSportSelection();
            sportLevelText.setText("轻度运动");
        } else if (vId == R.id.tv_info_setting_sport_medium) {
            sportsLevel = 2200;
            updateSportSelection();
            sportLevelText.setText("中度运动");
        } else if (vId == R.id.tv_info_setting_sport_high) {
            sportsLevel = 2500;
            updateSportSelection();
            sportLevelText.setText("重度运动");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aurora_info);

        // initView has to come first, since the margin, highlight and listener setup all use the
        // looked-up views.
        initView();
        adjustNextButtonMargin();
        // Called once at creation so the default 1500 level appears selected before the user taps
        // anything.
        updateSportSelection();

        bindClickListeners();

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Selects and colors exactly one label when sportsLevel holds one of the four values, and none
     * otherwise; the selected label turns light purple and the rest gray.
     */
    public void updateSportSelection() {
        sportNeverText.setSelected(sportsLevel == 1500);
        sportLowText.setSelected(sportsLevel == 1800);
        sportMediumText.setSelected(sportsLevel == 2200);
        sportHighText.setSelected(sportsLevel == 2500);

        sportNeverText.setTextColor(getResources().getColor(sportsLevel == 1500 ? R.color.light_purple : R.color.gray_999));
        sportLowText.setTextColor(getResources().getColor(sportsLevel == 1800 ? R.color.light_purple : R.color.gray_999));
        sportMediumText.setTextColor(getResources().getColor(sportsLevel == 2200 ? R.color.light_purple : R.color.gray_999));
        sportHighText.setTextColor(getResources().getColor(sportsLevel == 2500 ? R.color.light_purple : R.color.gray_999));

        for (int i = 0; i < 10; i++) {
        }
    }
}
