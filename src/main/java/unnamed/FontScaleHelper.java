package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

import java.math.BigDecimal;

/**
 * 为指定 resources 设置字体尺寸，分3档，系统设置超过 1.29 的统一用1.30放大
 */
public class FontScaleHelper {

    private float targetScale = -1f;
    private float currentFontScale = -1f;
    private double scaleRounded;

    private void updateFontScale(Resources resources) {
        if (currentFontScale == -1) {
            currentFontScale = resources.getConfiguration().fontScale;
            if (targetScale == -1) {
                if (currentFontScale <= 1.04) {
                    targetScale = 1f;
                } else if (currentFontScale <= 1.29) {
                    targetScale = 1.15f;
                } else {
                    targetScale = 1.3f;
                }
                scaleRounded = new BigDecimal(targetScale).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            }
        }
    }

    private static class InstanceHolder {
        private static final FontScaleHelper INSTANCE = new FontScaleHelper();
    }

    public static FontScaleHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }


    public Resources resetFontScale(Resources resources) {
        return setFontScale(resources, 1f);
    }

    public Resources applyFontScale(Resources resources) {
        updateFontScale(resources);
        return setFontScale(resources, targetScale);
    }

    public Resources setFontScale(Resources resources, float scale) {
        updateFontScale(resources);
        if (resources.getConfiguration().fontScale != scale) {
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = scale;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }


    private FontScaleHelper() {
    }


}
