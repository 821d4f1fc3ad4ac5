/*
 * Kotlin extension that runs the given block on each click of a View.
 */
package unnamed

import android.view.View

/**
 * 点击时执行 block
 */
fun View.onClick(block: () -> Unit) {
    setOnClickListener { block() }
}
