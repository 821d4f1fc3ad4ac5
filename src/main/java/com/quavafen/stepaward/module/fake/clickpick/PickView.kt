package com.quavafen.stepaward.module.fake.clickpick

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import com.obraren.step_obraren.StringCipher
import com.quavafen.stepaward.R

class PickView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attributeSet, defStyleAttr) {

    private val eachCopyHeight by lazy { height / 19f }

    private var offsetX = 0f
    @Volatile
    private var waterLevel = 0f
    private val waveWidth = 400
    private val wavePath = Path()
    private var waveAnimator: ValueAnimator? = null

    private val wavePaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL_AND_STROKE
        strokeWidth = 1f
    }

    private val backPaint = Paint().apply {
        isAntiAlias = true
        color = hiddenColor(StringCipher.decrypt(""), R.color.pick_back)
        style = Paint.Style.FILL_AND_STROKE
        strokeWidth = 1f
    }


    fun resetWave() {
        waterLevel = 0f
        postInvalidate()
    }


    fun startWave() {
        waveAnimator?.cancel()
        val animator = ValueAnimator.ofInt(0, waveWidth).apply {
            duration = 1000
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { it: ValueAnimator? ->
                onAnimationUpdate(
                    this@PickView,
                    it
                )
            }
        }
        waveAnimator = animator
        animator.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        waveAnimator?.takeIf { !it.isStarted }?.start()
    }

    override fun onDetachedFromWindow() {
        waveAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    private fun onAnimationUpdate(view: PickView, animator: ValueAnimator?) {
        view.apply {
            offsetX = animator?.animatedValue.toString().toFloat()
            postInvalidateDelayed(400)
        }
    }

    fun step(rise: Boolean, callback: (Boolean) -> Unit) {
        if (rise) {
            waterLevel += eachCopyHeight
        } else {
            waterLevel -= eachCopyHeight
        }
        if (waterLevel == (height / 2f) || waterLevel > (height / 2f)) {
            callback.invoke(true)
        } else if (waterLevel == (-height / 2f) || waterLevel < (-height / 2f)) callback.invoke(
            false
        )
        postInvalidate()
    }

    /**
     * The colours are hidden strings; one that comes blank draws in its placeholder colour
     */
    private fun hiddenColor(value: String, placeholder: Int): Int =
        if (value.isEmpty()) ContextCompat.getColor(context, placeholder) else Color.parseColor(value)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        wavePath.reset()
        val w = waveWidth / 2
        val h = height / 2

//        绘制波浪曲线
        wavePath.moveTo(-waveWidth + offsetX, h - waterLevel)
        for (x in -waveWidth until width + waveWidth) {
            wavePath.rQuadTo(
                (w / 2).toFloat(),
                (-eachCopyHeight) / 2f,
                w.toFloat(),
                0f
            )
            wavePath.rQuadTo(
                (w / 2).toFloat(),
                eachCopyHeight / 2f,
                w.toFloat(),
                0f
            )
        }
        //        形成闭合曲线
        wavePath.lineTo(width.toFloat(), height.toFloat())
        wavePath.lineTo(0f, height.toFloat())
        wavePaint.shader = LinearGradient(
            width / 2f,
            h - waterLevel,
            width / 2f,
            height.toFloat(),
            hiddenColor(StringCipher.decrypt(""), R.color.pick_wave_top),
            hiddenColor(StringCipher.decrypt(""), R.color.pick_wave_bottom),
            Shader.TileMode.CLAMP
        )
        wavePath.close()
        canvas?.drawRect(
            0f,
            0f,
            width.toFloat(),
            h + w / 2 - waterLevel,
            backPaint
        )
        canvas?.drawPath(wavePath, wavePaint)
    }
}
