/*
 * Keeps the page's context and view callback, and makes subclasses implement resume, pause and
 * destroy instead of inheriting the interface's empty defaults.
 */
package unnamed;

import android.content.Context;

/**
 * 持有页面 Context 与页面回调接口的 presenter
 */
public abstract class BasePresenter<V> implements IPresenter {

    protected Context mContext;
    protected V mView;
    protected boolean isDestory;

    public BasePresenter(Context context, V view) {
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public abstract void resume();

    @Override
    public abstract void pause();

    @Override
    public abstract void destroy();
}
