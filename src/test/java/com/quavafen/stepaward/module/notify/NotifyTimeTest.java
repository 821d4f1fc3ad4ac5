package com.quavafen.stepaward.module.notify;

import static org.junit.Assert.assertEquals;

import com.obraren.tool.ToolStart;
import com.obraren.tool.network.LocalServer;
import com.obraren.tool.network.ServerSetting;
import com.obraren.tool.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The notifications' start: the resend config is fetched while none is kept. */
@RunWith(RobolectricTestRunner.class)
public class NotifyTimeTest {

    @Test
    public void theStartFetchesTheResendConfigAndKeepsIt() throws Exception {
        // Timestamp 1800000, daily count 5.
        try (LocalServer server = new LocalServer(200, "{\"\":true,\"data\":{\"timestamp\":1800000,\"dayTimes\":5}}")) {
            ServerSetting.pointAt(server.url());
            // nothing kept yet (the config's keys are hidden, so blank, as the other values of this store)
            SpUtils.putString("", "");
            // init fetches the config only while none is kept, which is why the store was cleared
            // above.
            NotifyManager.INSTANCE.init(RuntimeEnvironment.getApplication());
            // Waits for 5 and not for any value, since the same key holds 1800000 before the count
            // is written.
            ToolStart.await(() -> SpUtils.getInt("", 0) == 5);

            // the timestamp and the daily count go under one blank key: the count, written last, stays
            assertEquals(5, SpUtils.getInt("", 0));
        }
    }
}
