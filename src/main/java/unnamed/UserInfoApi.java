/*
 * Sends one parameterless POST to a StringCipher path built by CommonParams; the listener receives
 * the UserInfo.
 */
package unnamed;

import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.network.CommonParams;
import com.obraren.tool.network.Network;
import com.obraren.tool.network.response.IResponse;
import com.quavafen.stepaward.business.net.bean.account.UserInfo;

/**
 * 用户信息的请求
 */
public class UserInfoApi {

    public static void requestUserInfo(IResponse<UserInfo> listener) {
        Network.post(CommonParams.buildUrl(StringCipher.decrypt(""))).execute(listener);
    }
}
