package unnamed;

import android.view.ViewGroup;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

/**
 * 布局配置项
 */
public interface LayoutConfig {

    /**
     * 最底层layout
     */
    @NonNull
    ViewGroup getLayout();

    /**
     * 设置页面尺寸（相对于屏幕宽高的比例）
     *
     * @param scale 比例
     */
    LayoutConfig setScale(@FloatRange(from = 1.0D, to = 10.0D) float scale);

    /**
     * 设置出现动画
     *
     * @param animated 是否启用动画
     */
    LayoutConfig setAnimated(boolean animated);

    /**
     * 是否启用
     *
     * @param enable 是否启用
     */
    LayoutConfig setEnabled(boolean enable);
}
