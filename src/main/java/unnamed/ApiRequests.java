package unnamed;

import com.quavafen.stepaward.business.net.bean.abtest.ABTestMyViewPopUpsInfo;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.network.Network;
import com.obraren.tool.network.CommonParams;
import com.obraren.tool.utils.AppKeyUtils;
import com.obraren.step_obraren.StringCipher;

public class ApiRequests {

    public static void requestSettings(IResponse<Boolean> listener){
        Network.get(CommonParams.buildUrl(StringCipher.decrypt("")))
                .execute(listener);
    }

    public static void requestStepRecords(IResponse<Boolean> listener) {
        String apiUrl = CommonParams.getBaseUrl(AppKeyUtils.getAppKey()) +StringCipher.decrypt("");
        Network.get(apiUrl)
                .execute(listener);
    }

    public static void requestTaskList(IResponse<Boolean> listener) {
        String apiUrl = CommonParams.buildUrl(StringCipher.decrypt(""));
        Network.post(apiUrl)
                .execute(listener);
    }

    public static void requestAbTestPopups(IResponse<ABTestMyViewPopUpsInfo> listener) {
        String apiUrl = CommonParams.buildUrl(StringCipher.decrypt(""));
        Network.get(apiUrl)
                .execute(listener);
    }
}
