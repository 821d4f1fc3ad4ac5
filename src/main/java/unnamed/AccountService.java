/*
 * Registers an account service under its route path. Its init is empty, so looking it up has no
 * further effect.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quavafen.stepaward.base.router.IAccountService;

/**
 * 账号服务, 路由表以 IAccountService 登记
 */
@Route(path = "/accountManager/IAccountService")
public class AccountService implements IAccountService {

    @Override
    public void init(Context context) {
    }
}
