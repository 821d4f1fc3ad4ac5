/*
 * Shared Glide BitmapTransformation parent for this library's bitmap transformations.
 */
package com.obraren.tool.image.transformation

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

abstract class BitmapTransformBase: BitmapTransformation() {
}
