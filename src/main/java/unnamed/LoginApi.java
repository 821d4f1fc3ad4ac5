/*
 * Sends the login requests as POSTs through Network. Each method builds its URL from a
 * StringCipher path with CommonParams, adds its parameters, and passes the caller's listener to
 * execute, which receives the response.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.network.CommonParams;
import com.obraren.tool.network.Network;
import com.obraren.tool.network.response.IResponse;

import java.util.Map;

/**
 * 登录的请求: 设备上的账号, 登录, 手机号登录
 */
public class LoginApi {

    public static <T> void checkManyUser(String gdt, IResponse<T> listener) {
        Network.post(CommonParams.buildUrl(StringCipher.decrypt(""))).param(StringCipher.decrypt(""), gdt).execute(listener);
    }

    public static <T> void login(JSONObject params, IResponse<T> listener) {
        HttpRequest request = Network.post(CommonParams.buildUrl(StringCipher.decrypt("")));
        // Every entry of params becomes one request parameter, in the object's iteration order. An
        // empty object sends no parameters from here.
        for (Map.Entry<String, Object> param : params.entrySet()) {
            request.param(param.getKey(), param.getValue());
        }
        request.execute(listener);
    }

    public static <T> void loginByPhone(String phone, String code, IResponse<T> listener) {
        Network.post(CommonParams.buildUrl(StringCipher.decrypt(""))).param(StringCipher.decrypt(""), phone).param(StringCipher.decrypt(""), code).execute(listener);
    }
}
