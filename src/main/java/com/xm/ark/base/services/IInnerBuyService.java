package com.xm.ark.base.services;

import com.xm.ark.base.services.function.FunctionInnerBuy;

/** In-app purchases. */
public interface IInnerBuyService extends FunctionInnerBuy {

    /** What the SDK hands out while no purchase module is there. */
    class EmptyService implements IInnerBuyService {
    }
}
