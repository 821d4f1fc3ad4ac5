/*
 * Posts a logout request to the URL that CommonParams builds from the ciphered path, and hands the
 * response to the caller's listener.
 */
package unnamed;

import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.network.CommonParams;
import com.obraren.tool.network.Network;
import com.obraren.tool.network.response.IResponse;

/**
 * 账号的请求: 退出登录
 */
public class AccountRequests {

    public static void logout(IResponse<Object> listener) {
        Network.post(CommonParams.buildUrl(StringCipher.decrypt(""))).execute(listener);
    }
}
