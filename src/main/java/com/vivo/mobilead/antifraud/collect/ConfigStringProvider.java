/*
 * Supplies OptionRegistry's config-string callback by reading the value from the global
 * VivoAntiFraud option on each call, so changes to that option show up on the next call.
 */
package com.vivo.mobilead.antifraud.collect;

import com.vivo.mobilead.antifraud.VivoAntiFraud;

final class ConfigStringProvider implements OptionRegistry.Callbacks.ConfigString {

    private OptionRegistry registry;

    ConfigStringProvider(OptionRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final String getConfigString() {
        return VivoAntiFraud.option.getConfig();
    }
}
