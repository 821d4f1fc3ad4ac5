/*
 * Declares a chainable image request in which each setting returns an ImageRequest so calls can be
 * chained, and into ends the chain by loading into a view.
 */
package com.obraren.tool.image.api

import android.widget.ImageView
import com.obraren.tool.image.transformation.TransformationBase

interface ImageRequest {

    /**
     * 加载图片
     */
    fun load(any: Any?) : ImageRequest

    /**
     * 占位图
     */
    fun placeholder(any: Any?) : ImageRequest

    /**
     * 加载失败的图
     */
    fun error(any: Any?) : ImageRequest

    /**
     * 缩放
     */
    fun resize(width: Int, height: Int) : ImageRequest

    /**
     * 优先级
     */
    fun setPriority(priority: Int) : ImageRequest

    /**
     * 转换
     */
    fun transform(transformation: TransformationBase) : ImageRequest

    /**
     * Returns nothing, so it must be the last call in a chain.
     */
    fun into(imageView: ImageView)

}
