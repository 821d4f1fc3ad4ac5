package unnamed;

import com.obraren.tool.auth.AuthCode;

import org.json.JSONObject;

import kotlin.jvm.functions.Function1;

/**
 * Hands the sign-in result to AuthHelper, which maps it onto the request callback.
 */
public class AuthResultListener implements Function1<AuthCode, Void> {
    private final RequestCallback<JSONObject> callback;

    public AuthResultListener(RequestCallback<JSONObject> callback) {
        this.callback = callback;
    }

    @Override
    public Void invoke(AuthCode code) {
        // Function1 needs a return value; it is AuthHelper's, typed Void.
        return AuthHelper.handleAuthResult(callback, code);
    }
}
