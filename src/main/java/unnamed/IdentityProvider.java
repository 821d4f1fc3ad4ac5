package unnamed;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.obraren.tool.bucket.ToolInitializer;

/**
 * The id that analytics identify this user by: the configured user id, else the device's Android id.
 */
public class IdentityProvider {

    /**
     * An empty or null user id falls back to the Android id, so the id changes once a user id is
     * configured.
     */
    public static String getDistinctId(Context context) {
        String userId = ToolInitializer.getConfig().getUserId();
        return TextUtils.isEmpty(userId)
                ? Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) : userId;
    }
}
