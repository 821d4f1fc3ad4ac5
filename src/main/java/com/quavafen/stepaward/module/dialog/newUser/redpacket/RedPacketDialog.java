/*
 * Shows the base page with the red packet title and a body built by formatting the redPacketValue
 * string extra into the red packet value template.
 */
package com.quavafen.stepaward.module.dialog.newUser.redpacket;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.activity.BasePageActivity;

/**
 * 红包弹窗: 红包金额
 */
public class RedPacketDialog extends BasePageActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show(R.string.red_packet_title, getString(R.string.red_packet_value, getIntent().getStringExtra("redPacketValue")));
    }
}
