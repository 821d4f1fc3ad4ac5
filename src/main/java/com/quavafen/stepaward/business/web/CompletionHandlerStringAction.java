package com.quavafen.stepaward.business.web;

import kotlin.jvm.functions.Function1;

import wendu.dsbridge.CompletionHandler;

public final class CompletionHandlerStringAction implements Function1 {

    public final CompletionHandler completionHandler;

    public CompletionHandlerStringAction(CompletionHandler completionHandler) {
        this.completionHandler = completionHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        DouYinWebInterface.access$11200(completionHandler, (String) obj);
        return null;
    }
}
