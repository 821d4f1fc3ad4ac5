package unnamed;

import android.content.Context;

import com.obraren.tool.router.service.ILaunchModuleService;

/**
 * Route provider that the route tables register; no file calls a member of it beyond init.
 */
public class LaunchModuleService implements ILaunchModuleService {

    /**
     * Left empty: this provider has nothing to set up when the router creates it.
     */
    @Override
    public void init(Context context) {
    }
}
