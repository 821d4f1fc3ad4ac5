/*
 * ARouter service registered at /main/IModuleMainService; its init does nothing with the given
 * Context.
 */
package com.quavafen.stepaward.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quavafen.stepaward.base.router.IModuleMainService;

/**
 * 主模块服务, 路由表以 IModuleMainService 登记
 */
@Route(path = "/main/IModuleMainService")
public class MainService implements IModuleMainService {

    @Override
    public void init(Context context) {
    }
}
