/*
 * Robolectric tests of the force-upgrade flow. Each test serves a canned JSON reply from a
 * LocalServer and reaches the upgrade service through an ARouter navigation. It waits until the
 * server has seen one request, then a further second, and checks that no upgrade is left pending.
 * The first test then installs a one-byte apk and inspects the intent that reaches the installer.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.core.TestRoutes;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.tool.ToolStart;
import com.obraren.tool.bucket.AnalyticsConfig;
import com.obraren.tool.network.LocalServer;
import com.obraren.tool.router.service.IForceUpgradeService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

    /**
     * Gives ToolStart.await a condition that turns true one second from now, so work still running
     * after the reply has that long to finish before the assertions run.
     */
    private static void settle() {
        long end = System.currentTimeMillis() + 1000;
        ToolStart.await(() -> System.currentTimeMillis() > end);
    }

    /**
     * The order matters: the tools start against this server and the route to ForceUpgradeService
     * is registered before navigation creates the service. The service's check then sends the one
     * request awaited below.
     */
    private static void checkThroughTheRoute(LocalServer server) {
        server.startTools(new AnalyticsConfig.Builder());
        TestRoutes.provide(IForceUpgradeService.class, ForceUpgradeService.class);
        ARouter.getInstance().navigation(IForceUpgradeService.class);
        ToolStart.await(() -> server.received.size() == 1);
        settle();
    }

    /**
     * The force-upgrade service asks the server for an offer; an apk is handed to the installer through the
     * manifest's FileProvider.
     */
    @Test
    public void theUpgradeIsCheckedAndAnApkHandedToInstall() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (LocalServer server = new LocalServer(200, "{\"\":true,\"data\":{\"maxVersion\":1,\"url\":\"x\"}}")) {
            checkThroughTheRoute(server);
            assertFalse(UpgradeManager.hasPendingUpgrade());
        }
        // The expected URI puts the package name as the authority and upgrade/ in front of the
        // file name, so the apk must sit where that path maps.
        File apk = new File(app.getExternalCacheDir(), "app.apk");
        Files.write(apk.toPath(), new byte[]{1});
        ApkManager.installApk(apk);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("content://" + app.getPackageName() + "/upgrade/app.apk", install.getData().toString());
        // Masking with the flag checks only that read permission is granted, whatever other flags
        // the intent also carries.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    /** A newer offer starts the download; the blank file name ends it in its error path, with nothing pending. */
    @Test
    public void aNewerOfferWhoseDownloadFailsLeavesNothingPending() throws Exception {
        try (LocalServer server = new LocalServer(200, "{\"\":true,\"data\":{\"maxVersion\":999,\"isNeedForceUpdate\":true,\"url\":\"x\"}}")) {
            checkThroughTheRoute(server);
            // This is checked again after settle, so no further request reached the server during
            // that extra second.
            assertEquals(1, server.received.size());
            assertFalse(UpgradeManager.hasPendingUpgrade());
        }
    }
}
