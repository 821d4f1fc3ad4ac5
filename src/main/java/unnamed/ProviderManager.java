/*
 * Holds a lazily created singleton that looks up ARouter providers by path and caches each one in
 * a HashMap keyed by that path. Every typed getter passes a path from StringCipher.transformString
 * to getProvider and relies on the unchecked generic cast to return the expected interface.
 * getLaunchProvider and getFragmentProvider return a new do-nothing implementation when the lookup
 * yields null. The other getters return whatever getProvider gives back, null included.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.stepaward.base.fragment.BaseFragment;
import com.obraren.step_obraren.StringCipher;

import java.util.HashMap;

/**
 * ARouter - Provider service管理器
 *
 */
public class ProviderManager {

    /**
     * volatile makes the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    private volatile static ProviderManager sInstance;
    /**
     * Stores a result whenever navigation returns without throwing, even a null one, so a null
     * lookup is never retried.
     */
    private HashMap<String, IProvider> providers = new HashMap<>();

    public static ProviderManager getInstance() {
        if (sInstance == null) {
            synchronized (ProviderManager.class) {
                if (sInstance == null) {
                    sInstance = new ProviderManager();
                }
            }
        }
        return sInstance;
    }

    @NonNull
    public AccountProvider getAccountProvider() {
        return getProvider(StringCipher.transformString(""));
    }

    /**
     * Returns null for a null or empty name. Otherwise it returns the cached entry if one exists,
     * or resolves the path through ARouter and caches the result. An exception is printed, nothing
     * is cached, and null is returned, so the next call tries again. A wrong cast shows up as a
     * ClassCastException only where the caller assigns the result.
     */
    public <T extends IProvider> T getProvider(String iProviderName) {
        T result = null;

        if (TextUtils.isEmpty(iProviderName)) {
            return null;
        }

        if (providers.containsKey(iProviderName)) {
            return (T) providers.get(iProviderName);
        }

        try {
            result = (T) ARouter.getInstance().build(iProviderName).navigation();
            providers.put(iProviderName, result);
        } catch (Exception e) {
            e.printStackTrace();
            // 取不到实例，需要容错
        }
        return result;
    }

    @NonNull
    public LaunchProvider getLaunchProvider() {
        // The fallback instance is created anew on each call and never cached, and its init and
        // launch do nothing.
        if (getProvider(StringCipher.transformString("")) == null) {
            return new LaunchProvider() {
                @Override public void init(Context context) {
                }
    
                @Override public void launch(Context context) {
                }
            };
        }
        // This second lookup is answered from the cache filled by the check above.
        return getProvider(StringCipher.transformString(""));
    }

    @NonNull
    public WalletProvider getWalletProvider() {
        return getProvider(StringCipher.transformString(""));
    }

    @NonNull
    public MineProvider getMineProvider() {
        return getProvider(StringCipher.transformString(""));
    }

    @NonNull
    public StepProvider getStepProvider() {
        return getProvider(StringCipher.transformString(""));
    }

    public NewsProvider getNewsProvider() {
        return getProvider(StringCipher.transformString(""));
    }

    @NonNull
    public FragmentProvider getFragmentProvider() {
        // The fallback's getFragment returns null, so callers must still check the fragment before
        // using it.
        if (getProvider(StringCipher.transformString("")) == null) {
            return new FragmentProvider() {
                @Override public void init(Context context) {
                }
    
                @Override public void open(Context context) {
                }
    
                @Override public BaseFragment getFragment() {
                    return null;
                }
            };
        }
        return getProvider(StringCipher.transformString(""));
    }

    @NonNull
    public GameProvider getGameProvider() {
        return getProvider(StringCipher.transformString(""));
    }

    @NonNull
    public InviteProvider getInviteProvider() {
        return getProvider(StringCipher.transformString(""));
    }

    public HomeProvider getHomeProvider() {
        return getProvider(StringCipher.transformString(""));
    }

    @NonNull
    public LoginProvider getLoginProvider() {
        return getProvider(StringCipher.transformString(""));
    }

}
