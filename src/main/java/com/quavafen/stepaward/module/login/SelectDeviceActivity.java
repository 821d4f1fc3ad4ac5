/*
 * Reads the SelectDeviceBean extra and shows a count sentence, then each account's string form on
 * its own line.
 */
package com.quavafen.stepaward.module.login;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.activity.BasePageActivity;

/**
 * 选择账号页面: 设备上的账号 (路由参数 selectDeviceBean)
 */
public class SelectDeviceActivity extends BasePageActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra must be present; without it bean is null and the next line throws.
        SelectDeviceBean bean = (SelectDeviceBean) getIntent().getSerializableExtra("selectDeviceBean");
        // With 2 accounts the text is the count sentence for 2, followed by two lines, each
        // holding one account's toString.
        StringBuilder text = new StringBuilder(getString(R.string.select_device_text, bean.getUserMessageDtos().size()));
        for (Object account : bean.getUserMessageDtos()) {
            text.append('\n').append(account);
        }
        show(R.string.select_device_title, text);
    }
}
