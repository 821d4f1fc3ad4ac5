/*
 * Registers the business module's service under its route path. Its init is empty, so a lookup has
 * no further effect.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quavafen.stepaward.base.router.IModuleBusinessService;

/**
 * 业务模块服务, 路由表以 IModuleBusinessService 登记
 */
@Route(path = "/business/IModuleBusinessService")
public class BusinessService implements IModuleBusinessService {

    @Override
    public void init(Context context) {
    }
}
