/*
 * Gives a web page two JavaScript-callable actions: closing its hosting container and marking a
 * reward as earned.
 */
package com.xm.ark.adcore.ad.loader.tuia;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.Keep;

import com.xm.ark.base.common.BaseWebInterface;
import com.xm.ark.base.common.IBaseWebViewContainer;
import com.obraren.step_obraren.StringCipher;

import unnamed.RewardState;

@Keep
public class TuiAHdWebInterface extends BaseWebInterface {

    public static final String NAME_INTERFACE = StringCipher.decrypt("");

    public TuiAHdWebInterface(Context context, WebView webView, IBaseWebViewContainer container) {
        super(context, webView, container);
    }

    /**
     * The null check lets close be called safely when the page has no container.
     */
    @JavascriptInterface
    public void close() {
        IBaseWebViewContainer container = getContainer();
        if (container != null) {
            container.close();
        }
        StringCipher.decrypt("");
    }

    /**
     * This sets the process-wide RewardState.rewarded flag whatever msg contains, and ignores
     * calls made after the reward was already given.
     */
    @JavascriptInterface
    public void reward(String msg) {
        RewardState.rewarded = true;

        String logMsg = StringCipher.decrypt("") + msg;
    }


}
