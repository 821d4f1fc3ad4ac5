package unnamed;

import android.content.Context;

import com.obraren.tool.bucket.ToolInitializer;
import com.obraren.tool.router.service.IForceUpgradeService;

/**
 * Route provider that the route tables register: when the program looks it up, the upgrade check starts, with the
 * activity filter of the tool layer's config.
 */
public class ForceUpgradeService implements IForceUpgradeService {

    @Override
    public void init(Context context) {
        // Init comes before the check, so the check has the context and the config's callback.
        UpgradeManager.init(context, ToolInitializer.getConfig().getCallback());
        UpgradeManager.checkForUpgrade();
    }
}
