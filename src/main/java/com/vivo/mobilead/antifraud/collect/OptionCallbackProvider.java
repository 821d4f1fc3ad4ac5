/*
 * Packs the current config state and the global collect option into a two-bit flag, hands it to
 * the shared ParamsCollector and returns the string it produces.
 */
package com.vivo.mobilead.antifraud.collect;

import com.vivo.mobilead.antifraud.VivoAntiFraud;
import com.vivo.mobilead.antifraud.config.AntiFraudConfig;
import com.vivo.mobilead.antifraud.config.AntiFraudContext;

final class OptionCallbackProvider implements OptionRegistry.Callbacks.OptionCallback {

    private OptionRegistry registry;

    OptionCallbackProvider(OptionRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final String getOptionParams() {
        AntiFraudConfig config = AntiFraudContext.getInstance().getConfig();
        int i;
        boolean z = config == null || config.isEnabled();
        // bit 2: no config or config enabled, bit 1: option flag
        if (!z) {
            i = 0;
        } else {
            i = 2;
        }
        // Example: no config or an enabled one, with collecting on, gives 2 | 1 = 3. A disabled
        // config with collecting on gives 1.
        if (VivoAntiFraud.option.isCollectEnabled()) {
            i |= 1;
        }
        return ParamsCollector.getInstance().collect(i);
    }
}
