package com.vivo.mobilead.antifraud.collect;

import static org.junit.Assert.assertEquals;

import android.os.Build;

import com.vivo.mobilead.antifraud.VivoAntiFraud;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AntiFraudCallbacksTest {

    private final VivoAntiFraud.Option option = VivoAntiFraud.option;

    @After
    public void restore() {
        VivoAntiFraud.option = option;
    }

    @Test
    public void theOptionCallbackAnswersWithTheDeviceParamsUnderTheirKeys() throws Exception {
        JSONObject params = new JSONObject(OptionRegistry.getInstance().getOptionParams());
        assertEquals(Build.MODEL, params.getString("a5"));
        assertEquals(Build.VERSION.SDK_INT, params.getInt("a57"));
    }

    @Test
    public void withCollectionSwitchedOffNothingIsCollectedAndTheConfigIsTheOptions() {
        VivoAntiFraud.option = new VivoAntiFraud.Option(false, "{\"level\":1}");
        assertEquals("", OptionRegistry.getInstance().getOptionParams());
        assertEquals("{\"level\":1}", OptionRegistry.getInstance().getConfigString());
    }
}
