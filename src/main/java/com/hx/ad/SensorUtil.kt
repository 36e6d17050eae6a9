/*
 * Collects step counter, step detector, gyroscope and accelerometer readings into process-wide
 * fields that callers poll through the getters. Each init method checks the device's sensor list
 * and registers the one shared listener for its sensor types. unregisterSensor removes that
 * listener from all sensors and clears the gyroscope timestamp. The listener routes each event by
 * sensor type. Gyroscope angular speed is integrated over time into cumulative angles,
 * accelerometer values are formatted to two decimals, and step values are stored or counted.
 */
package com.hx.ad

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.jvm.JvmStatic

object SensorUtil {

    /** 纳秒转秒 **/
    private const val NS2S = 1.0f / 1000000000.0f
    private var _stepCounter = 0          //计步器
    private var _stepDetector = 0         //检测器
    /**
     * Time of the previous gyroscope event in nanoseconds; 0 means there is no previous sample, so
     * the next gyroscope event only records its time and adds no rotation.
     */
    private var timestamp:Long = 0
    /**
     * Cumulative rotation in radians around x, y and z; unregisterSensor does not reset it, so
     * angles keep accumulating across re-registration.
     */
    private var angles = FloatArray(3)
    private var _accelerometerXYZ = ""
    private var _angleXYZ = ""

    fun getAccelerometerXYZ() = _accelerometerXYZ
    fun getAngleXYZ() = _angleXYZ
    fun getStepDetector() =_stepDetector
    fun getStepCounter() = _stepCounter

    @JvmStatic
    fun initStepSensor(context: Context) {
        // 获取传感器管理者
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val sensors = sensorManager.getSensorList(Sensor.TYPE_ALL)
        // Counter adds 10 and detector adds 1, so 11 means both were found, 10 only the counter
        // and 1 only the detector; the sum is only compared with 0.
        var result = 0
        for (sensor in sensors) {
            when(sensor.type){
                Sensor.TYPE_STEP_COUNTER -> {
                    result += 10
                    // 注册监听器
                    sensorManager.registerListener(sensorEventListener,
                        sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER),
                        SensorManager.SENSOR_DELAY_FASTEST)
                }
                Sensor.TYPE_STEP_DETECTOR -> {
                    result += 1
                    // 注册监听器
                    sensorManager.registerListener(sensorEventListener,
                        sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR),
                        SensorManager.SENSOR_DELAY_FASTEST)
                }
            }
        }
        if (result==0){
            println("当前设备不支持计步器，请检查是否存在步行检测传感器和计步器")
        }
    }

    @JvmStatic
    fun initGyroscopeSensor(context: Context) {
        // 获取传感器管理者
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val sensors = sensorManager.getSensorList(Sensor.TYPE_ALL)
        var result = false
        for (sensor in sensors) {
            // The loop only sets a flag; the listener is registered once after the loop, on the
            // default gyroscope.
            if (Sensor.TYPE_GYROSCOPE == sensor.type) {
                result = true
            }
        }
        if (!result){
            println("当前设备不支持陀螺仪，请检查是否存在陀螺仪传感器")
        }else{
            // 注册监听器
            sensorManager.registerListener(sensorEventListener,
                sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE),
                SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    @JvmStatic
    fun initAccelerometerSensor(context: Context) {
        // 获取传感器管理者
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val sensors = sensorManager.getSensorList(Sensor.TYPE_ALL)
        var result = false
        for (sensor in sensors) {
            if (Sensor.TYPE_ACCELEROMETER == sensor.type) {
                result = true
            }
        }
        if (!result){
            println("当前设备不支持加速度，请检查是否存在加速度传感器")
        }else{
            // 注册监听器
            sensorManager.registerListener(sensorEventListener,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_UI
            )
        }
    }

    @JvmStatic
    fun unregisterSensor(context: Context) {
        // 取消传感器监听
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensorManager.unregisterListener(sensorEventListener)
        // Clearing the timestamp makes the first gyroscope event after re-registering start a
        // fresh interval instead of integrating over the whole paused gap.
        timestamp = 0
    }

    private val sensorEventListener = object: SensorEventListener {
        override fun onSensorChanged(event: SensorEvent?) {
            event?.apply {
                when(event.sensor?.type){
                    //陀螺仪数据，x, y, z轴各自角速度数据
                    Sensor.TYPE_GYROSCOPE -> {
                        // E.g. a z rate of 0.5 rad/s over dt = 0.02 s adds 0.01 rad to angles[2],
                        // which Math.toDegrees shows as about 0.573°.
                        SensorUtil.timestamp.takeIf { it != 0L }?.let {
                            val dt = (event.timestamp - it) * NS2S
                            angles[0] += event.values[0] * dt
                            angles[1] += event.values[1] * dt
                            angles[2] += event.values[2] * dt
                            val anglex = Math.toDegrees(angles[0].toDouble())
                            val angley = Math.toDegrees(angles[1].toDouble())
                            val anglez = Math.toDegrees(angles[2].toDouble())
                            _angleXYZ = "x:${anglex},y:${angley},z:${anglez}"
                        }
                        SensorUtil.timestamp = event.timestamp
                    }
                    //加速度数据，x, y, z轴加速度数据
                    Sensor.TYPE_ACCELEROMETER -> {
                        val x = event.values[0]
                        val y = event.values[1]
                        val z = event.values[2]
                        // String.format uses the default locale, so the decimal separator may be a
                        // comma on some devices.
                        _accelerometerXYZ = "x:${String.format("%.2f", x)},y:${String.format("%.2f", y)},z:${String.format("%.2f", z)}"
                    }
                    //计步器
                    Sensor.TYPE_STEP_COUNTER -> {
                        // The reported value overwrites the stored one rather than being added to
                        // it; toInt drops any fraction.
                        _stepCounter = event.values[0].toInt()
                    }
                    //检测器
                    Sensor.TYPE_STEP_DETECTOR -> {
                        // Only events whose value is exactly 1.0 count, each adding one step;
                        // nothing in this object resets the count.
                        if (event.values[0] == 1.0f) {
                            // 如果等于1.0，说明走了一步
                            _stepDetector++
                        }

                    }
                }
            }
        }

        // Accuracy changes are ignored; readings are used regardless of accuracy.
        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
    }
}
