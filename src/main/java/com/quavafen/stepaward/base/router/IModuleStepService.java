package com.quavafen.stepaward.base.router;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The step module's service, which the route tables key under this name.
 */
public interface IModuleStepService extends IProvider {
}
