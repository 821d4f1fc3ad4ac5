// Stand-in for the vivo ad SDK, which no registry serves: only the members the ad loaders call. A load answers
// with a plain banner, which reports shown, clicked and closed as the SDK would.
package com.vivo.mobilead.unified.base;

public class VivoAdError {

    private final int code;
    private final String msg;

    public VivoAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
