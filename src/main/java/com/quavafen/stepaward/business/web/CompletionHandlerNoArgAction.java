package com.quavafen.stepaward.business.web;

import unnamed.Provider;

import wendu.dsbridge.CompletionHandler;

public final class CompletionHandlerNoArgAction implements Provider {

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
