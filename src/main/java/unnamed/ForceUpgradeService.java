package unnamed;

import android.content.Context;

import com.obraren.tool.router.service.IForceUpgradeService;

/**
 * Route provider that the route tables register; no file calls a member of it beyond init.
 */
public class ForceUpgradeService implements IForceUpgradeService {

    @Override
    public void init(Context context) {
    }
}
