/*
 * Lets callers configure an ImageApiBuilder in a lambda, then builds the request and loads it into
 * this ImageView.
 */
package com.obraren.tool.image.api

import android.widget.ImageView
import unnamed.Callback2

fun ImageView.loadImage(block: Callback2<in ImageApiBuilder, Unit>) {
    val builder = ImageApiBuilder()
    block.invoke(builder)
    builder.build().into(this)
}
