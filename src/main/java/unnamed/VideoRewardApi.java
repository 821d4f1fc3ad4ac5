/*
 * Posts a video reward request to a CommonParams URL with source, reward and timeType as its three
 * parameters, in that order, and hands the answer to the caller's listener typed as T.
 */
package unnamed;

import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.network.CommonParams;
import com.obraren.tool.network.Network;
import com.obraren.tool.network.response.IResponse;

/**
 * 看视频得奖励的请求: 奖励来源, 奖励金币, 计时类型
 */
public class VideoRewardApi {

    public static <T> void requestReward(int source, int reward, int timeType, IResponse<T> listener) {
        Network.post(CommonParams.buildUrl(StringCipher.decrypt(""))).param(StringCipher.decrypt(""), source).param(StringCipher.decrypt(""), reward)
                .param(StringCipher.decrypt(""), timeType).execute(listener);
    }
}
