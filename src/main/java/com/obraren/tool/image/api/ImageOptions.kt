package com.obraren.tool.image.api

/**
 *
 * 显示选项，不同图片库的显示选项不同
 *
 */
interface ImageOptions
