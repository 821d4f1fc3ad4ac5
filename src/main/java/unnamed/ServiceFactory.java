package unnamed;

import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.net.NetSeverUtils;

/** Makes the tracker's support: the common properties every event of the SDK carries. */
public class ServiceFactory {

    public StatsTracker.Support createSupport() {
        // Asked on every call, so each flush gets the current header values.
        return () -> NetSeverUtils.getPheadJson(AdSdkManager.getAppContext());
    }
}
