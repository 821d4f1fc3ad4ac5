/*
 * Lazily creates one provider that keeps the application context and the basic_info preferences.
 * getNotificationIcon reads the app's own icon, and saveBasicInfo writes gender, weight and sports
 * level to those preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.lorvaria.drinkcounter.bean.BasicInfo;

/**
 * The app's provider: the notification icon, and the drink counter's store of the user's basic info, kept in
 * the "basic_info" preferences.
 */
public class AppProvider implements IProvider {

    private static volatile AppProvider instance;

    private Context context;
    private SharedPreferences preferences;

    public static AppProvider getInstance(Context context) {
        if (instance == null) {
            synchronized (AppProvider.class) {
                if (instance == null) {
                    // The provider is initialised before it is published to the field, so another
                    // thread never sees it with a null context or null preferences.
                    AppProvider provider = new AppProvider();
                    provider.init(context);
                    instance = provider;
                }
            }
        }
        return instance;
    }

    /**
     * The router also calls this. Calling it again rebinds the provider to the preferences of the
     * new context.
     */
    @Override
    public void init(Context context) {
        this.context = context.getApplicationContext();
        preferences = this.context.getSharedPreferences("basic_info", Context.MODE_PRIVATE);
    }

    public int getNotificationIcon() {
        return context.getApplicationInfo().icon;
    }

    public void saveBasicInfo(BasicInfo info) {
        // apply writes to disk asynchronously, but the in-memory values change at once, so reads
        // made right afterwards see them.
        preferences.edit()
                .putInt("gender", info.getGender())
                .putInt("weight", info.getWeight())
                .putInt("sports_level", info.getSportsLevel())
                .apply();
    }
}
