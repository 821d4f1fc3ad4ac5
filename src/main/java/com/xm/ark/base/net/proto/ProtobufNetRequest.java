/*
 * Sends a protobuf message to the server through Volley and parses the answer into the message
 * type T. requestBuilder takes T's default instance, whose parser later reads the answer. The
 * Builder collects the body, the address, the method (POST unless changed), the listeners and an
 * optional retry policy; build turns them into an uncached Volley request, and request adds it to
 * the shared queue from RequestQueues.
 */
package com.xm.ark.base.net.proto;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.protobuf.MessageLite;
import com.xm.ark.base.net.RequestQueues;

/** A request to the SDK's server whose body and answer are protobuf messages. */
public class ProtobufNetRequest<T extends MessageLite> {

    private final Context context;
    private final Request<T> request;

    private ProtobufNetRequest(Context context, Request<T> request) {
        this.context = context;
        this.request = request;
    }

    /**
     * The default instance, such as a generated message's getDefaultInstance(), decides the answer
     * type T.
     */
    public static <T extends MessageLite> Builder<T> requestBuilder(Context context, T defaultInstance) {
        return new Builder<>(context, defaultInstance);
    }

    public void request() {
        RequestQueues.get(context).add(request);
    }

    public static class Builder<T extends MessageLite> {
        private final Context context;
        /**
         * Only its parser is used, to turn the answer bytes into a T.
         */
        private final T defaultInstance;
        private MessageLite body;
        private String url;
        private int method = Request.Method.POST;
        private Response.Listener<T> success;
        private Response.ErrorListener fail;
        private RetryPolicy retryPolicy;

        Builder(Context context, T defaultInstance) {
            this.context = context;
            this.defaultInstance = defaultInstance;
        }

        public Builder<T> RequestProtobuf(MessageLite body) {
            this.body = body;
            return this;
        }

        public Builder<T> Url(String url) {
            this.url = url;
            return this;
        }

        public Builder<T> Method(int method) {
            this.method = method;
            return this;
        }

        public Builder<T> Success(Response.Listener<T> success) {
            this.success = success;
            return this;
        }

        public Builder<T> Fail(Response.ErrorListener fail) {
            this.fail = fail;
            return this;
        }

        /** The answer is the message itself, not wrapped in the server's common answer. */
        public Builder<T> customResponse() {
            return this;
        }

        public Builder<T> retryPolicy(RetryPolicy retryPolicy) {
            this.retryPolicy = retryPolicy;
            return this;
        }

        public ProtobufNetRequest<T> build() {
            // The body is serialized now, so changing the message after build has no effect; a
            // null body sends zero bytes.
            final byte[] bytes = body != null ? body.toByteArray() : new byte[0];
            Request<T> request = new Request<T>(method, url, fail) {
                @Override
                public String getBodyContentType() {
                    return "application/x-protobuf";
                }

                @Override
                public byte[] getBody() {
                    return bytes;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected Response<T> parseNetworkResponse(NetworkResponse response) {
                    try {
                        // Parses the raw answer bytes straight as T; malformed bytes or any other
                        // failure reach the fail listener as a ParseError.
                        T message = (T) defaultInstance.getParserForType().parseFrom(response.data);
                        return Response.success(message, HttpHeaderParser.parseCacheHeaders(response));
                    } catch (Exception e) {
                        return Response.error(new ParseError(e));
                    }
                }

                @Override
                protected void deliverResponse(T response) {
                    // success is read from the builder at delivery time; when it is null, the
                    // parsed message is dropped.
                    if (success != null) {
                        success.onResponse(response);
                    }
                }
            };
            // No caching, and Volley's default retry policy applies unless one was given.
            request.setShouldCache(false);
            if (retryPolicy != null) {
                request.setRetryPolicy(retryPolicy);
            }
            return new ProtobufNetRequest<>(context, request);
        }
    }
}
