/*
 * Route service that answers the tool layer's config questions. URLs, channel and product are read
 * from ToolInitializer's config on each call, and the four push keys come from string resources.
 */
package unnamed;

import android.content.Context;

import com.obraren.step_obraren.R;
import com.obraren.tool.bucket.ToolInitializer;
import com.obraren.tool.router.service.IToolConfigService;
import com.obraren.tool.utils.AppKeyUtils;

/**
 * 工具层配置, 取自 ToolInitializer 的 AnalyticsConfig
 */
public class ToolConfigService implements IToolConfigService {

    /**
     * Set by init. The push-key getters read resources through it, so init must run before any of
     * them.
     */
    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public String getDataUrl() {
        return ToolInitializer.getConfig().getSensorsUrl();
    }

    @Override
    public String getTestDataUrl() {
        return ToolInitializer.getConfig().getSensorsTestUrl();
    }

    @Override
    public String getChannel() {
        return ToolInitializer.getConfig().getChannelName();
    }

    @Override
    public String getPrdId() {
        return ToolInitializer.getConfig().getProductId();
    }

    @Override
    public int getNetMode() {
        // Network mode as a number: 0 while AppKeyUtils reports test mode, else 1.
        return AppKeyUtils.isTestMode() ? 0 : 1;
    }

    @Override
    public String getTestHost() {
        // Both hosts are read fresh from the config, so a changed config shows at the next call.
        return ToolInitializer.getConfig().getTestBaseUrl();
    }

    @Override
    public String getOnlineHost() {
        return ToolInitializer.getConfig().getApiBaseUrl();
    }

    /**
     * Meizu and OPPO keys come from the app's string resources, not from the config.
     */
    @Override
    public String getMeizuAppId() {
        return context.getString(R.string.push_meizu_app_id);
    }

    @Override
    public String getMeizuAppKey() {
        return context.getString(R.string.push_meizu_app_key);
    }

    @Override
    public String getOppoAppKey() {
        return context.getString(R.string.push_oppo_app_key);
    }

    @Override
    public String getOppoAppSecret() {
        return context.getString(R.string.push_oppo_app_secret);
    }
}
