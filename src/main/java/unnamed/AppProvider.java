package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorvaria.drinkcounter.bean.BasicInfo;

/**
 * The drink counter's store of the user's basic info, kept in the "basic_info" preferences.
 */
public class AppProvider {

    private static volatile AppProvider instance;

    private final SharedPreferences preferences;

    private AppProvider(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("basic_info", Context.MODE_PRIVATE);
    }

    public static AppProvider getInstance(Context context) {
        if (instance == null) {
            synchronized (AppProvider.class) {
                if (instance == null) {
                    instance = new AppProvider(context);
                }
            }
        }
        return instance;
    }

    public void saveBasicInfo(BasicInfo info) {
        preferences.edit()
                .putInt("gender", info.getGender())
                .putInt("weight", info.getWeight())
                .putInt("sports_level", info.getSportsLevel())
                .apply();
    }
}
