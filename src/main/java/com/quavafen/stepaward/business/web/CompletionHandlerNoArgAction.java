package com.quavafen.stepaward.business.web;

import kotlin.jvm.functions.Function0;

import wendu.dsbridge.CompletionHandler;

public final class CompletionHandlerNoArgAction implements Function0 {

    public final CompletionHandler completionHandler;

    public CompletionHandlerNoArgAction(CompletionHandler completionHandler) {
        this.completionHandler = completionHandler;
    }

    @Override
    public final Object invoke() {
        DouYinWebInterface.access$10200(completionHandler);
        return null;
    }
}
