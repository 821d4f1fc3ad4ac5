/*
 * Base activity that inflates page_simple, binds its title, text, action button and close button
 * to protected fields, and routes the two buttons to onAction and finish. Subclasses must call
 * super.onCreate before show or any use of the fields, which are null until then. Overriding
 * onAction changes what the action button does; the close button always finishes.
 */
package com.quavafen.stepaward.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.quavafen.stepaward.R;

/**
 * 页面与弹窗的基类 (page_simple 布局): 标题, 内容, 一个操作按钮, 关闭按钮; 操作按钮默认关闭页面
 */
public abstract class BasePageActivity extends AppCompatActivity {

    protected TextView titleView;
    protected TextView textView;
    protected Button actionButton;
    protected View closeButton;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_simple);
        titleView = findViewById(R.id.page_title);
        textView = findViewById(R.id.page_text);
        actionButton = findViewById(R.id.page_action);
        actionButton.setOnClickListener(v -> onAction());
        closeButton = findViewById(R.id.page_close);
        closeButton.setOnClickListener(v -> finish());
    }

    protected void onAction() {
        finish();
    }

    /**
     * 标题与内容 (内容为空时不显示)
     */
    protected void show(int title, CharSequence text) {
        titleView.setText(title);
        textView.setText(text);
        // Null and empty text both hide the text view, so show(title, null) gives a page with only
        // a title.
        textView.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }
}
