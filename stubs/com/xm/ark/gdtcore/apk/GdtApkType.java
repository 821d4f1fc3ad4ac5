// Stand-in for the kinds of app package that the GDT (Tencent) ad network's SDK may have downloaded; the SDK is an
// ad service that is not rebuilt here (see GdtApkChecker).
package com.xm.ark.gdtcore.apk;

public class GdtApkType {

    public enum Type {
        NO_APP
    }
}
