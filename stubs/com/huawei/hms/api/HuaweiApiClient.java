// Stand-in for Huawei's HMS push SDK, which no registry serves: a client that connects at once.
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiClient {

    public interface ConnectionCallbacks {

        void onConnected();

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {

        void onConnectionFailed(ConnectionResult result);
    }

    public static class Builder {

        public Builder(Context context) {
        }

        public Builder addApi(Object api) {
            return this;
        }

        public HuaweiApiClient build() {
            return new HuaweiApiClient();
        }
    }

    private boolean connected;
    private ConnectionCallbacks connectionCallbacks;

    public boolean isConnected() {
        return connected;
    }

    public void connect() {
        connected = true;
        if (connectionCallbacks != null) {
            connectionCallbacks.onConnected();
        }
    }

    public void setConnectionCallbacks(ConnectionCallbacks callbacks) {
        connectionCallbacks = callbacks;
    }

    /**
     * The listener is dropped, so no connection failure is ever reported, unlike HMS, which calls
     * it when connecting fails.
     */
    public void setConnectionFailedListener(OnConnectionFailedListener listener) {
    }
}
