/*
 * Sends a JSON request to the server through Volley and hands back a JSON object. The Builder
 * collects the address, the method (POST unless changed), the body, the listeners and an optional
 * retry policy; build wraps them in an uncached JsonObjectRequest, and request adds that to the
 * shared queue from RequestQueues. Volley calls the listeners: success gets the parsed object, and
 * fail gets the network error or a ParseError.
 */
package com.xm.ark.base.net;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/** A JSON request to the SDK's server: the body goes as JSON, the answer comes back as a JSON object. */
public class SecurityNetRequest {

    private final Context context;
    private final Request<JSONObject> request;

    private SecurityNetRequest(Context context, Request<JSONObject> request) {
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
        private JSONObject json;
        private JSONArray jsonArray;
        private Response.Listener<JSONObject> success;
        private Response.ErrorListener fail;
        private int method = Request.Method.POST;
        private RetryPolicy retryPolicy;

        Builder(Context context) {
            this.context = context;
        }

        public Builder Url(String url) {
            this.url = url;
            return this;
        }

        public Builder Json(JSONObject json) {
            this.json = json;
            return this;
        }

        public Builder JsonArray(JSONArray jsonArray) {
            this.jsonArray = jsonArray;
            return this;
        }

        public Builder Success(Response.Listener<JSONObject> success) {
            this.success = success;
            return this;
        }

        public Builder Fail(Response.ErrorListener fail) {
            this.fail = fail;
            return this;
        }

        public Builder Method(int method) {
            this.method = method;
            return this;
        }

        public Builder retryPolicy(RetryPolicy retryPolicy) {
            this.retryPolicy = retryPolicy;
            return this;
        }

        public SecurityNetRequest build() {
            // The object body, method, address and both listeners are fixed here; jsonArray is
            // not, see getBody.
            JsonObjectRequest request = new JsonObjectRequest(method, url, json, success, fail) {
                @Override
                public byte[] getBody() {
                    // A set jsonArray replaces the object body and is read from the builder each
                    // time Volley asks, so a later JsonArray call on the same builder still
                    // changes what is sent; with neither set, the request has no body.
                    return jsonArray != null ? jsonArray.toString().getBytes(StandardCharsets.UTF_8) : super.getBody();
                }

                @Override
                protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                    try {
                        // Decodes as UTF-8 whatever the response headers say, and any failure,
                        // including text that is not a JSON object, reaches the fail listener as a
                        // ParseError.
                        String text = new String(response.data, StandardCharsets.UTF_8);
                        return Response.success(new JSONObject(text), HttpHeaderParser.parseCacheHeaders(response));
                    } catch (Exception e) {
                        return Response.error(new ParseError(e));
                    }
                }
            };
            request.setShouldCache(false);
            // Without a policy, Volley's default retry policy stays.
            if (retryPolicy != null) {
                request.setRetryPolicy(retryPolicy);
            }
            return new SecurityNetRequest(context, request);
        }
    }
}
