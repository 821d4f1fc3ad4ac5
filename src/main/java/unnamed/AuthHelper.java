package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import com.obraren.tool.auth.AuthManager;
import com.obraren.tool.auth.AuthCode;
import com.obraren.step_obraren.StringCipher;

public class AuthHelper {

    static Void handleAuthResult(RequestCallback callback, AuthCode result) {
        StringCipher.decrypt("");
        String message = StringCipher.decrypt("") + result.getCode();
        JSONObject object = new JSONObject();
        try {
            object.put(StringCipher.decrypt(""),
                    result.getCode());
            int code = result.getCode();
            // -1 与 0 以外的结果码均视为失败
            if (code != -1) {
                if (code != 0) {
                    callback.onFailed();
                } else {
                    object.put(StringCipher.decrypt(""),
                            StringCipher.decrypt(""));
                    callback.onSuccess(object);
                }
            } else {
                callback.onCancelled();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return null;
    }

    public void login(RequestCallback<JSONObject> callback) {
        AuthManager.INSTANCE.authenticateDefault(StringCipher.decrypt(""), new AuthResultListener(callback));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

}
