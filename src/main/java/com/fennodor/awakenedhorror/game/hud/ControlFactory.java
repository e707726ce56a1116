/*
 * Builds the two on-screen analog sticks and, when the control mode setting is 1, feeds the
 * accelerometer into movement instead. Stick and sensor input are not returned to callers; they
 * are written into two static vectors, moveVector and aimVector, that any code can poll.
 * MoveStickListener and AimStickListener write stick deflection there, and onAccelerationChanged
 * writes tilt into moveVector. Create the controls after construction, and pair
 * enableAccelerometerControl with disableAccelerometerControl using the same context and engine.
 */
package com.fennodor.awakenedhorror.game.hud;

import static android.opengl.GLES20.GL_ONE_MINUS_SRC_ALPHA;
import static android.opengl.GLES20.GL_SRC_ALPHA;

import android.content.Context;

import com.badlogic.gdx.math.Vector2;
import com.fennodor.awakenedhorror.App;
import com.fennodor.awakenedhorror.game.GameComponent;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.controls.AnalogOnScreenControl;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ControlFactory implements GameComponent, IAccelerationListener {

    /**
     * Shared, mutable and static, so every ControlFactory instance and both listeners write into
     * the same two objects.
     */
    public static Vector2 moveVector = Vector2Pool.obtain();
    public static Vector2 aimVector = Vector2Pool.obtain();

    private AnalogOnScreenControl moveControl, aimControl;

    Camera camera;
    ITextureRegion baseRegion, knobRegion;
    VertexBufferObjectManager bufferManager;

    public ControlFactory(Camera camera,
                          ITextureRegion baseRegion,
                          ITextureRegion knobRegion,
                          VertexBufferObjectManager bufferManager) {
        this.camera = camera;
        this.baseRegion = baseRegion;
        this.knobRegion = knobRegion;
        this.bufferManager = bufferManager;
    }

    public AnalogOnScreenControl createMoveControl(
            float x, float y, float size) {
        // The AndEngine time-between-updates argument is in seconds, so movement is reported at
        // most every 0.1 s.
        moveControl = new AnalogOnScreenControl
                (x, y, camera, baseRegion, knobRegion,
                        .1f, bufferManager,
                        new MoveStickListener(this));

        // Standard alpha blending is set so that the 0.6 alpha below actually makes the base
        // translucent.
        moveControl.getControlBase().setBlendFunction(GL_SRC_ALPHA,
                GL_ONE_MINUS_SRC_ALPHA);
        moveControl.getControlBase().setAlpha(0.6f);
        moveControl.getControlKnob().setAlpha(0.6f);
        moveControl.getControlBase().setSize(size, size);
        // The knob is drawn 20% larger than the base; for a size of 252 it becomes 302.4.
        moveControl.getControlKnob().setSize
                (size * 1.2f, size * 1.2f);

        // Re-centres the knob on the resized base; without this it keeps the position computed
        // from the original region size.
        moveControl.refreshControlKnobPosition();

        return moveControl;
    }

    public void enableAccelerometerControl(Context context,
                                           Engine engine) {
        // Only mode 1 uses the sensor; in every other mode this does nothing.
        if (App.getSettings().getControlMode() == 1) {
            engine.enableAccelerationSensor(context, this);
        }
    }

    public AnalogOnScreenControl createAimControl(
            float x, float y, float size) {
        // Aim updates every 0.01 s, ten times as often as the move stick, for finer aiming.
        aimControl = new AnalogOnScreenControl
                (x, y, camera, baseRegion, knobRegion,
                        .01f, bufferManager,
                        new AimStickListener(this));

        aimControl.getControlBase().setBlendFunction(GL_SRC_ALPHA,
                GL_ONE_MINUS_SRC_ALPHA);
        aimControl.getControlBase().setAlpha(0.6f);
        aimControl.getControlKnob().setAlpha(0.6f);
        aimControl.getControlBase().setSize(size, size);
        aimControl.getControlKnob().setSize
                (size * 1.2f, size * 1.2f);

        aimControl.refreshControlKnobPosition();

        return aimControl;
    }

    public void disableAccelerometerControl(Context context,
                                            Engine engine) {
        // Checks the same mode as enableAccelerometerControl, so a sensor enabled there is the one
        // disabled here.
        if (App.getSettings().getControlMode() == 1) {
            engine.disableAccelerationSensor(context);
        }
    }

    @Override
    public void onAccelerationAccuracyChanged(AccelerationData
                                                      pAccelerationData) {

    }

    @Override
    public void onAccelerationChanged(AccelerationData pAccelerationData) {
        float x = pAccelerationData.getX();
        float y = pAccelerationData.getY();

        // Dead zone around the resting position
        if (x < 1.6f && x > -1.6f) {
            // Tilt below 1.6 in either direction counts as level: x = 1.2 becomes 0, while x = 2.0
            // passes through unchanged.
            x = 0;
        }
        if (y < 1.6f && y > -1.6f) {
            y = 0;
        }

        // In mode 1 GameHud creates no move stick, so this is the only writer of moveVector.
        moveVector.set(x, y);
    }

}
