/*
 * Draws a scale of whole-kilogram ticks that slides under a fixed centre line and turns horizontal
 * drags into a weight. A touch-down stores the finger position and the current value. Each move
 * recomputes the value from the total distance dragged since that touch-down, rounds it to one
 * decimal and clamps it to the range.
 */
package com.lorvaria.drinkcounter.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;

/**
 * A horizontal ruler of kilograms, 30 to 150 in steps of 0.1. Dragging it moves the value under
 * the centre line and reports it as it changes; lifting the finger confirms it.
 */
public class RulerView extends View {

    public interface ChooseResultListener {
        void onResultConfirmed(String result);

        void onResultChanged(String result);
    }

    private static final float MIN = 30f;
    private static final float MAX = 150f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float pxPerKg;
    private float value = 60f;
    private float downX;
    private float downValue;
    private ChooseResultListener listener;

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Twelve density-independent pixels per kilogram; on a density-2 screen that is 24 px per
        // kg.
        pxPerKg = 12 * density;
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(density);
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnChooseResulterListener(ChooseResultListener listener) {
        this.listener = listener;
    }

    private String result() {
        // Locale.US keeps a dot as the decimal separator on every device, giving 60.5 rather than
        // 60,5.
        return String.format(Locale.US, "%.1f", value);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downValue = value;
                // Returning true claims the gesture, so the move and up events that follow reach
                // this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging left raises the value. With 24 px per kg and downValue 60, a finger 13
                // px left of its start gives 60 + 13/24 = 60.54, which rounds to 60.5.
                float moved = Math.round((downValue - (event.getX() - downX) / pxPerKg) * 10) / 10f;
                moved = Math.max(MIN, Math.min(MAX, moved));
                // After rounding, values change only in 0.1 steps, so moves within the same step
                // cause no redraw or callback.
                if (moved != value) {
                    value = moved;
                    invalidate();
                    if (listener != null) {
                        listener.onResultChanged(result());
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    listener.onResultConfirmed(result());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centre = getWidth() / 2f;
        int height = getHeight();
        for (int kg = (int) MIN; kg <= MAX; kg++) {
            float x = centre + (kg - value) * pxPerKg;
            // Ticks that would land off screen are skipped, but the scale still spans every whole
            // kilogram from 30 to 150.
            if (x < 0 || x > getWidth()) {
                continue;
            }
            canvas.drawLine(x, 0, x, kg % 5 == 0 ? height / 2f : height / 4f, paint);
            if (kg % 10 == 0) {
                canvas.drawText(String.valueOf(kg), x, height - paint.getTextSize() / 2, paint);
            }
        }
        canvas.drawLine(centre, 0, centre, height * 0.6f, paint);
    }
}
