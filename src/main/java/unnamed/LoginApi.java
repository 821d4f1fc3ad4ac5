package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.obraren.tool.network.CommonParams;
import com.obraren.tool.network.Network;
import com.obraren.tool.network.response.IResponse;

import java.util.Map;

/**
 * 登录的请求: 设备上的账号, 登录, 手机号登录
 */
public class LoginApi {

    public static <T> void checkManyUser(String gdt, IResponse<T> listener) {
        Network.fetch(CommonParams.buildUrl("account/check-many-user")).param("gdt", gdt).execute(listener);
    }

    public static <T> void login(JSONObject params, IResponse<T> listener) {
        HttpRequest request = Network.fetch(CommonParams.buildUrl("account/login"));
        for (Map.Entry<String, Object> param : params.entrySet()) {
            request.param(param.getKey(), param.getValue());
        }
        request.execute(listener);
    }

    public static <T> void loginByPhone(String phone, String code, IResponse<T> listener) {
        Network.fetch(CommonParams.buildUrl("account/phone-login")).param("phone", phone).param("code", code).execute(listener);
    }
}
