package unnamed;

import android.content.Context;

import com.obraren.tool.router.service.IToolWebFunctionService;

/**
 * Route provider that the route tables register; no file calls a member of it beyond init.
 */
public class WebFunctionService implements IToolWebFunctionService {

    /**
     * Left empty: ARouter calls init once, when it first makes the provider.
     */
    @Override
    public void init(Context context) {
    }
}
