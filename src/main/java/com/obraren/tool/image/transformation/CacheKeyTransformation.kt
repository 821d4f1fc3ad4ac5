/*
 * Contributes a fixed part to Glide's disk cache key: every instance writes the same bytes,
 * decrypted once from a constant, into the digest Glide builds the key from.
 */
package com.obraren.tool.image.transformation

import android.graphics.Bitmap
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.obraren.step_obraren.StringCipher
import java.security.MessageDigest

class CacheKeyTransformation : BitmapTransformBase() {

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        throw AbstractMethodError()
    }

    // 以固定的键参与磁盘缓存键的计算
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(cacheKeyBytes)
    }

    companion object {

        private val cacheKey: String = StringCipher.decrypt("nRzzjQK5jPfyNZo+FCBDMp3I+POdSmRtnEK4MJVmhYbaJVfQNSpkrkYVK9q6N8WWdheoZPyKqy89UYU+7Fwd/Q==")
        /**
         * Encoded with Key.CHARSET, the charset Glide uses for key bytes, and computed once so
         * every digest update reuses the same array.
         */
        private val cacheKeyBytes: ByteArray = cacheKey.toByteArray(Key.CHARSET)
    }

}
