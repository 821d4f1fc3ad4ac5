/*
 * Checks under Robolectric that a token saved through AppPrefs, after ToolStart.start, can be read
 * back from the multi-process MMKV store and from CommonParams.getToken, and that
 * CommonParams.clearCache empties it.
 */
package com.obraren.tool.utils;

import static org.junit.Assert.assertEquals;

import com.obraren.tool.ToolStart;
import com.obraren.tool.bucket.AnalyticsConfig;
import com.obraren.tool.network.CommonParams;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    @Test
    public void theLoginTokenIsStoredReadBackAndClearedAtLogout() {
        // The tool layer is started with a default analytics builder before any token is written
        // or read.
        ToolStart.start(new AnalyticsConfig.Builder());
        AppPrefs.setCachedToken("token-1");
        // The token's key is blank, like every key of the app's store.
        assertEquals("token-1", MMKV.mmkvWithID("", MMKV.MULTI_PROCESS_MODE).decodeString(""));
        assertEquals("token-1", CommonParams.getToken());

        CommonParams.clearCache("");
        // After clearCache, getToken returns the empty string, not null.
        assertEquals("", CommonParams.getToken());
    }
}
