package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 刷新状态监听器
 *
 */
public interface RefreshStateListener {

    /**
     * 刷新状态改变事件
     *
     * @param layout      刷新布局
     * @param oldState    改变前的状态
     * @param newState    改变后的状态
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onRefreshStateChanged(@NonNull LayoutConfig layout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
