/*
 * Shows a dialog inflated from the success layout with a drawable set as its window background; it
 * closes on back, on a touch outside, or when its text button is tapped, and each tap is reported
 * to Sensors Data.
 */
package com.lorvaria.drinkcounter.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorvaria.drinkcounter.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SuccessDialog extends Dialog {

    /**
     * Kept because onCreate, which runs after the constructor, needs it to get the layout
     * inflater.
     */
    private Context context;

    public SuccessDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Set in the constructor, so the background is in place before the dialog is first shown.
        getWindow().setBackgroundDrawableResource(R.drawable.bg_fff_cnr12_rec);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_success, null, false);
        setContentView(view);

        TextView tv_dialog_know = findViewById(R.id.tv_dialog_know);
        tv_dialog_know.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                // Tracking runs after dismiss, so the click is still reported while the dialog is
                // closing.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                for (int i = 0; i < 10; i++) {}
            }
        });
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
