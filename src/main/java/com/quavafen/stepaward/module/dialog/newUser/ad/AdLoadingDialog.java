/*
 * Shows the base page with the ad loading title and a body built by formatting the redPacketValue
 * string extra into the red packet value template.
 */
package com.quavafen.stepaward.module.dialog.newUser.ad;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.activity.BasePageActivity;

/**
 * 广告加载中的弹窗: 广告看完可得的红包
 */
public class AdLoadingDialog extends BasePageActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show(R.string.ad_loading_title, getString(R.string.red_packet_value, getIntent().getStringExtra("redPacketValue")));
    }
}
