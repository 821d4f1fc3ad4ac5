package com.xm.ark.base.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

/** The SDK's one Volley queue, on the platform's HttpURLConnection; the SDK's requests are not cached. */
public final class RequestQueues {

    private static RequestQueue queue;

    /**
     * Synchronized so that concurrent first calls create and start only one queue. The queue is
     * built lazily and never stopped.
     */
    public static synchronized RequestQueue get(Context context) {
        if (queue == null) {
            queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
            queue.start();
        }
        return queue;
    }
}
