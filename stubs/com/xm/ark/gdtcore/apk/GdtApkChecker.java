// Stand-in for the ad SDK's check of app packages that the GDT (Tencent) ad network downloaded and that wait to be
// installed. The GDT SDK is an ad service that is not rebuilt here and downloads nothing, so the answer is always
// that there is no such app.
package com.xm.ark.gdtcore.apk;

public class GdtApkChecker {

    public static void check(GdtApkCheckListener listener) {
        listener.onApkType(GdtApkType.Type.NO_APP);
    }
}
