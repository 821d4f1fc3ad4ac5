/*
 * Robolectric tests of Network against a LocalServer set up as the tool layer's server. The first
 * test posts one parameter through a typed listener and checks the parsed Step, the request line,
 * the body and the common-parameter header. The second test checks an untyped answer, a refusal
 * and a server error through Outcome. Each test waits on ToolStart.await, which runs the main
 * looper until the callback has fired.
 */
package com.obraren.tool.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.obraren.tool.ToolStart;
import com.obraren.tool.bucket.AnalyticsConfig;
import com.obraren.tool.network.response.IResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    /**
     * Target of the typed answer: the name and count in data fill these public fields.
     */
    public static class Step {
        public String name;
        public int count;
    }

    /**
     * Keeps what a request answered: the data, or the failure's code and message.
     */
    static class Outcome implements IResponse {
        Object data;
        String code;
        String msg;

        @Override
        public void onSuccess(Object data) {
            this.data = data;
            // A success also sets code, so waiting for a non-null code covers both success and
            // failure.
            code = "ok";
        }

        @Override
        public void onFailure(String code, String msg) {
            this.code = code;
            this.msg = msg;
        }
    }

    @Test
    public void postCarriesItsParamsAndTheCommonParamsAndTheAnswerComesBackParsed() throws Exception {
        try (LocalServer server = new LocalServer(200, "{\"\":true,\"data\":{\"name\":\"walk\",\"count\":12}}")) {
            server.startTools(new AnalyticsConfig.Builder().setDebugEnabled(false));
            // A one-slot array, because the anonymous listener cannot assign a local variable.
            Step[] got = new Step[1];
            Network.post(CommonParams.buildUrl("step/record")).addParam("day", 3).execute(new IResponse<Step>() {
                @Override
                public void onSuccess(Step data) {
                    got[0] = data;
                }

                @Override
                public void onFailure(String code, String msg) {
                }
            });
            ToolStart.await(() -> got[0] != null);
            assertEquals("walk", got[0].name);
            assertEquals(12, got[0].count);
            LocalServer.Received request = server.received.get(0);
            assertEquals("POST /step/record", request.method + " " + request.path);
            // The parameters are wrapped in one JSON object under a blank key instead of being
            // sent as separate fields.
            assertEquals("{\"\":{\"day\":3}}", request.body);
            // the common parameters go as one header; their names are hidden, so blank
            assertTrue(request.headers.containsKey(""));
        }
    }

    @Test
    public void anAnswerWithoutTypeComesBackAsJsonAndFailuresAsCodeAndMessage() throws Exception {
        Outcome untyped = new Outcome();
        try (LocalServer server = new LocalServer(200, "{\"\":true,\"data\":{\"name\":\"walk\"}}")) {
            server.startTools(new AnalyticsConfig.Builder());
            Network.get(CommonParams.buildUrl("steps")).execute(untyped);
            ToolStart.await(() -> untyped.code != null);
            assertEquals("GET", server.received.get(0).method);
        }
        // Without a type, the data arrives as a fastjson JSONObject, which was kept before the
        // server closed.
        assertEquals("walk", ((JSONObject) untyped.data).getString("name"));

        Outcome refused = new Outcome();
        try (LocalServer server = new LocalServer(200, "{\"\":false}")) {
            server.startTools(new AnalyticsConfig.Builder());
            Network.post(CommonParams.buildUrl("steps")).execute(refused);
            ToolStart.await(() -> refused.code != null);
        }
        // A 200 whose blank-named flag is false still fails, with code "0" and the whole body as
        // the message.
        assertEquals("0", refused.code);
        assertEquals("{\"\":false}", refused.msg);

        Outcome broken = new Outcome();
        try (LocalServer server = new LocalServer(500, "{}")) {
            server.startTools(new AnalyticsConfig.Builder());
            Network.post(CommonParams.buildUrl("steps")).execute(broken);
            ToolStart.await(() -> broken.code != null);
        }
        // An HTTP 500 fails with its status as the code.
        assertEquals("500", broken.code);
    }
}
