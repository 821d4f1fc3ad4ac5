// Stand-in: the answer of GdtApkChecker (see there).
package com.xm.ark.gdtcore.apk;

public interface GdtApkCheckListener {

    void onApkTypeFailed(GdtApkType.Type type);

    void onApkType(GdtApkType.Type type);
}
