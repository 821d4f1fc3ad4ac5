/*
 * Posts to the ciphered endpoint built by CommonParams and passes the typed response to the
 * caller's listener.
 */
package unnamed;

import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.network.CommonParams;
import com.obraren.tool.network.Network;
import com.obraren.tool.network.response.IResponse;

/**
 * 告知服务器新人奖励弹窗已展示
 */
public class GuideShowRequest {

    public static <T> void send(IResponse<T> listener) {
        Network.post(CommonParams.buildUrl(StringCipher.decrypt(""))).execute(listener);
    }
}
