/*
 * Glide-specific display options that expose a shared disk cache size of 200 * 1024 * 1024 bytes,
 * which is 200 MiB.
 */
package com.obraren.tool.image.glide

import com.obraren.tool.image.api.ImageOptions

class GlideImageOptions : ImageOptions {

    companion object {

        private var maxCount = 250
        private var cacheSize = 200 * 1024 * 1024L

        fun getCacheSize(): Long {
            return cacheSize
        }


    }

}
