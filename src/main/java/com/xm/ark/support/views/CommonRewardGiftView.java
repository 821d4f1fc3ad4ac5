package com.xm.ark.support.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.xm.ark.adcore.utils.graphics.PxUtils;
import com.xm.ark.support.R;
import com.xm.ark.support.views.others.SimpleAnimationListener;

public class CommonRewardGiftView extends RelativeLayout {
    public CommonRewardGiftView(Context context) {
        this(context, null);
    }

    public CommonRewardGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setVisibility(GONE);

        View rootView = LayoutInflater.from(context).inflate(R.layout.scenesdk_common_get_gift_layout, this, false);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.width = PxUtils.dip2px(228);
        lp.height = PxUtils.dip2px(228);
        lp.addRule(CENTER_IN_PARENT);
        this.addView(rootView, lp);

        this.setBackgroundColor(0x88000000);
    }

    public void openGiftAnimation(final IAnimationListener animationListener) {
        ImageView imageView = findViewById(R.id.scene_ad_sdk_gift_anim_bg);
        Animation animationBg = AnimationUtils.loadAnimation(getContext(), R.anim.sceneadsdk_gift_anim_bg);
        imageView.startAnimation(animationBg);

        ImageView imageView1 = findViewById(R.id.scene_ad_sdk_gift_anim_gift);
        Animation animationGift = AnimationUtils.loadAnimation(getContext(), R.anim.sceneadsdk_gift_anim_gift);
        imageView1.startAnimation(animationGift);

        ImageView imageView2 = findViewById(R.id.scene_ad_sdk_gift_anim_big_coin);
        Animation animationBigCoin = AnimationUtils.loadAnimation(getContext(), R.anim.sceneadsdk_gift_anim_big_coin);
        imageView2.startAnimation(animationBigCoin);


        ImageView imageView3 = findViewById(R.id.scene_ad_sdk_gift_anim_left_top_coin);
        Animation animationLeftTopCoin = AnimationUtils.loadAnimation(getContext(), R.anim.sceneadsdk_gift_anim_left_top_coin);
        imageView3.startAnimation(animationLeftTopCoin);
        animationLeftTopCoin.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                if (animationListener != null) {
                    animationListener.onEnd();
                }
                setVisibility(GONE);
            }
        });

        ImageView imageView4 = findViewById(R.id.scene_ad_sdk_gift_anim_right_top_coin);
        Animation animationRightTopCoin = AnimationUtils.loadAnimation(getContext(), R.anim.sceneadsdk_gift_anim_right_top_coin);
        imageView4.startAnimation(animationRightTopCoin);
        setVisibility(VISIBLE);
    }

    public interface IAnimationListener {
        void onEnd();
    }

}
