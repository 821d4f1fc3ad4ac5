// Stand-in for the vivo ad SDK's anti-fraud module, which no registry serves: only the members that its
// option callbacks (com.vivo.mobilead.antifraud.collect) call. No config comes from vivo's server.
package com.vivo.mobilead.antifraud.collect;

/** Holds the option callbacks and asks them for what an ad request carries. */
public final class OptionRegistry {

    private static final OptionRegistry INSTANCE = new OptionRegistry();

    private final Callbacks.OptionCallback optionCallback = new OptionCallbackProvider(this);
    private final Callbacks.ConfigString configString = new ConfigStringProvider(this);

    public static OptionRegistry getInstance() {
        return INSTANCE;
    }

    public String getOptionParams() {
        return optionCallback.getOptionParams();
    }

    public String getConfigString() {
        return configString.getConfigString();
    }

    public interface Callbacks {

        interface OptionCallback {
            String getOptionParams();
        }

        interface ConfigString {
            String getConfigString();
        }
    }
}
