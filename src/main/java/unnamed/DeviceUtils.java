package unnamed;

import com.blankj.utilcode.util.Utils;
import com.xm.ark.adcore.core.AdSdkManager;

/**
 * 设备号: 广告 SDK 的设备 id, 没有时用 Android id
 */
public class DeviceUtils {

    public static String getDeviceId() {
        // Uses utilcode's application, so no context has to be passed.
        return AdSdkManager.getDeviceIdOrAndroidId(Utils.getApp());
    }
}
