package com.quavafen.stepaward.business.ad

import com.quavafen.stepaward.base.utils.ktx.runWithDelay
import com.obraren.step_obraren.StringCipher
import kotlinx.coroutines.CoroutineScope as o00OO0o
import unnamed.AppPrefs
import kotlin.Function1 as Callback2
import kotlin.Function0 as Provider
import kotlin.jvm.JvmStatic

object AdLauncher {

    @JvmField
    val sourceKey = StringCipher.decrypt("")

    private val secretKey = StringCipher.decrypt("")

    @JvmField
    val targetKey = StringCipher.decrypt("")

    @JvmStatic
    fun launchAd(
        onFallback: Provider<Unit>,
        onError: Callback2<in Int, Unit>,
        onDone: Provider<Unit>,
        scope: o00OO0o
    ) {
        AppPrefs.getCachedToken()
        if (StringCipher.decrypt("") == AppPrefs.getCachedToken()) {
            return
        }
        onFallback.invoke()
        runWithDelay(5, onError, onDone, scope)
    }
}
