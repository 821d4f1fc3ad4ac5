/*
 * Sends a plain GET and passes the text answer to a listener. The Builder collects the address and
 * listeners, build wraps them in an uncached Volley StringRequest, and request adds it to the
 * shared queue from RequestQueues, where Volley runs it off the main thread and calls back on the
 * main thread.
 */
package com.xm.ark.base.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/** A GET of an address whose answer is text, such as the ad networks' bid notice addresses. */
public class GETNetRequest {

    private final Context context;
    private final Request<String> request;

    private GETNetRequest(Context context, Request<String> request) {
        this.context = context;
        this.request = request;
    }

    public static Builder requestBuilder(Context context) {
        return new Builder(context);
    }

    public void request() {
        RequestQueues.get(context).add(request);
    }

    public static class Builder {
        private final Context context;
        private String url;
        private Response.Listener<String> success;
        private Response.ErrorListener fail;

        Builder(Context context) {
            this.context = context;
        }

        public Builder Url(String url) {
            this.url = url;
            return this;
        }

        public Builder Success(Response.Listener<String> success) {
            this.success = success;
            return this;
        }

        public Builder Fail(Response.ErrorListener fail) {
            this.fail = fail;
            return this;
        }

        public GETNetRequest build() {
            // The success listener is read from the builder when the answer arrives, and a null
            // one drops the answer; fail goes to Volley as given.
            StringRequest request = new StringRequest(Request.Method.GET, url, response -> {
                if (success != null) {
                    success.onResponse(response);
                }
            }, fail);
            request.setShouldCache(false);
            return new GETNetRequest(context, request);
        }
    }
}
