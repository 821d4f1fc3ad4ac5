package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.xm.ark.adcore.core.launch.LaunchParamsHelper;
import com.xm.ark.adcore.web.CommonWebViewActivity;
import com.xm.ark.adcore.web.CommonWebViewStyle1Activity;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.statistics.SceneUrlBuilder;
import com.obraren.step_obraren.StringCipher;

import org.json.JSONObject;

/*** 链接在WebView内跳转 */
public class WebViewUrlHandler extends LaunchHandler {

    @Override
    public boolean handleUrl(Context context, String url) {
        try {
            JSONObject jsonObject = new JSONObject(url);
            String action = jsonObject.optString(
                StringCipher.decrypt(""));
            JSONObject params = jsonObject.optJSONObject(
                StringCipher.decrypt(""));
            if (!TextUtils.isEmpty(action) && action.equals(
                StringCipher.decrypt("")) && params !=
                null) {
                int orientation = params.optInt(
                    StringCipher.decrypt(""));
                Intent intent = new Intent();
                intent.putExtra(
                    StringCipher.decrypt(""),
                    orientation);
                intent.putExtra(
                    StringCipher.decrypt(""),
                    params.optString(
                        StringCipher.decrypt("")));

                String url1 = params.optString(
                    StringCipher.decrypt(""));
                intent.putExtra(
                    StringCipher.decrypt(""), url1);
                intent.putExtra(
                    StringCipher.decrypt(""),
                    params.optBoolean(
                        StringCipher.decrypt(""), true));
                intent.putExtra(
                    StringCipher.decrypt(""),
                    params.optBoolean(
                        StringCipher.decrypt(""), false));
                intent.putExtra(
                    StringCipher.decrypt(""),
                    params.optBoolean(
                        StringCipher.decrypt(""), false));
                intent.putExtra(StringCipher.decrypt(
                    ""),
                    params.optString(StringCipher.decrypt(
                        "")));
                intent.putExtra(StringCipher.decrypt(
                    ""),
                    params.optBoolean(StringCipher.decrypt(
                        ""),
                        false));
                intent.putExtra(
                    StringCipher.decrypt(""),
                    params.optBoolean(
                        StringCipher.decrypt(""),
                        false));
                intent.putExtra(
                    StringCipher.decrypt(""),
                    params.optBoolean(
                        StringCipher.decrypt(""), false));
                intent.putExtra(
                    StringCipher.decrypt(""),
                    params.optBoolean(
                        StringCipher.decrypt(""), true));
                intent.putExtra(
                    StringCipher.decrypt(""),
                    params.optString(
                        StringCipher.decrypt("")));
                intent.putExtra(
                    StringCipher.decrypt(""),
                    params.optBoolean(
                        StringCipher.decrypt(""), false));
                intent.putExtra(
                    StringCipher.decrypt(""),
                    params.optString(
                        StringCipher.decrypt("")));

                intent.putExtra(
                    StringCipher.decrypt(""),
                    params.optString(
                        StringCipher.decrypt("")));
                intent.putExtra(
                    StringCipher.decrypt(""),
                    params.optString(
                        StringCipher.decrypt("")));
                intent.putExtra(
                    StringCipher.decrypt(""),
                    params.optString(
                        StringCipher.decrypt("")));
                intent.putExtra(
                    StringCipher.decrypt(""),
                    params.optString(
                        StringCipher.decrypt("")));
                intent.putExtra(
                    StringCipher.decrypt(""),
                    params.optString(
                        StringCipher.decrypt("")));
                intent.putExtra(
                    StringCipher.decrypt(""), params.optBoolean(
                    StringCipher.decrypt(""), true));
                intent.putExtra(
                    StringCipher.decrypt(""), params.optBoolean(
                    StringCipher.decrypt(""), true));

                String primaryPath = params.optString(
                    StringCipher.decrypt(""));
                String secondaryPath = params.optString(
                    StringCipher.decrypt(""));
                intent.putExtra(
                    StringCipher.decrypt(""),
                    primaryPath);
                intent.putExtra(StringCipher.decrypt(
                    ""), secondaryPath);
                String url2 = SceneUrlBuilder.appendSceneParams(url1, new SceneAdPath(primaryPath,
                    secondaryPath));
                intent.putExtra(
                    StringCipher.decrypt(""), url2);

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(
                    StringCipher.decrypt(""),
                    params.optBoolean(
                        StringCipher.decrypt("")));
                LaunchParamsHelper.copyExtras(intent, params);
                LaunchParamsHelper.attachLaunchInfo(intent,
                    StringCipher.decrypt(""),
                    url1);
                if (orientation != 1) {
                    intent.setClass(context, CommonWebViewActivity.class);
                } else {

                    intent.setClass(context, CommonWebViewStyle1Activity.class);
                    intent.putExtra(
                        StringCipher.decrypt(""), false);
                    intent.putExtra(
                        StringCipher.decrypt(""), false);
                }
                context.startActivity(intent);

                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
