package unnamed;

import android.content.Context;

import com.obraren.tool.router.service.IToolScreenService;

/**
 * Route provider that the route tables register; no file calls a member of it beyond init.
 */
public class ToolScreenService implements IToolScreenService {

    /**
     * Left empty: this provider needs no setup when the router creates it.
     */
    @Override
    public void init(Context context) {
    }
}
