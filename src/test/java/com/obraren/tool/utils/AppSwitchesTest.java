/*
 * Tests how the AnalyticsConfig passed to ToolStart sets the tool layer's switches and values, and
 * that the main switch closes pages for a signed-in user. The first test starts the tool layer
 * twice with different configs and reads each result again after each start.
 */
package com.obraren.tool.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Build;

import com.alibaba.android.arouter.core.TestRoutes;
import com.obraren.tool.ToolStart;
import com.obraren.tool.bucket.AnalyticsConfig;
import com.obraren.tool.bucket.ToolInitializer;
import com.obraren.tool.network.CommonParams;
import com.obraren.tool.router.ServiceRouter;
import com.obraren.tool.router.service.IToolConfigService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppPrefs;
import unnamed.ToolConfigService;

@RunWith(RobolectricTestRunner.class)
public class AppSwitchesTest {

    @Test
    public void theConfigDecidesDebugTheServerAndTheValuesTheRoutedConfigServiceGives() {
        TestRoutes.provide(IToolConfigService.class, ToolConfigService.class);
        // With debug on, as asserted below, the test base URL and net mode 0 are chosen.
        ToolStart.start(new AnalyticsConfig.Builder().setLogEnabled(true).setApiBaseUrl("http://online/")
                .setTestBaseUrl("http://test/").setTag("b2").setProductIdPrefix("9_prdid_").setChannelName("ch"));
        // Looked up once, before the second start; its later net mode of 1 shows it reads the
        // current config on each call.
        IToolConfigService config = ServiceRouter.getInstance().getNetProvider();
        assertTrue(AppKeyUtils.isDebug());
        assertEquals("http://test/", CommonParams.getBaseUrl());
        assertEquals(0, config.getNetMode());
        assertEquals("b2", ToolInitializer.getConfig().getBucket());
        assertEquals("9_prdid_", AppUtils.getProductId());
        assertEquals("ch", ServiceRouter.getInstance().getAeProvider().getChannel());

        // Debug off switches to the online base URL and net mode 1.
        ToolStart.start(new AnalyticsConfig.Builder().setDebugEnabled(false).setApiBaseUrl("http://online/"));
        assertFalse(AppKeyUtils.isDebug());
        assertEquals("http://online/", CommonParams.getBaseUrl());
        assertEquals(1, config.getNetMode());
        assertEquals(Build.VERSION.RELEASE, DeviceInfo.getOsVersion());
    }

    @Test
    public void withTheMainSwitchTurnedOffASignedInUsersResumedPageCloses() {
        ToolStart.start(new AnalyticsConfig.Builder());
        // With the switch still on, a plain Activity stays open after setup.
        assertFalse(Robolectric.buildActivity(Activity.class).setup().get().isFinishing());
        AppPrefs.setCachedToken("token-1");
        AppPrefs.setMainEnabled(false);
        try {
            // A cached token with the main switch off makes even a plain Activity finish during
            // setup.
            assertTrue(Robolectric.buildActivity(Activity.class).setup().get().isFinishing());
        } finally {
            // Restored so later tests start signed out with the switch on.
            AppPrefs.setMainEnabled(true);
            AppPrefs.setCachedToken("");
        }
    }
}
