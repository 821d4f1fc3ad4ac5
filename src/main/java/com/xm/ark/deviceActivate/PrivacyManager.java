package com.xm.ark.deviceActivate;

import android.app.Activity;

import com.xm.ark.privacyAgreement.PrivacyAgreementCallback;

/** Whether the SDK may run its signed features, as the app set it after the user's privacy agreement. */
public class PrivacyManager {

    private static final PrivacyManager INSTANCE = new PrivacyManager();

    /**
     * False until the app calls setSdkEnabled.
     */
    private boolean sdkEnabled;

    public static PrivacyManager getInstance() {
        return INSTANCE;
    }

    public void setSdkEnabled(boolean enabled, boolean showPrivacyDialog) {
        this.sdkEnabled = enabled;
    }

    public boolean isSdkEnabled() {
        return sdkEnabled;
    }

    public boolean isNatureUser(PrejudgeNatureBean bean) {
        // A null bean counts as not a nature user.
        return bean != null && bean.isNatureUser();
    }

    /** The app shows its own privacy dialog; the SDK only keeps the answer. */
    public void showPrivacyDialog(Activity activity) {
    }

    public void requestPrivacyAgreement(Activity activity, PrivacyAgreementCallback callback) {
        // Answers at once, on the calling thread, with the kept value; a null callback is ignored.
        if (callback != null) {
            callback.onResult(sdkEnabled);
        }
    }
}
