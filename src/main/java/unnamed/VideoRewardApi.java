package unnamed;

import com.obraren.tool.network.CommonParams;
import com.obraren.tool.network.Network;
import com.obraren.tool.network.response.IResponse;

/**
 * 看视频得奖励的请求: 奖励来源, 奖励金币, 计时类型
 */
public class VideoRewardApi {

    public static <T> void requestReward(int source, int reward, int timeType, IResponse<T> listener) {
        Network.fetch(CommonParams.buildUrl("video/reward")).param("source", source).param("reward", reward)
                .param("timeType", timeType).execute(listener);
    }
}
