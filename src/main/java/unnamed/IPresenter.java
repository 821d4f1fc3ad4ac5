package unnamed;

/**
 * 页面的 presenter: 随页面的 onResume/onPause/onDestroy 调用
 */
public interface IPresenter {

    /**
     * Empty defaults let presenters implement only the hooks they need.
     */
    default void resume() {
    }

    default void pause() {
    }

    default void destroy() {
    }
}
