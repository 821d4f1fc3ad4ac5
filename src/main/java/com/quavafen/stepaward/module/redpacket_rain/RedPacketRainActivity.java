/*
 * Page that only sets the rain title through the base page's show, passing null for the body text,
 * and does nothing more after that.
 */
package com.quavafen.stepaward.module.redpacket_rain;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.activity.BasePageActivity;

/**
 * 红包雨页面
 */
public class RedPacketRainActivity extends BasePageActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show(R.string.rain_title, null);
    }
}
