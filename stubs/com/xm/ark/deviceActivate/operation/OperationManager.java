// Stand-in for the server-run operation campaigns, which cannot be had: no operation starts.
package com.xm.ark.deviceActivate.operation;

public class OperationManager {

    private static final OperationManager INSTANCE = new OperationManager();

    public static OperationManager getInstance() {
        return INSTANCE;
    }

    public void start(OperationCallback callback) {
    }
}
