/*
 * Turns the screen off while the proximity sensor reports something near, and on again when it
 * reads its maximum range, by using a proximity screen-off wake lock. start registers the sensor
 * listener. stop unregisters it and releases the lock. Both act only on Lollipop or later. Sensor
 * events take and free the lock under wakeLocker, while start and stop synchronize on the
 * instance.
 */
package com.belvalia.call

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.PowerManager

class ProximitySensorScreenManager(val context: Context) {
    private var registered: Boolean = false

    private val sensorManager by lazy { context.getSystemService(Context.SENSOR_SERVICE) as SensorManager }

    private val powerManager: PowerManager by lazy { context.getSystemService(Context.POWER_SERVICE) as PowerManager }

    private val proximitySensor: Sensor? by lazy { sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY) }

    private val wakeLocker = Any()

    private var wakeLock: PowerManager.WakeLock? = null

    private val sensorEventListener = object: SensorEventListener {
        override fun onSensorChanged(event: SensorEvent?) {
            event ?: return
            // A reading equal to the sensor's maximum range counts as far, and any other value
            // counts as near. For example, with a 5.0 range, 5.0 turns the screen on and 0.0 turns
            // it off.
            if (event.values[0] == proximitySensor?.maximumRange) {
                //far
                setScreenOn()
            } else  {
                //near
                setScreenOff()
            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        }
    }

    @SuppressLint("NewApi")
    fun start() {
        synchronized(this) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                sensorManager.registerListener(sensorEventListener, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL)
                registered = true
            }
        }
    }

    @SuppressLint("NewApi")
    fun stop() {
        synchronized(this) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                sensorManager.unregisterListener(sensorEventListener)
                registered = false
                // Releasing the lock here keeps the screen from staying off after readings stop
                // arriving.
                setScreenOn()
            }
        }
    }

    private fun setScreenOn() {
        synchronized(wakeLocker) {
            wakeLock?.apply {
                // The lock may have been acquired once per near reading. With reference counting
                // off, a single release ends it instead of needing one release per acquire.
                setReferenceCounted(false)
                release()
            }

            wakeLock = null
        }
    }

    @SuppressLint("NewApi")
    private fun setScreenOff() {
        synchronized(wakeLocker) {
            // The wake lock is created once and reused for repeated near readings until
            // setScreenOn clears it.
            if (wakeLock == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                wakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK,
                        ProximitySensorScreenManager::class.java.simpleName)
            }

            wakeLock?.acquire()
        }
    }
}
