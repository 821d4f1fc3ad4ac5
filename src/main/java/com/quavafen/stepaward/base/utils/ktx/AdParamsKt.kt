package com.quavafen.stepaward.base.utils.ktx

import unnamed.Provider

fun AdParams.intParam(): Int = throw NullPointerException()

fun AdParams.isFlagSet(): Boolean = throw NullPointerException()

fun AdParams.setParam(minParam: String) {
    throw NullPointerException()
}

fun AdParams.longParam(): Long = throw NullPointerException()

fun AdParams.provider(): Provider = throw NullPointerException()

fun AdParams?.fallbackProvider(): Provider = throw NullPointerException()

fun AdParams?.primaryProvider(): Provider = throw NullPointerException()

fun AdParams?.timeoutMillis(): Long = throw NullPointerException()
