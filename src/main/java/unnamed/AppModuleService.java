/*
 * Registers the app module's service under its route path. Its init is empty, so a lookup does
 * nothing more.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quavafen.stepaward.base.router.IModuleAppService;

/**
 * App 模块服务, 路由表以 IModuleAppService 登记
 */
@Route(path = "/app/IModuleAppService")
public class AppModuleService implements IModuleAppService {

    @Override
    public void init(Context context) {
    }
}
