package com.xm.ark.statistics;

import android.net.Uri;
import android.text.TextUtils;

import com.xm.ark.base.common.ad.SceneAdPath;
import com.obraren.step_obraren.StringCipher;

public class SceneUrlBuilder {

    /**
     *  添加场景固定入口，入口来源的参数
     */
    public static String appendSceneParams(String url, SceneAdPath adPath) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon();
        builder.appendQueryParameter(StringCipher.decode(""), adPath.getActivityEntrance());
        builder.appendQueryParameter(StringCipher.decode(""), adPath.getActivitySource());
        return builder.toString();
    }
}
