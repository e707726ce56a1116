// Stand-in for AndEngine's org.andengine.engine.Engine: owns the camera, scene, update handlers, managers,
// touch and acceleration input, and an update thread. Nothing is drawn.
//
// Stepping: start() runs a daemon thread that calls onUpdate(nanoseconds) with the real time passed;
// stop() ends it. Tests may instead call update(seconds) (or onUpdate(nanoseconds)) directly. Each step
// runs the runOnUpdateThread runnables, the update handlers, the scene, then the camera (which updates
// the HUD). Touches and steps are serialised on this engine's lock.
package org.andengine.engine;

import java.util.ArrayList;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.controller.ITouchController;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine implements View.OnTouchListener, SensorEventListener {
	private final EngineOptions mEngineOptions;
	private final Camera mCamera;
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private Scene mScene;
	private ITouchController mTouchController;
	private IAccelerationListener mAccelerationListener;
	private AccelerationData mAccelerationData;
	private Thread mUpdateThread;

	public Engine(final EngineOptions pEngineOptions) {
		mEngineOptions = pEngineOptions;
		mCamera = pEngineOptions.getCamera();
	}

	public synchronized void start() {
		if (mUpdateThread != null) {
			return;
		}
		mUpdateThread = new Thread("UpdateThread") {
			@Override
			public void run() {
				long last = System.nanoTime();
				while (true) {
					synchronized (Engine.this) {
						if (mUpdateThread != this) {
							return;
						}
						final long now = System.nanoTime();
						onUpdate(now - last);
						last = now;
					}
					try {
						Thread.sleep(5);
					} catch (final InterruptedException e) {
						return;
					}
				}
			}
		};
		mUpdateThread.setDaemon(true);
		mUpdateThread.start();
	}

	public synchronized void stop() {
		mUpdateThread = null;
	}

	public synchronized boolean isRunning() {
		return mUpdateThread != null;
	}

	/** Advances the engine by the given seconds; same as onUpdate with that many nanoseconds. */
	public void update(final float pSecondsElapsed) {
		onUpdate(Math.round(pSecondsElapsed * 1e9d));
	}

	/** One step with the given time; FixedStepEngine splits it into fixed steps. */
	public synchronized void onUpdate(final long pNanosecondsElapsed) {
		onUpdateStep(pNanosecondsElapsed / 1e9f);
	}

	protected void onUpdateStep(final float pSecondsElapsed) {
		final Runnable[] runnables;
		synchronized (mUpdateThreadRunnables) {
			runnables = mUpdateThreadRunnables.toArray(new Runnable[0]);
			mUpdateThreadRunnables.clear();
		}
		for (final Runnable runnable : runnables) {
			runnable.run();
		}
		for (final IUpdateHandler handler : mUpdateHandlers.toArray(new IUpdateHandler[0])) {
			handler.onUpdate(pSecondsElapsed);
		}
		if (mScene != null) {
			mScene.onUpdate(pSecondsElapsed);
		}
		mCamera.onUpdate(pSecondsElapsed);
	}

	/** Runs the runnable at the start of the next step. */
	public void runOnUpdateThread(final Runnable pRunnable) {
		synchronized (mUpdateThreadRunnables) {
			mUpdateThreadRunnables.add(pRunnable);
		}
	}

	public synchronized void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public synchronized void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.remove(pUpdateHandler);
	}

	public synchronized void setScene(final Scene pScene) {
		mScene = pScene;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public void setTouchController(final ITouchController pTouchController) {
		mTouchController = pTouchController;
	}

	/** Touches on the render view: through the touch controller, or as single touches without one. */
	@Override
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		if (mTouchController != null) {
			mTouchController.onHandleMotionEvent(pMotionEvent, this);
		} else {
			onTouchEvent(TouchEvent.obtain(pMotionEvent.getX(), pMotionEvent.getY(), pMotionEvent.getAction(), 0, pMotionEvent));
		}
		return true;
	}

	/**
	 * A touch in surface pixels (y down): offered to the camera's HUD in camera-scene coordinates, and
	 * if not handled there, to the scene in scene coordinates.
	 */
	public synchronized boolean onTouchEvent(final TouchEvent pSurfaceTouchEvent) {
		if (mScene == null) {
			return false;
		}
		final float x = pSurfaceTouchEvent.getX(), y = pSurfaceTouchEvent.getY();
		final int width = mEngineOptions.getResolutionPolicy().getWidth(), height = mEngineOptions.getResolutionPolicy().getHeight();
		if (mCamera.getHUD() != null) {
			mCamera.convertSurfaceToCameraSceneTouchEvent(pSurfaceTouchEvent, width, height);
			if (mCamera.getHUD().onSceneTouchEvent(pSurfaceTouchEvent)) {
				return true;
			}
			pSurfaceTouchEvent.set(x, y);
		}
		mCamera.convertSurfaceToCameraSceneTouchEvent(pSurfaceTouchEvent, width, height);
		mCamera.convertCameraSceneTouchEventToSceneTouchEvent(pSurfaceTouchEvent);
		return mScene.onSceneTouchEvent(pSurfaceTouchEvent);
	}

	/**
	 * Keeps the listener (see getAccelerationListener) and registers for the accelerometer; returns
	 * false when the device has none.
	 */
	public boolean enableAccelerationSensor(final Context pContext, final IAccelerationListener pAccelerationListener) {
		final SensorManager sensorManager = (SensorManager) pContext.getSystemService(Context.SENSOR_SERVICE);
		final int rotation = ((WindowManager) pContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
		mAccelerationListener = pAccelerationListener;
		mAccelerationData = new AccelerationData(rotation);
		final Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		return sensor != null && sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
	}

	public boolean disableAccelerationSensor(final Context pContext) {
		((SensorManager) pContext.getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
		mAccelerationListener = null;
		return true;
	}

	public IAccelerationListener getAccelerationListener() {
		return mAccelerationListener;
	}

	@Override
	public void onSensorChanged(final SensorEvent pEvent) {
		if (mAccelerationListener != null) {
			mAccelerationData.setValues(pEvent.values);
			mAccelerationListener.onAccelerationChanged(mAccelerationData);
		}
	}

	@Override
	public void onAccuracyChanged(final Sensor pSensor, final int pAccuracy) {
		if (mAccelerationListener != null) {
			mAccelerationListener.onAccelerationAccuracyChanged(mAccelerationData);
		}
	}
}
