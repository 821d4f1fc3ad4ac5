package unnamed;

import android.graphics.drawable.GradientDrawable;

public class GradientDrawableFactory {

    public static GradientDrawable createRoundedDrawable(int cornerRadius, int color, boolean fillMode, int strokeWidth) {
        float[] corners = new float[]{(float)cornerRadius, (float)cornerRadius, (float)cornerRadius, (float)cornerRadius, (float)cornerRadius, (float)cornerRadius, (float)cornerRadius, (float)cornerRadius};
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadii(corners);
        gradientDrawable.setColor(fillMode ? color : 0);
        gradientDrawable.setStroke(fillMode ? 0 : strokeWidth, color);
        return gradientDrawable;
    }
}
