/*
 * Copies the aim stick's deflection into the static aim vector shared through ControlFactory, so
 * other code can read the latest aim direction.
 */
package com.fennodor.awakenedhorror.game.hud;

import org.andengine.engine.camera.hud.controls.AnalogOnScreenControl;
import org.andengine.engine.camera.hud.controls.AnalogOnScreenControl.IAnalogOnScreenControlListener;
import org.andengine.engine.camera.hud.controls.BaseOnScreenControl;

class AimStickListener implements IAnalogOnScreenControlListener {

    final ControlFactory owner;

    AimStickListener(ControlFactory owner) {
        this.owner = owner;
    }

    @Override
    public void onControlChange(BaseOnScreenControl pBaseOnScreenControl, float pValueX, float pValueY) {
        // Both components are overwritten on every change, so the vector always holds the most
        // recent stick reading.
        ControlFactory.aimVector.x = pValueX;
        ControlFactory.aimVector.y = pValueY;
    }

    @Override
    public void onControlClick(AnalogOnScreenControl pAnalogOnScreenControl) {

    }

}
