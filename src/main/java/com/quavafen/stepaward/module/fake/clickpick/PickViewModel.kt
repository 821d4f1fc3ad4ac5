package com.quavafen.stepaward.module.fake.clickpick

import android.view.View
import com.quavafen.stepaward.R
import com.obraren.tool.base.live.Live
import com.obraren.tool.base.viewmodel.AbstractViewModel

class PickViewModel : AbstractViewModel() {

    private val tipLeft = Live<Int>()
    private val tipRight = Live<Int>()
    private val pickLeft = Live<Int>()
    private val pickRight = Live<Int>()
    private val icon = Live<Int>()
    private val reset = Live<Int>()

    fun tipRightLive() = tipRight

    fun pickRightLive() = pickRight

    fun iconLive() = icon

    fun pickLeftLive() = pickLeft


    fun applyReset() {
        reset.value = View.GONE
        tipLeft.value = View.VISIBLE
        tipRight.value = View.VISIBLE
    }

    fun resetLive() = reset

    fun applyStyle(isRed: Boolean) {
        if (isRed) applyRed() else applyBlue()
    }

    fun applyIdle() {
        tipLeft.value = View.VISIBLE
        tipRight.value = View.VISIBLE
        pickLeft.value = View.GONE
        pickRight.value = View.GONE
    }

    private fun applyRed() {
        icon.value = R.drawable.ic_click_red_victory
        tipLeft.value = View.GONE
        tipRight.value = View.GONE
        pickRight.value = View.VISIBLE
        pickLeft.value = View.VISIBLE

    }

    private fun applyBlue() {
        icon.value = R.drawable.ic_click_blue_victory
        pickLeft.value = View.VISIBLE
        pickRight.value = View.VISIBLE
        tipLeft.value = View.GONE
        tipRight.value = View.GONE
    }

    fun tipLeftLive() = tipLeft
}
