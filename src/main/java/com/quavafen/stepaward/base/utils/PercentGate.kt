package com.quavafen.stepaward.base.utils

import unnamed.RandomRange

object PercentGate {
    fun isInPercent(percent: Int): Boolean = RandomRange.of(1, 100).hits(percent)
}
