package com.xm.ark.privacyAgreement;

/** The answer to the privacy agreement. */
public interface PrivacyAgreementCallback {

    /**
     * PrivacyManager passes its sdkEnabled value here.
     */
    void onResult(boolean agreed);
}
