/*
 * Copies the move stick's deflection into ControlFactory's static moveVector, the same vector the
 * accelerometer writes in mode 1.
 */
package com.fennodor.awakenedhorror.game.hud;

import org.andengine.engine.camera.hud.controls.AnalogOnScreenControl;
import org.andengine.engine.camera.hud.controls.AnalogOnScreenControl.IAnalogOnScreenControlListener;
import org.andengine.engine.camera.hud.controls.BaseOnScreenControl;

class MoveStickListener implements IAnalogOnScreenControlListener {

    final ControlFactory owner;

    MoveStickListener(ControlFactory owner) {
        this.owner = owner;
    }

    @Override
    public void onControlChange(BaseOnScreenControl pBaseOnScreenControl,
                                float pValueX, float pValueY) {
        // Overwrites both components on every change, so a released stick leaves whatever final
        // values the control reports.
        ControlFactory.moveVector.x = pValueX;
        ControlFactory.moveVector.y = pValueY;
    }

    @Override
    public void onControlClick(AnalogOnScreenControl pAnalogOnScreenControl) {

    }
}
