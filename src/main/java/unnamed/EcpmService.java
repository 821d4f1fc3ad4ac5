package unnamed;

import android.content.Context;

import com.obraren.tool.router.service.IEcpmService;

/**
 * Route provider that the route tables register; no file calls a member of it beyond init.
 */
public class EcpmService implements IEcpmService {

    /**
     * Has nothing to set up when the router initialises it.
     */
    @Override
    public void init(Context context) {
    }
}
