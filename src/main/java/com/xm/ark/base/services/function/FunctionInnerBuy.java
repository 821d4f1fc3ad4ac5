package com.xm.ark.base.services.function;

/** The purchase functions the SDK offers to the app. */
public interface FunctionInnerBuy {
}
