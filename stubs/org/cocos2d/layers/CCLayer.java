/* Stand-in for cocos2d-android: outside code that no registry serves. Only what this app calls. */
package org.cocos2d.layers;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.MotionEvent;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;

/**
 * A node that takes input: touch-downs while touch is enabled, and the device's accelerometer
 * while the accelerometer is enabled and the layer is entered.
 */
public class CCLayer extends CCNode {
	private boolean isTouchEnabled;
	private boolean isAccelerometerEnabled;

	private final SensorEventListener accelerometer = new SensorEventListener() {
		@Override
		public void onSensorChanged(SensorEvent event) {
			ccAccelerometerChanged(event.values[0], event.values[1], event.values[2]);
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}
	};

	public void setIsTouchEnabled(boolean enabled) {
		isTouchEnabled = enabled;
	}

	/**
	 * Applies only at the next onEnter here; cocos2d registers or drops the sensor at once if
	 * running.
	 */
	public void setIsAccelerometerEnabled(boolean enabled) {
		isAccelerometerEnabled = enabled;
	}

	public boolean ccTouchesBegan(MotionEvent event) {
		return false;
	}

	public void ccAccelerometerChanged(float accelX, float accelY, float accelZ) {
	}

	@Override
	protected void handleTouchBegan(MotionEvent event) {
		if (isTouchEnabled) {
			ccTouchesBegan(event);
		}
	}

	@Override
	public void onEnter() {
		super.onEnter();
		if (isAccelerometerEnabled) {
			SensorManager sensors = sensorManager();
			Sensor sensor = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
			if (sensor != null) {
				sensors.registerListener(accelerometer, sensor, SensorManager.SENSOR_DELAY_GAME);
			}
		}
	}

	@Override
	public void onExit() {
		sensorManager().unregisterListener(accelerometer);
		super.onExit();
	}

	private static SensorManager sensorManager() {
		return (SensorManager) CCDirector.sharedDirector().getActivity()
				.getSystemService(Context.SENSOR_SERVICE);
	}
}
