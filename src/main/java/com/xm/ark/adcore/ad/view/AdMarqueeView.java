/*
 * Draws a stroked rectangle just inside the view's edges with a diagonal linear gradient, and
 * slides that gradient sideways while the view is attached. Attaching starts a repeating
 * two-second animator whose value, from 0 to 1, becomes the offset. Each update redraws, and
 * onDraw turns the offset into a shift of the shader. The style picks which of the two colour
 * arrays feeds the gradient, and each setter replaces its value and redraws.
 */
package com.xm.ark.adcore.ad.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * The running light around an ad: a border whose colours move round. Style 2 draws the border in plain colours,
 * style 3 in the gradient colours.
 */
public class AdMarqueeView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private int style = 3;
    /**
     * Plain colours, used only when the style is 2. LinearGradient needs at least two colours, so
     * any array set here must hold two or more.
     */
    private int[] colors = {0xFFFFCC00, 0xFFFFCC00};
    private int[] gradientColors = {0xFF3ADCFF, 0xFFF74DFF, 0xFF49FF41};
    /**
     * Animator progress from 0 to 1, read by onDraw.
     */
    private float offset;
    private ValueAnimator animator;

    public AdMarqueeView(Context context) {
        this(context, null);
    }

    public AdMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // A stroke of 4 dp, so at density 2.0 it is 8 px wide.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setAdMarqueeViewStyle(int style) {
        this.style = style;
        invalidate();
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        invalidate();
    }

    /** The border's gradient and the colours it runs to. */
    public void setGradientColors(int[] from, int[] to) {
        // Joins the two arrays with from first: {A, B} and {C} give {A, B, C}, spread evenly over
        // the gradient. A null array throws here.
        int[] all = new int[from.length + to.length];
        System.arraycopy(from, 0, all, 0, from.length);
        System.arraycopy(to, 0, all, from.length, to.length);
        this.gradientColors = all;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A fresh animator is made on each attach, so a view that is attached again restarts from
        // offset 0.
        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            offset = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        // Not laid out yet, so there is nothing to draw.
        if (width == 0) {
            return;
        }
        LinearGradient shader = new LinearGradient(0, 0, width, getHeight(), style == 2 ? colors : gradientColors,
                null, Shader.TileMode.MIRROR);
        // The shift runs from 0 to twice the width in each cycle. A 300 px wide view at offset
        // 0.25 shifts the gradient by 150 px, and MIRROR tiling keeps colour beyond the gradient's
        // ends.
        matrix.setTranslate(offset * width * 2, 0);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        // A stroke is centred on the rectangle's edges, so insetting by half its width keeps all
        // of it inside the view: an 8 px stroke gives a 4 px inset.
        float inset = paint.getStrokeWidth() / 2;
        canvas.drawRect(inset, inset, width - inset, getHeight() - inset, paint);
    }
}
