/*
 * Base for the SDK's server clients: it keeps the application context and builds each address as
 * host plus the subclass's getFunName plus a path, then hands out builders for JSON requests.
 */
package com.xm.ark.base.net;

import android.content.Context;

public abstract class BaseNetController {

    protected final Context mContext;

    public BaseNetController(Context context) {
        // The application context outlives any activity passed in; a null context stays null.
        mContext = context != null ? context.getApplicationContext() : null;
    }

    protected abstract String getFunName();

    protected String getHost() {
        return NetSeverUtils.getHost2();
    }

    protected String getNewUrl(String path) {
        return NetSeverUtils.getUrl(getHost(), getFunName(), path);
    }

    protected String getUrl(String path) {
        return NetSeverUtils.getUrl(getHost(), getFunName(), path);
    }

    /**
     * The path followed by its query (the sign-in ad's position)
     */
    protected String getUrl(String path, String query) {
        // Appends the query text as it is, adding no separator, so the caller supplies any "?" or
        // "&".
        return getUrl(path) + query;
    }

    protected String getHostCommerceNew(String path) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), getFunName(), path);
    }

    protected String getHostXmsensors(String path) {
        return getUrl(path);
    }

    protected SecurityNetRequest.Builder requestBuilder() {
        return SecurityNetRequest.requestBuilder(mContext);
    }
}
