/*
 * Sends a text message to a chat robot: sendTextMessage builds the JSON payload and postToDingTalk
 * posts it from a pool thread to the URL that buildWebhookUrl returns. The caller returns before
 * the request is made, and network failures are printed, never reported back.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.obraren.tool.network.CommonParams;
import com.obraren.tool.utils.ThreadDispatcher;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class DingTalkNotifier {

    /**
     * Appended as the access_token query value of the robot URL.
     */
    private static final String WEBHOOK_TOKEN = "YOUR_ACCESS_TOKEN";
    /**
     * Used both as the HMAC key and as part of the signed text.
     */
    private static final String SECRET = "你自己的 秘钥 ";
    /**
     * 发送文本类型消息
     *
     * @param content 消息内容  关键字
     * @param atMobiles 需要@对象
     * @param isAtAll   是否@所有人
     * @throws Exception
     */
    public static void sendTextMessage(final String content, String[] atMobiles,
                                       boolean isAtAll) throws Exception {
        // Builds an object with msgtype text, a text object holding the content, and an at object
        // holding the mobile list and the all-members flag.
        JSONObject msg = new JSONObject();
        JSONObject text = new JSONObject();
        JSONObject at = new JSONObject();
        text.put("content", content);
        at.put("atMobiles", atMobiles);
        at.put("isAtAll", isAtAll);
        msg.put("msgtype", "text");
        msg.put("text", text);
        msg.put("at", at);
        postToDingTalk(String.valueOf(msg));
    }
    /**
     * 向钉钉发送API
     * @param message 要发送的JSON消息
     */
    private static void postToDingTalk(final String message) {
        // Runs on a pool thread so the blocking execute below does not hold up the caller.
        ThreadDispatcher.executeOnThreadPool(new Runnable() {
            @Override
            public void run() {
                try {
                    OkHttpClient client = new OkHttpClient();
                    MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                    RequestBody body = RequestBody.create(JSON, message);
                    String requestUrl = buildWebhookUrl();
                    Request request = new Request.Builder()
                            .url(requestUrl)
                            .post(body)
                            .build();
                    // A synchronous call is fine here because this code already runs off the
                    // caller's thread.
                    Response response = client.newCall(request).execute();
                    if (response.code() == 200 && response.body() !=null) {
                        String result = "发送钉钉成功：" + response.body().string();
                    }
                } catch (Exception e) {
                    // handle and output exception
                    e.printStackTrace();
                }
            }
        });
    }

    private static String buildWebhookUrl() throws Exception {
        // The millisecond epoch time joined to the secret with a newline forms the text signed
        // with HMAC-SHA256 below.
        long timestamp = System.currentTimeMillis(); // 时间戳
        String stringToSign = timestamp + "\n" + SECRET;// 秘钥
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(SECRET.getBytes("UTF-8"), "HmacSHA256"));
        byte[] signData = mac.doFinal(stringToSign.getBytes("UTF-8"));
        // The robot endpoint is reached on the server of the app's one server setting.
        String dingUrl = CommonParams.buildUrl("robot/send?access_token=") + WEBHOOK_TOKEN ;
        return dingUrl;
    }
}
