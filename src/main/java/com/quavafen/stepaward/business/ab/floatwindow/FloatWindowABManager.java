package com.quavafen.stepaward.business.ab.floatwindow;

import android.content.Context;
import android.os.Build;

import com.quavafen.stepaward.business.utils.SharedPrefWrapper;
import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.network.response.IResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 浮窗 AB 测试 管理类
 */
public class FloatWindowABManager {
    public static final String FLOAT_WINDOW_CONFIG_KEY = StringCipher.decrypt("");

    private List<Callback2> callbacks = new ArrayList<>();
    private boolean loading = true;
    private FloatWindowABBean currentBean;
    private FloatWindowStore store;
    private static volatile FloatWindowABManager instance;

    private FloatWindowABManager() {
    }

    /**
     * 请求结束,通知
     */
    private void notifyCallbacks() {
        loading = false;
        if (callbacks.size() > 0) {
            for (final Callback2 callback : callbacks) {
                callback.onResult(currentBean);
            }
            callbacks.clear();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 从本地缓存加载数据
     */
    private void loadFromCache() {
        StringCipher.decrypt("");
        currentBean = store.loadCachedBean();
        notifyCallbacks();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 保存数据
     */
    private void saveBean(FloatWindowABBean bean) {
        String message = StringCipher.decrypt("") + bean.toJsonString();
        store.saveCachedBean(bean);
        store.markShownToday();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 今天尚未记录过时需要请求服务器
     */
    private boolean needsRequest() {
        final boolean needsRequest = !store.isShownToday();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return needsRequest;
    }

    /**
     * 请求服务器
     */
    private void requestFromServer(Context context) {
        StringCipher.decrypt("");
        FloatWindowABRequester.requestConfig(new IResponse<FloatWindowABBean>() {
            @Override
            public void onSuccess(FloatWindowABBean data) {
                currentBean = data;
                saveBean(data);
                notifyCallbacks();
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                StringCipher.decrypt("");

                String value = StringCipher.decrypt("") + errCode + StringCipher.decrypt("") + errMsg;
                loadFromCache();
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        });

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void addCallback(Callback2 callback) {
        if (loading) {
            StringCipher.decrypt("");
            callbacks.add(callback);
        } else {
            String message = StringCipher.decrypt("") + currentBean;
            callback.onResult(currentBean);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public boolean isFirstGroup(FloatWindowABBean bean) {
        if (bean == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return false;
        }
        boolean firstGroup = StringCipher.decrypt("").equalsIgnoreCase(bean.getGroup());
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return firstGroup;
    }

    public boolean isSecondGroup(FloatWindowABBean bean) {
        if (bean == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return true;
        }
        boolean secondGroup = StringCipher.decrypt("").equalsIgnoreCase(bean.getGroup());
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return secondGroup;
    }

    public static FloatWindowABManager getInstance() {
        /**
         * 单例初始化
         */
        if (instance == null) {
            synchronized (FloatWindowABManager.class) {
                if (instance == null) {
                    instance = new FloatWindowABManager();
                }
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return instance;
    }

    /**
     * ab 数据加载完成回调
     */
    public interface Callback2 {
        void onResult(FloatWindowABBean bean);
    }

    public void init(Context context) {
        store = new FloatWindowStore(context.getApplicationContext());
        if (needsRequest()) {
            requestFromServer(context);
        } else {
            loadFromCache();
        }
    }

    private static final class FloatWindowStore {
        private static final String LAST_SHOWN_DAY_KEY = StringCipher.decrypt("");
        private static final String BEAN_JSON_KEY = StringCipher.decrypt("");
        private static final String CACHE_FLAG_KEY = StringCipher.decrypt("");
        private SharedPrefWrapper preferences;

        private boolean isShownToday() {
            final boolean shownToday = Calendar.getInstance().get(Calendar.DAY_OF_YEAR) == preferences.getInt(LAST_SHOWN_DAY_KEY, -1);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return shownToday;
        }

        private FloatWindowABBean loadCachedBean() {
            FloatWindowABBean fwBean = FloatWindowABBean.parse(preferences.getString(BEAN_JSON_KEY, ""));
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return fwBean;
        }

        private void saveCachedBean(FloatWindowABBean bean) {
            preferences.putString(BEAN_JSON_KEY, bean.toJsonString());
            preferences.apply();
            int i = 0;
            int length = 10;
            for (; i < length; i++) {
            }
        }

        private void markShownToday() {
            final int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
            preferences.putInt(LAST_SHOWN_DAY_KEY, day);
            preferences.apply();
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        private FloatWindowStore(Context context) {
            preferences = SharedPrefWrapper.open(context, StringCipher.decrypt(""), Context.MODE_PRIVATE);
        }
    }
}
