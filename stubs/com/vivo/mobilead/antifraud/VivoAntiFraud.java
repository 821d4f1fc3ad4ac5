// Stand-in for the vivo ad SDK's anti-fraud module, which no registry serves: only the members that its
// option callbacks (com.vivo.mobilead.antifraud.collect) call. No config comes from vivo's server.
package com.vivo.mobilead.antifraud;

public final class VivoAntiFraud {

    /** The app's anti-fraud option: collection on, no config string, until the app sets another. */
    public static Option option = new Option(true, "");

    private VivoAntiFraud() {
    }

    public static final class Option {
        private final boolean collectEnabled;
        private final String config;

        public Option(boolean collectEnabled, String config) {
            this.collectEnabled = collectEnabled;
            this.config = config;
        }

        public boolean isCollectEnabled() {
            return collectEnabled;
        }

        public String getConfig() {
            return config;
        }
    }
}
