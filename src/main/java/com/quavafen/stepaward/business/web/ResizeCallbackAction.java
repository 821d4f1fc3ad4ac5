package com.quavafen.stepaward.business.web;

import kotlin.jvm.functions.Function0;

import wendu.dsbridge.CompletionHandler;

public final class ResizeCallbackAction implements Function0 {

    public final CompletionHandler completionHandler;

    public ResizeCallbackAction(CompletionHandler completionHandler) {
        this.completionHandler = completionHandler;
    }

    @Override
    public final Object invoke() {
        DouYinWebInterface.access$7300(completionHandler);
        return null;
    }
}
