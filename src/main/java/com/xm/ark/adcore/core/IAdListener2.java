/*
 * Adds callbacks that carry error details for a failed show or a failed stimulate, and one for
 * extra rewards.
 */
package com.xm.ark.adcore.core;

import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.adcore.core.bean.ExtraRewardInfo;

public interface IAdListener2 extends IAdListener {

    void onAdShowFailed(ErrorInfo errorInfo);

    void onAdExtraReward(ExtraRewardInfo info);

    void onStimulateFail(ErrorInfo errorInfo);
}
