/*
 * Reads the stored host through SpUtils, so callers should check for an empty result before using
 * it as an address.
 */
package unnamed;

import com.obraren.tool.utils.SpUtils;

/**
 * 测试模式下自定义的服务器地址, 没有设置时为空
 */
public class HostSettings {

    private static final String KEY_CUSTOM_HOST = "custom_host";

    public static String getCustomHost() {
        return SpUtils.getString(KEY_CUSTOM_HOST, "");
    }
}
