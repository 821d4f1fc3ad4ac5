// Stand-in for the vivo ad SDK's anti-fraud module, which no registry serves: only the members that its
// option callbacks (com.vivo.mobilead.antifraud.collect) call. No config comes from vivo's server.
package com.vivo.mobilead.antifraud.config;

public final class AntiFraudContext {

    private static final AntiFraudContext INSTANCE = new AntiFraudContext();

    public static AntiFraudContext getInstance() {
        return INSTANCE;
    }

    /** The config that vivo's server sends; none is had here. */
    public AntiFraudConfig getConfig() {
        return null;
    }
}
