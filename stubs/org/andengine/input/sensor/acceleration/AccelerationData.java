// Stand-in for AndEngine's org.andengine.input.sensor.acceleration.AccelerationData: accelerometer
// values turned from device axes to screen axes for the display rotation (a Surface.ROTATION_* value).
package org.andengine.input.sensor.acceleration;

import android.view.Surface;

public class AccelerationData {
	private final int mDisplayRotation;
	private final float[] mValues = new float[3];

	public AccelerationData(final int pDisplayRotation) {
		mDisplayRotation = pDisplayRotation;
	}

	public void setValues(final float[] pValues) {
		final float x = pValues[0], y = pValues[1];
		switch (mDisplayRotation) {
		case Surface.ROTATION_90:
			mValues[0] = -y;
			mValues[1] = x;
			break;
		case Surface.ROTATION_180:
			mValues[0] = -x;
			mValues[1] = -y;
			break;
		case Surface.ROTATION_270:
			mValues[0] = y;
			mValues[1] = -x;
			break;
		default:
			mValues[0] = x;
			mValues[1] = y;
		}
		mValues[2] = pValues[2];
	}

	public float getX() {
		return mValues[0];
	}

	public float getY() {
		return mValues[1];
	}
}
