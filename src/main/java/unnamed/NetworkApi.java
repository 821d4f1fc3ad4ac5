package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSONObject;
import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.network.CommonParams;
import com.obraren.tool.network.Network;
import com.obraren.tool.network.response.IResponse;

public class NetworkApi {

    public static void postRequest(String msgId, IResponse<JSONObject> response) {
        Network.post(CommonParams.buildUrl(StringCipher.decrypt("")))
                .addParam(StringCipher.decrypt(""), msgId)
                .execute(response);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void fetchText(IResponse<String> response) {
        Network.post(CommonParams.buildUrl(StringCipher.decrypt("")))
                .execute(response);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public static void fetchCode(IResponse<Integer> response) {
        Network.post(CommonParams.buildUrl(StringCipher.decrypt("")))
                .execute(response);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

}
