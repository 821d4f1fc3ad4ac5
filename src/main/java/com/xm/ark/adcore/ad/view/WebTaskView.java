/*
 * Shows a floating browsing-task card whose bar fills toward a 20-second goal, then fetches and
 * displays a coin award. initView inflates the layout, links the progress view's completion
 * runnable to onProgressComplete and starts an intro animation. Callers feed elapsed time through
 * advanceProgress and signal the end with requestFinish. The award is requested only once both
 * progressComplete and finishRequested are set, whichever is set second. A fetch that runs its
 * Runnable branch arms a retry that advanceProgress performs when the network is connected.
 */
package com.xm.ark.adcore.ad.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.xm.ark.R;
import com.xm.ark.adcore.web.net.Award;
import com.xm.ark.adcore.web.net.WebViewNetController;
import com.xm.ark.base.utils.net.NetUtil;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.obraren.step_obraren.StringCipher;

import java.util.Locale;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import unnamed.NetResult;
import unnamed.ResultConsumer;
import unnamed.WebTaskNotifier;

/**
 * Web任务悬浮View
 */
public class WebTaskView extends ConstraintLayout {

    /**
     * 完成任务一共要看的最大时间，单位是毫秒
     */
    private final static long MAX_TIME_MILLIS;

    static {
        // Twenty seconds of accumulated time equals 100 percent progress.
        MAX_TIME_MILLIS = 20 * 1000;
    }

    /**
     * 描述
     */
    private TextView descriptionView;
    /**
     * 进度条
     */
    private WebTaskProgressView progressView;
    private RelativeLayout redEnvelopeBigParent;
    private TextView rewardAmountView;
    private TextView rewardItemView;
    private Group gifViewGroup;
    private GifImageView starGifView;
    private ImageView redEnvelopeSmall;
    /**
     * 已经完成浏览的时间，单位是毫秒，每次推进时累加deltaTime
     */
    private long elapsedMillis = 0;

    private WebViewNetController netController;

    /**
     * Set by release; award callbacks check it before touching the view or scheduling a retry.
     */
    private boolean released;

    public WebTaskView(Context context) {
        super(context);
        initView();
    }

