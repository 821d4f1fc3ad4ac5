package com.quavafen.stepaward.module.compass

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.quavafen.stepaward.R

class CompassView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var azimuth = 0f

    private var compassDrawable: Drawable? = BitmapDrawable(
        resources,
        BitmapFactory.decodeResource(resources, R.drawable.main_img_compass)
    )

    fun setAzimuth(azimuth: Float) {
        this.azimuth = azimuth
        invalidate() // 重新绘制视图
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        compassDrawable?.apply {
            setBounds(0, 0, width, height)
        }

        canvas.save()
        canvas.rotate(azimuth, (width / 2).toFloat(), (height / 2).toFloat())

        compassDrawable?.draw(canvas)

        canvas.restore()
    }


}
