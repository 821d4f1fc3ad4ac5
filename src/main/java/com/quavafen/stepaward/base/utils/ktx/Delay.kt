package com.quavafen.stepaward.base.utils.ktx

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 在 scope 中倒数 seconds 秒: 每秒把剩余秒数交给 onTick, 倒数完调用 onDone
 */
fun runWithDelay(seconds: Int, onTick: (Int) -> Unit, onDone: () -> Unit, scope: CoroutineScope) {
    scope.launch {
        // With seconds of 0 or less there are no ticks, and onDone runs at once. Cancelling the
        // scope stops the countdown before onDone.
        for (left in seconds downTo 1) {
            onTick(left)
            delay(1000)
        }
        onDone()
    }
}
