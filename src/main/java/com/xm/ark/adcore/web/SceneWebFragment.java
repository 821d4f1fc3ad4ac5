package com.xm.ark.adcore.web;

import android.text.TextUtils;

import com.xm.ark.R;
import com.xm.ark.base.BaseFragment;
import com.xm.ark.adcore.utils.common.UrlParamUtils;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.statistics.support.AdPathListener;
import com.obraren.step_obraren.StringCipher;

import java.util.HashMap;
import java.util.Map;

public class SceneWebFragment extends BaseFragment implements AdPathListener {

    private String url;

    private SceneSdkWebView webView;

    private SceneAdPath pendingAdPath;
    private SceneAdPath defaultAdPath;

    /**
     * 将场景路径参数拼接到 URL 中
     */
    private String buildUrlWithParams(String url, SceneAdPath adPath) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        if (adPath == null) {
            adPath = new SceneAdPath();
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringCipher.transformString(""), adPath.getActivityEntrance());
        params.put(StringCipher.transformString(""), adPath.getActivitySource());
        return UrlParamUtils.mergeParams(url, params);
    }

    public static SceneWebFragment newInstance() {
        return new SceneWebFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.sceneadsdk_sign_fuli_fragment;
    }

    @Override
    protected void initData() {
        if (webView != null) {
            webView.initWebViewInterface();
            SceneAdPath adPath = pendingAdPath != null ? pendingAdPath : defaultAdPath;
            webView.setAdPath(adPath);
            webView.loadWebUrl(buildUrlWithParams(url, adPath), true);
        }
    }

    @Override
    protected void initView() {
        webView = (SceneSdkWebView) findViewById(R.id.sign_fuli_webview);

    }


    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public boolean onBackPressed() {
        if (webView != null) {
            return webView.onBackPress();
        }
        return super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onAdPathReady(SceneAdPath adPath, boolean customAdPath) {
        String adPathStr = "";
        if (adPath != null) {
            adPathStr = adPath.toString();
        }
        new StringBuilder().append(StringCipher.transformString("")).append(customAdPath).append(StringCipher.transformString("")).append(adPathStr).toString();

        if (!customAdPath) {
            StringCipher.transformString("");
            return;
        }

        if (!mIsInitData) {
            StringCipher.transformString("");
            pendingAdPath = adPath;
        } else {
            StringCipher.transformString("");
            webView.setAdPath(adPath);
            webView.loadWebUrl(buildUrlWithParams(url, adPath), true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mIsInitData && webView != null) {
            if (isVisibleToUser) {
                webView.onResume();
            } else {
                webView.onPause();
            }
        }
    }
}