    public WebTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public WebTaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 开始进度动画
     */
    private void startProgressAnimation() {
        // Seeds the count at 5 s, a quarter of the goal, while the bar animates from 0 to 17 over
        // 2 s; the next advanceProgress redraws the bar from this 5 s base.
        elapsedMillis = 5000;
        ValueAnimator animator = ObjectAnimator.ofFloat(0, 17);
        animator.setDuration(2000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                progressView.setProgressWithAnim(value);
            }
        });
        animator.start();
    }

    /**
     * These two flags form a handshake: onProgressComplete and requestFinish each set their own
     * flag and call requestAward only if the other flag is already set.
     */
    private boolean progressComplete = false;
    private boolean finishRequested = false;
    /**
     * Set three seconds after a fetch runs its Runnable branch; cleared and acted on in
     * advanceProgress.
     */
    private boolean retryPending = false;
    /**
     * Set only by showAward once a nonzero coin with a name is shown; after that, requestAward
     * returns at once.
     */
    private boolean awarded = false;

    private void onProgressComplete() {
        progressComplete = true;
        if (finishRequested) {
            requestAward();
        }
    }

    /**
     * Only raises a flag; the actual retry waits for the next advanceProgress with a connected
     * network.
     */
    private Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            retryPending = true;
        }
    };

    private void requestAward() {
        if (awarded) {
            // 避免重复领取，直接跳出
            return;
        }
        netController.fetchAward(new ResultConsumer<NetResult<Award>>() {
            @Override
            public void accept(NetResult<Award> awardResponse) {
                awardResponse.handle(new ResultConsumer<Award>() {
                    @Override
                    public void accept(Award t) {
                        if (released)
                            return;
                        if (t.isSuccess()) {
                            showAward(t);
                        } else if (t.getCode() != 10000) {
                            setVisibility(View.GONE);
                            WebTaskNotifier.notifyChanged();
                        }
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        if (released)
                            return;
                        // release removes this pending callback.
                        postDelayed(retryRunnable, 3000);
                    }
                });
            }
        });
    }

    private void showAward(Award t) {
        if (t.isAwardMoreThanLimit()) {
            WebTaskNotifier.notifyChanged();
        }

        int awardCoin = t.getAwardCoin();
        String coinName = t.getCoinName();
        // Returning here leaves awarded false, so a later requestAward can fetch again.
        if (awardCoin == 0 || TextUtils.isEmpty(coinName))
            return;

        awarded = true;
        gifViewGroup.setVisibility(View.VISIBLE);
        rewardAmountView.setText(String.format(Locale.CHINA, StringCipher.decrypt("Ur/ITMClymb2gU1ABbgcGA=="), awardCoin));
        rewardItemView.setText(coinName);
        // Over 500 ms, the big envelope grows from 0 to full scale while the small one shrinks
        // from full to 0.
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                redEnvelopeBigParent.setScaleX(value);
                redEnvelopeBigParent.setScaleY(value);
                redEnvelopeSmall.setScaleY(1 - value);
                redEnvelopeSmall.setScaleX(1 - value);
            }
        });
        animator.start();

        // 提示
        String toast = String.format(Locale.CHINA, StringCipher.decrypt("UcqjC1qnM1J20z489SC1tGfCLkV+fB4BCtmpf+SjAM4="), awardCoin,
                coinName);
        ToastUtils.showSingleToast(getContext(), toast);
    }

    private void initView() {
        setBackgroundResource(R.drawable.scenesdk_web_activity_common_web_task_view_bg);
        LayoutInflater.from(getContext()).inflate(R.layout.scenesdk_web_activity_common_webview_task_view,
                this, true);
        descriptionView = findViewById(R.id.webview_task_view_description);
        progressView = findViewById(R.id.webview_task_view_proress_view);
        redEnvelopeBigParent = findViewById(R.id.webview_task_view_red_envelope_big_parent);
        rewardAmountView = findViewById(R.id.webview_task_view_rewardamount);
        rewardItemView = findViewById(R.id.webview_task_view_rewarditem);
        gifViewGroup = findViewById(R.id.webview_task_view_gifview_group);
        starGifView = findViewById(R.id.webview_task_view_gifview);
        redEnvelopeSmall = findViewById(R.id.webview_task_view_red_envelope_small);
        netController = new WebViewNetController(getContext());
        descriptionView.setText(Html
                .fromHtml(
                        StringCipher.decrypt("N9a4oUXqGIm9OuaJsqmE1bEWj8g3YNA4S292TZvrnNdFlGyOZdgA3iRzFVDqVMsIUM0AIuFlD7vzdEyryJXNovw2Ul01vWmamFfTieGvMa6Pjj/kor9CPcoXBy0LtJ7zRbxuwHsqb2bpYeS90mfmQuV3CehPJB7z1mwbbpKTnvjlPdjTP8faQgYxVVgJSyXso026mUVZybwGbXcuBdlz1ZZaZkrx/AtkWf17Bm7NCJ7t7kPkC/BrgvOUjmdGKxJf")));
        GifDrawable gifDrawable = null;
        // If the GIF fails to load, the exception is printed and the star view gets no drawable;
        // the rest of the card still works.
        try {
            gifDrawable = new GifDrawable(this.getResources(), R.mipmap.scenesdk_webview_task_view_star);
            starGifView.setImageDrawable(gifDrawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        progressView.setCompleRunnable(new Runnable() {
            @Override
            public void run() {
                WebTaskView.this.onProgressComplete();
            }
        });
        startProgressAnimation();
    }

    /**
     * 设置进度值
     *
     * @param progress
     */
    private void setProgress(int progress) {
        progressView.setProgressWithAnim(progress);
    }

    /**
     * An in-flight fetch may still answer after this, but its callbacks return early once released
     * is true.
     */
    public void release() {
        released = true;
        if (progressView != null) {
            progressView.release();
        }
        if (retryRunnable != null) {
            removeCallbacks(retryRunnable);
        }
    }

    /**
     * 让进度条前进
     *
     * @param deltaTime
     */
    public void advanceProgress(long deltaTime) {
        // The retry check comes before the progressComplete return, so a pending retry still runs
        // after the bar is full; with no connection the flag stays set for the next call.
        if (retryPending) {
            if (NetUtil.isNetworkConnected(getContext())) {
                retryPending = false;
                requestAward();
            }
        }

        if (progressComplete)
            return;

        // Example: from the 5000 ms start, a delta of 1000 gives 6000 / 20000 * 100 = 30; anything
        // past 20000 is clamped, so progress tops out at 100.
        elapsedMillis += deltaTime;
        if (elapsedMillis > MAX_TIME_MILLIS) {
            elapsedMillis = MAX_TIME_MILLIS;
        }
        int progress = (int) (elapsedMillis * 1.0 / MAX_TIME_MILLIS * 100);
        setProgress(progress);
    }

    public void requestFinish() {
        if (finishRequested)
            return;

        // Repeat calls return early above, so this path requests the award at most once.
        finishRequested = true;
        if (progressComplete) {
            requestAward();
        }
    }

}
