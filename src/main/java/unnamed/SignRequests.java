/*
 * Each method posts to one path built by CommonParams and passes the caller's listener, typed to
 * the response it expects, straight to execute.
 */
package unnamed;

import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.network.CommonParams;
import com.obraren.tool.network.Network;
import com.obraren.tool.network.response.IResponse;
import com.quavafen.stepaward.business.net.bean.sign.SignDialogRewardResData;
import com.quavafen.stepaward.business.net.bean.sign.SignResponseData;

/**
 * 签到的请求: 签到提醒开关, 签到信息, 领取签到奖励, 刷新签到状态
 */
public class SignRequests {

    /**
     * The only call here that sends a parameter: the switch goes as a boolean.
     */
    public static void setNotificationEnabled(boolean enabled, IResponse<String> listener) {
        Network.post(CommonParams.buildUrl(StringCipher.decrypt(""))).param(StringCipher.decrypt(""), enabled).execute(listener);
    }

    /**
     * This call and the next two send no parameters. They differ only in path and in the
     * listener's response type.
     */
    public static void requestSignInfo(IResponse<SignResponseData> listener) {
        Network.post(CommonParams.buildUrl(StringCipher.decrypt(""))).execute(listener);
    }

    public static void claimSignReward(IResponse<SignDialogRewardResData> listener) {
        Network.post(CommonParams.buildUrl(StringCipher.decrypt(""))).execute(listener);
    }

    public static void loadSignState(IResponse<Object> listener) {
        Network.post(CommonParams.buildUrl(StringCipher.decrypt(""))).execute(listener);
    }
}
