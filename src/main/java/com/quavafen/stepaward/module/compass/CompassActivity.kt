package com.quavafen.stepaward.module.compass

import android.annotation.SuppressLint
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.TextView
import android.widget.Toast
import com.blankj.utilcode.util.PermissionUtils
import com.quavafen.stepaward.R
import com.quavafen.stepaward.base.fragment.BaseFragment
import com.obraren.step_obraren.StringCipher
import com.obraren.tool.ui.CommonTitleBar

/**
 * 指南针页面
 */
class CompassActivity : BaseFragment(), SensorEventListener {

    private var titleBar: CommonTitleBar? = null
    private var latitudeText: TextView? = null
    private var longitudeText: TextView? = null
    private var compassView: CompassView? = null
    private var degreeText: TextView? = null
    private var directionText: TextView? = null


    // 传感器
    private var sensorManager: SensorManager? = null
    private var currentAzimuth = 0f
    private val initialScale = 1f
    private var interpolator: AccelerateInterpolator = AccelerateInterpolator()

    // 位置更新
    private var locationManager: LocationManager? = null
    private var provider: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.activity_compass_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        latitudeText = findViewById(R.id.tv_weidu)
        longitudeText = findViewById(R.id.tv_jingdu)
        compassView = findViewById(R.id.compass_view)
        degreeText = findViewById(R.id.tv_degree)
        directionText = findViewById(R.id.tv_direction)
        titleBar = findViewById(R.id.commonTitleBar)
        titleBar?.setBarLeftView(0)

        // 初始化传感器
        sensorManager =
            context?.getSystemService(StringCipher.decrypt("")) as? SensorManager

        requestLocation()
    }

    @SuppressLint("MissingPermission")
    private fun requestLocation() {
        // 初始化位置管理器
        locationManager =
            context?.getSystemService(StringCipher.decrypt("")) as? LocationManager
        val providers = locationManager?.getProviders(true) ?: return
        provider = when {
            providers.contains(StringCipher.decrypt("")) -> StringCipher.decrypt("")
            providers.contains(StringCipher.decrypt("")) -> StringCipher.decrypt("")
            else -> {
                Toast.makeText(
                    context,
                    StringCipher.decrypt(""),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
        }
        if (PermissionUtils.isGranted(StringCipher.decrypt(""))) {
            locationManager?.requestLocationUpdates(provider!!, 0, 0f, locationListener)
        }
    }

    private fun normalizeAngle(angle: Float): Float {
        return (angle + 720) % 360
    }

    override fun onSensorChanged(sensorEvent: SensorEvent) {
        val sensor = sensorEvent.sensor
        if (sensor.type == Sensor.TYPE_ORIENTATION) {
            val azimuth = -sensorEvent.values[0]
            val ra = RotateAnimation(
                currentAzimuth,
                azimuth,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )

            ra.duration = 200  // 设置动画持续时间
            currentAzimuth = azimuth
            compassView?.setAzimuth(currentAzimuth)

            // Calculate and display degrees and compass direction
            val normalizedAngle = normalizeAngle(currentAzimuth * -1)
            degreeText?.text = normalizedAngle.toInt().toString()

            // Direction label for each heading range
            val direction = when (normalizedAngle.toDouble()) {
                in 66.5..112.0 -> StringCipher.decrypt("")
                in 21.5..66.5 -> StringCipher.decrypt("")
                in 247.0..292.5 -> StringCipher.decrypt("")
                in 156.5..201.5 -> StringCipher.decrypt("")
                in 202.5..246.5 -> StringCipher.decrypt("")
                in 112.5..156.0 -> StringCipher.decrypt("")
                in 0.0..20.5, in 336.5..359.0 -> StringCipher.decrypt("")
                in 292.5..336.0 -> StringCipher.decrypt("")
                else -> ""
            }
            directionText?.text = direction
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // not in use

    }

    override fun onResume() {
        super.onResume()
        sensorManager?.let {
            it.registerListener(
                this,
                it.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_GAME
            )
        }
    }

    override fun onPause() {
        sensorManager?.unregisterListener(this)
        super.onPause()
    }

    override fun onStop() {
        sensorManager?.unregisterListener(this)
        super.onStop()
    }

    override fun onDestroyView() {
        locationManager?.removeUpdates(locationListener)
        super.onDestroyView()
    }

    // 位置更新监听器
    private val locationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            showLocation(location)
        }

        override fun onProviderDisabled(provider: String) {
        }

        override fun onProviderEnabled(provider: String) {
        }

        override fun onStatusChanged(
            provider: String,
            status: Int,
            extras: Bundle
        ) {
        }
    }

    private fun showLocation(
        location: Location?
    ) {
        latitudeText?.text = location?.latitude.toString()
        longitudeText?.text = location?.longitude.toString()
    }

    override fun onLazyLoad() {

    }

    override fun onBackPressed(): Boolean {
        return false
    }
}
