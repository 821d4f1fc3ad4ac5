package unnamed;

import android.content.Context;

import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.network.CommonParams;
import com.obraren.tool.network.Network;
import com.obraren.tool.network.response.IResponse;

/**
 * The push requests to the app's server: whether the app is through review for a push channel (the answer is
 * JSON with a boolean "status"), and the upload of a channel's push id.
 */
public class ReviewRequester {

    private static volatile ReviewRequester instance;

    private ReviewRequester() {
    }

    /**
     * Lazy double-checked singleton. Volatile keeps other threads from seeing a half-built object.
     * The context is not used.
     */
    public static ReviewRequester getInstance(Context context) {
        if (instance == null) {
            synchronized (ReviewRequester.class) {
                if (instance == null) {
                    instance = new ReviewRequester();
                }
            }
        }
        return instance;
    }

    public void requestReviewStatus(int pushType, IResponse<String> listener) {
        // The pushType names the channel asked about. The listener gets the raw JSON text to read
        // status from.
        Network.post(CommonParams.buildUrl(StringCipher.decrypt("")))
                .param(StringCipher.decrypt(""), pushType)
                .execute(listener);
    }

    public void updatePushId(int pushType, String pushId, IResponse<Object> listener) {
        // Sends the channel and its push id together in one request.
        Network.post(CommonParams.buildUrl(StringCipher.decrypt("")))
                .param(StringCipher.decrypt(""), pushType)
                .param(StringCipher.decrypt(""), pushId)
                .execute(listener);
    }
}
