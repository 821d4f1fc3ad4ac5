// Stand-in for Huawei's HMS push SDK, which no registry serves.
package com.huawei.hms.support.api.client;

public interface ResultCallback<R> {

    void onResult(R result);
}
