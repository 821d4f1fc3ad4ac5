package com.xm.ark.support.functions.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.statistics.StatisticsReporter;
import com.xm.ark.support.R;
import com.obraren.step_obraren.StringCipher;

public class WidgetGuideDialog extends BaseDialog {
    public static void show(FragmentManager fm, Builder build, WidgetApi.CheckCallback checkCallback) {
        WidgetGuideDialog dialog = new WidgetGuideDialog();
        dialog.dialogBean = build == null ? new DialogBean() : build.build();
        dialog.dismissListener = checkCallback;
        Bundle args = new Bundle();
        args.putInt("imgRes", dialog.dialogBean.getImgRes());
        args.putString("title", dialog.dialogBean.getTitle());
        args.putString("desc", dialog.dialogBean.getDesc());
        args.putString("btnText", dialog.dialogBean.getBtnText());
        args.putString("checkBoxText", dialog.dialogBean.getCheckBoxText());
        dialog.setArguments(args);
        dialog.show(fm, WidgetGuideDialog.class.getSimpleName());
    }

    private CheckBox noMoreCheckBox;
    private DialogInterface.OnDismissListener dismissListener;
    private DialogBean dialogBean;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setCornerBkgEnable();
        return inflater.inflate(R.layout.dialog_widget_guide, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Logger.d(NewAppWidget.TAG, StringCipher.decrypt(""));
        if (noMoreCheckBox.isChecked()) {
            Logger.d(NewAppWidget.TAG, StringCipher.decrypt(""));
            WidgetSpUtil.getInstance(getContext()).saveNoMoreShow();
        }
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.content_view).setClickable(true);
        if (dialogBean == null) {
            dialogBean = new DialogBean();
            Bundle args = getArguments();
            if (args != null) {
                dialogBean.imgRes = args.getInt("imgRes");
                dialogBean.title = args.getString("title");
                dialogBean.desc = args.getString("desc");
                dialogBean.btnText = args.getString("btnText");
                dialogBean.checkBoxText = args.getString("checkBoxText");
            }
        }
        //初始化图片
        int imgRes = dialogBean.getImgRes();
        if (imgRes > 0) {
            ((ImageView) view.findViewById(R.id.iv_img)).setImageResource(imgRes);
        }

        //初始化checkbox
        noMoreCheckBox = view.findViewById(R.id.checkbox);
        TextView btnAdd = view.findViewById(R.id.tv_btn);
        //展示数据
        setTextIfNotEmpty(dialogBean.getTitle(), (TextView) view.findViewById(R.id.tv_title));
        setTextIfNotEmpty(dialogBean.getDesc(), (TextView) view.findViewById(R.id.tv_desc));
        setTextIfNotEmpty(dialogBean.getBtnText(), btnAdd);
        setTextIfNotEmpty(dialogBean.getCheckBoxText(), noMoreCheckBox);

        //初始化按钮
        btnAdd.setOnClickListener(WidgetGuideDialog.this::onAddWidgetClick);

        view.findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);
    }

    private void setTextIfNotEmpty(String text, TextView tv) {
        if (!TextUtils.isEmpty(text)) {
            tv.setText(text);
        }
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onAddWidgetClick(View view) {
        StatisticsReporter.getInstance(getContext())
                .trackKeyValueEvent(StringCipher.decrypt(""), StringCipher.decrypt(""));
        AppWidgetUtils.addAppWidgetShortCuts(view.getContext());
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    public static class DialogBean {
        private int imgRes = 0;
        private String title = null;
        private String desc = null;
        private String btnText = null;
        private String checkBoxText = null;

        private DialogBean(Builder builder) {
            this.imgRes = builder.imgRes;
            this.title = builder.title;
            this.desc = builder.desc;
            this.btnText = builder.btnText;
            this.checkBoxText = builder.checkBoxText;
        }


        private DialogBean() {
        }

        public String getBtnText() {
            return btnText;
        }

        public String getCheckBoxText() {
            return checkBoxText;
        }

        public String getDesc() {
            return desc;
        }

        public int getImgRes() {
            return imgRes;
        }

        public String getTitle() {
            return title;
        }
    }

    public static final class Builder {
        private int imgRes;
        private String title;
        private String desc;
        private String btnText;
        private String checkBoxText;


        public DialogBean build() {
            return new DialogBean(this);
        }

        public Builder setBtnText(String val) {
            btnText = val;
            return this;
        }

        public Builder setCheckBoxText(String val) {
            checkBoxText = val;
            return this;
        }

        public Builder setDesc(String val) {
            desc = val;
            return this;
        }

        public Builder setImgRes(int val) {
            imgRes = val;
            return this;
        }

        public Builder setTitle(String val) {
            title = val;
            return this;
        }
    }
}
