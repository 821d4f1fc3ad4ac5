/*
 * Keeps the login state across runs: saveLogin passes a non-null token to AppPrefs' cached token
 * and stores phone and openId through SpUtils, while clear blanks only phone and openId and leaves
 * the token as it is.
 */
package unnamed;

import com.obraren.tool.utils.SpUtils;

/**
 * 登录状态: token (请求的公共参数读取的那个), 登录时的手机号与 openId
 */
public class UserSession {

    private static final String PHONE_KEY = "login_phone";
    private static final String OPEN_ID_KEY = "login_open_id";

    public static void saveLogin(String token, String phone, String openId) {
        // A null token leaves the cached token unchanged, but phone and openId are still written.
        if (token != null) {
            saveToken(token);
        }
        SpUtils.putString(PHONE_KEY, phone);
        SpUtils.putString(OPEN_ID_KEY, openId);
    }

    public static void saveToken(String token) {
        AppPrefs.setCachedToken(token);
    }

    public static void clear() {
        SpUtils.putString(PHONE_KEY, "");
        SpUtils.putString(OPEN_ID_KEY, "");
    }
}
