package com.quavafen.stepaward.module.dialog.stepReward;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.R;
import com.xm.ark.adcore.ad.listener.AdLoadListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.obraren.step_obraren.StringCipher;

import com.quavafen.stepaward.base.utils.AnalyticsTracker;

public class StepRewardDialog extends Dialog {
    private AdWorker adWorker;
    private Activity context;
    private StepRewardDialogListener listener;
    private StepRewardPresenter presenter;
    private int rewardLevel;
    private int stepCount;
    private String taskId;

    @Override
    protected void onStop() {
        super.onStop();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public interface StepRewardDialogListener {
        void onDismiss();

        void onVideoFinish();
    }

    public StepRewardDialog(Activity activity, int i, int i2, String str) {
        super(activity, R.style.common_dialog_with_dim);
        requestWindowFeature(1);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.context = activity;
        this.stepCount = i;
        this.taskId = str;
        this.rewardLevel = i2;
        View inflate = LayoutInflater.from(activity).inflate(R.layout.step_reward_dialog_layout, null, false);
        inflate.findViewById(R.id.watch_video_btn).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                StepRewardDialog.this.onWatchVideoClicked(view);
            }
        });
        inflate.findViewById(R.id.give_up_btn).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                StepRewardDialog.this.onGiveUpClicked(view);
            }
        });
        setContentView(inflate);
        this.presenter = new StepRewardPresenter(activity);
    }

    @SensorsDataInstrumented
    private void onWatchVideoClicked(View view) {
        loadRewardAd();
        AnalyticsTracker.trackWithPairs(StringCipher.decrypt(""), StringCipher.decrypt(""));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @SensorsDataInstrumented
    private void onGiveUpClicked(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private void loadRewardAd() {
        AdWorkerParams adWorkerParams = new AdWorkerParams();
        AdLoadListener adLoadListener = new AdLoadListener() {
            @Override // com.xm.ark.adcore.ad.listener.AdLoadListener
            public void onAdFailed(String str) {
                StepRewardDialog.this.dismiss();
                if (67108864 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override // com.xm.ark.adcore.ad.listener.AdLoadListener
            public void onAdLoaded() {
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                if (67108864 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                StepRewardDialog.this.adWorker.show(StepRewardDialog.this.context);
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override // com.xm.ark.adcore.ad.listener.AdLoadListener
            public void onVideoFinish() {
                super.onVideoFinish();
                for (int i = 0; i < 10; i++) {
                    int i2 = 0;
                }
            }

            @Override // com.xm.ark.adcore.ad.listener.AdLoadListener
            public void onAdShowFailed() {
                StepRewardDialog.this.dismiss();
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override // com.xm.ark.adcore.ad.listener.AdLoadListener
            public void onRewardFinish() {
                super.onRewardFinish();
                StepRewardDialog.this.requestStepReward();
                for (int i = 0; i < 10; i++) {
                    int i2 = 0;
                }
                if (StepRewardDialog.this.listener != null) {
                    StepRewardDialog.this.listener.onVideoFinish();
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override // com.xm.ark.adcore.ad.listener.AdLoadListener
            public void onAdClicked() {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override // com.xm.ark.adcore.ad.listener.AdLoadListener
            public void onAdClosed() {
                super.onAdClosed();
                StepRewardDialog.this.dismiss();
                if (67108864 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        };
        this.adWorker = new AdWorker(this.context, new SceneAdRequest(StringCipher.decrypt("")), adWorkerParams, adLoadListener);
        this.adWorker.load();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    private void requestStepReward() {
        StepRewardPresenter stepRewardPresenter = this.presenter;
        if (stepRewardPresenter != null) {
            stepRewardPresenter.submitStepReward(this.stepCount, this.rewardLevel, this.taskId);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        StepRewardDialogListener stepRewardDialogListener = this.listener;
        if (stepRewardDialogListener != null) {
            stepRewardDialogListener.onDismiss();
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setListener(StepRewardDialogListener stepRewardDialogListener) {
        this.listener = stepRewardDialogListener;
        for (int i = 0; i < 10; i++) {
            int i2 = 0;
        }
    }
}
