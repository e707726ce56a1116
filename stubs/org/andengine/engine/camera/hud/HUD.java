// Stand-in for AndEngine's org.andengine.engine.camera.hud.HUD: a scene in camera-scene coordinates,
// updated and touched through the camera it is set on.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
