package com.xm.ark.privacyAgreement;

/** Which privacy policy applies to the app. */
public class PrivacyCategoryManager {

    /**
     * 0 until setCategory runs.
     */
    private static int category;

    public static void setCategory(int privacyCategory) {
        category = privacyCategory;
    }

}
