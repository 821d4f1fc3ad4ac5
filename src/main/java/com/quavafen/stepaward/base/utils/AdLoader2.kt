package com.quavafen.stepaward.base.utils

import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.base.common.ad.SceneAdRequest

object AdLoader2 {
    fun preloadAd(positionId: String) {
        AdWorker(CommonApp.getInstance().getContext(), SceneAdRequest(positionId)).loadPushCacheSafe()
    }
}
