/*
 * Sends a GuideShowRequest and, on either outcome, stores true under a decrypted preference key
 * via PreferenceUtils.putBoolean2, then calls onGuideDismissed. The listener is fixed at
 * construction and may be null, in which case only the preference is written. The presenter keeps
 * no other state, and its request is not cancelled or tracked after sending.
 */
package com.quavafen.stepaward.module.dialog.guide.show;

import android.os.Build;

import com.quavafen.stepaward.business.utils.PreferenceUtils;
import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.network.response.IResponse;

import unnamed.GuideShowRequest;
import unnamed.IPresenter;

public class GuideShowPresenter implements IPresenter {

    private GuideShowListener listener;

    public GuideShowPresenter(GuideShowListener listener) {
        this.listener = listener;
    }

    // The guide is marked as shown whether the request succeeds or fails
    public void showGuide() {
        // Uses a raw IResponse, so onSuccess receives the body as Object and never reads it.
        GuideShowRequest.send(new IResponse() {
            @Override
            public void onSuccess(Object data) {
                // The flag is written before the listener runs, so code reacting to
                // onGuideDismissed already sees it set.
                PreferenceUtils.putBoolean2(StringCipher.decrypt("7y/1xKjq99Rd1QJ+wJOXpTrp70C3apVGcUPILsdm60A="), true);
                if (listener != null) {
                    listener.onGuideDismissed();
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                    return;
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // Takes the same steps in the same order as success, so callers of this presenter
                // cannot tell the two outcomes apart.
                PreferenceUtils.putBoolean2(StringCipher.decrypt("7y/1xKjq99Rd1QJ+wJOXpTrp70C3apVGcUPILsdm60A="), true);
                if (listener != null) {
                    listener.onGuideDismissed();
                }

                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                    return;
                }
            }
        });
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
            return;
        }
    }
}
