package unnamed;

import com.obraren.tool.auth.AuthCode;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the sign-in service that AuthManager calls, which is not rebuilt here: it grants no
 * authorisation and answers every request with a failure code.
 */
public class AuthService {

    public static final int CODE_FAILED = 1;

    public static void requestAuth(String token, Function1<? super AuthCode, Void> callback) {
        callback.invoke(new AuthCode(CODE_FAILED));
    }
}
