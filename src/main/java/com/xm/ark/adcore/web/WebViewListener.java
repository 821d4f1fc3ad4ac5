package com.xm.ark.adcore.web;

public interface WebViewListener {
    void onReceivedTitle(String title);

    void onProgressChanged(int progress);

    void onUrlChanged(String url);

    void onComplete();
}
