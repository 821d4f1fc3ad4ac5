package com.quavafen.stepaward.business.net.bean.abtest;

/**
 * The A/B test pop-ups answer that ApiRequests.requestAbTestPopups parses (its members come with
 * MainPresenter, which reads them).
 */
public class ABTestMyViewPopUpsInfo {
}
