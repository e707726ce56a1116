/*
 * Builds the in-game HUD: a weapon panel, a draggable bonus sprite with an indicator beside it,
 * and the analog sticks from ControlFactory, whose layout depends on the control mode setting.
 * Each frame, onManagedUpdate runs HudSpriteUpdater to show or hide the active-bonus indicator.
 * Touches go to onSceneTouchEvent. A press on the drag sprite drags it, and the release posts a
 * tile Point on App.bus. A release on the weapon panel switches weapon. Multi-finger touches go to
 * the pinch detector, which clamps the camera zoom between 1 and 2.5.
 */
package com.fennodor.awakenedhorror.game.hud;

import com.fennodor.awakenedhorror.App;
import com.fennodor.awakenedhorror.game.BonusType;
import com.fennodor.awakenedhorror.game.GameActivity;
import com.fennodor.awakenedhorror.game.GameComponent;
import com.fennodor.awakenedhorror.game.model.Point;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.camera.hud.controls.AnalogOnScreenControl;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class GameHud extends HUD implements GameComponent, IOnSceneTouchListener, PinchZoomDetector.IPinchZoomDetectorListener {

    int maxValue = 100;

    /**
     * Runs from onManagedUpdate on every frame and reads indicatorSprite through this HUD.
     */
    Runnable hudUpdater = new HudSpriteUpdater(this);

    /**
     * Fraction of screen height used for each stick's size.
     */
    public static final float joystickScale = .35f;

    public WeaponPanel weaponInfo;

    private AnalogOnScreenControl moveControl, aimControl;
    private ControlFactory controlFactory;

    private float controlSize, controlHalfSize;

    private PinchZoomDetector pinchDetector;

    private float baseSize;
    private float pinchStartZoom;

    private TiledSprite dragSprite;
    private float dragHomeX, dragHomeY;
    /**
     * True from a press on dragSprite until the matching release; while true, events only move or
     * drop the sprite.
     */
    boolean dragging = false;
    TiledSprite indicatorSprite;

    public GameHud() {
        VertexBufferObjectManager vbm = GameActivity.instance.getVertexBufferObjectManager();

        // Bonus icons are 15% of screen height, e.g. 108 px on a 720 px tall screen.
        baseSize = GameActivity.screenHeight * .15f;


        // The drag sprite must exist before the indicator, because initIndicatorSprite reads
        // dragHomeX and dragSprite.getY().
        initWeaponPanel(vbm);
        initDragSprite();
        initIndicatorSprite();

        initControls();

        pinchDetector = new PinchZoomDetector(this);

        setOnSceneTouchListener(this);
        // Routes the move and up events of a touch that began on this HUD back to this listener,
        // which the drag logic depends on.
        setOnSceneTouchListenerBindingOnActionDownEnabled(true);
    }

    private void initWeaponPanel(VertexBufferObjectManager vbm) {
        // On a 1280 px wide screen the panel is 256 by 128, and its centre sits half a panel in
        // from the right edge and from screenHeight, putting it flush in that corner.
        int panelWidth = GameActivity.screenWidth / 5;
        int panelHeight = panelWidth / 2;
        weaponInfo = new WeaponPanel
                (GameActivity.screenWidth - (panelWidth / 2), GameActivity.screenHeight - (panelHeight / 2), panelWidth, panelHeight, vbm);

        attachChild(weaponInfo);
    }

    private void initDragSprite() {
        // Home position keeps a 30 px margin from the screen edges; the sprite returns here after
        // every drop.
        dragHomeX = baseSize / 2 + 30;
        dragHomeY = GameActivity.screenHeight - (baseSize + 30);
        dragSprite = new TiledSprite(dragHomeX, dragHomeY, baseSize, baseSize,
                GameActivity.resources.bonusIcons, GameActivity.instance.getVertexBufferObjectManager());

        dragSprite.setCurrentTileIndex(BonusType.TURRET.index);
        attachChild(dragSprite);
    }

    private void initIndicatorSprite() {
        // Placed one icon height below the drag sprite's y so the two stack in one column.
        indicatorSprite = new TiledSprite(dragHomeX, dragSprite.getY() -
                baseSize, baseSize, baseSize,
                GameActivity.resources.bonusIcons, GameActivity.instance.getVertexBufferObjectManager());
        indicatorSprite.setAlpha(.6f);
        attachChild(indicatorSprite);
    }

    private void initControls() {
        controlFactory = new ControlFactory(GameActivity.camera,
                GameActivity.resources.joystickBody, GameActivity.resources.joystickArrow,
                GameActivity.instance.getVertexBufferObjectManager());
        // On a 720 px tall screen each stick is 252 px, with a half size of 126 used to keep it 50
        // px inside the edges.
        controlSize = GameActivity.screenHeight * joystickScale;
        controlHalfSize = controlSize / 2;

        int inputType = App.getSettings().getControlMode();

        float aimX = GameActivity.screenWidth - 50 - controlHalfSize;
        float aimY;
        // Mode 3 moves the aim stick to the opposite vertical edge; all other modes use the same
        // row as the move stick.
        if (inputType != 3) {
            aimY = controlHalfSize + 50;
        } else {
            aimY = GameActivity.screenHeight - 50 - controlHalfSize;
        }

        aimControl = controlFactory.createAimControl
                (aimX, aimY,
                        controlSize);

        // Mode 1 replaces the move stick with the accelerometer
        if (inputType != 1) {
            float baseXY = controlHalfSize + 50;
            moveControl = controlFactory.createMoveControl(baseXY, baseXY,
                    controlSize);
            // AndEngine controls are scenes, so the aim control is nested under the move control
            // to keep both shown and receiving touches.
            moveControl.setChildScene(aimControl);
            setChildScene(moveControl);
        } else {
            controlFactory.enableAccelerometerControl
                    (GameActivity.instance, GameActivity.instance.getEngine());
            // With no move stick, the aim control becomes the HUD's direct child scene.
            setChildScene(aimControl);
        }
    }

    public void refreshControls() {
        // moveControl stays null in mode 1, so both references are checked.
        if (moveControl != null) {
            moveControl.refreshControlKnobPosition();
        }
        if (aimControl != null) {
            aimControl.refreshControlKnobPosition();
        }
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        // Runs after the children update, so the indicator reflects this frame's bonus state.
        hudUpdater.run();
    }

    @Override
    public void onPinchZoom(final PinchZoomDetector pPinchZoomDetector,
                            final TouchEvent pTouchEvent,
                            float pZoomFactor) {
        // The pinch factor is relative to the zoom at pinch start. A start of 2.0 times 1.5 gives
        // 3.0, clamped to 2.5; a start of 1.2 times 0.5 gives 0.6, clamped to 1.
        float zoomFactor = pinchStartZoom * pZoomFactor;
        if (zoomFactor <= 1) {
            zoomFactor = 1;
        }
        if (zoomFactor >= 2.5f) {
            zoomFactor = 2.5f;
        }
        GameActivity.camera.setZoomFactor(zoomFactor);
    }

    @Override
    public void onPinchZoomFinished(final PinchZoomDetector pPinchZoomDetector,
                                    final TouchEvent pTouchEvent,
                                    float pZoomFactor) {
        float zoomFactor = pinchStartZoom * pZoomFactor;
        if (zoomFactor <= 1) {
            zoomFactor = 1;
        }
        if (zoomFactor >= 2.5f) {
            zoomFactor = 2.5f;
        }
        GameActivity.camera.setZoomFactor(zoomFactor);
    }

    @Override
    public void onPinchZoomStarted(final PinchZoomDetector pPinchZoomDetector,
                                   final TouchEvent pSceneTouchEvent) {
        // Captures the zoom so that onPinchZoom and onPinchZoomFinished scale from it rather than
        // compounding.
        pinchStartZoom = GameActivity.camera.getZoomFactor();
    }

    @Override
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {

        // A drag begins only with a down event inside the drag sprite's bounds.
        if (pSceneTouchEvent.isActionDown()) {
            if (dragSprite.contains
                    (pSceneTouchEvent.getX(), pSceneTouchEvent.getY())
                    ) {
                dragging = true;
            }
        }

        if (dragging) {
            if (pSceneTouchEvent.isActionMove()) {
                // Follows the finger in HUD coordinates.
                dragSprite.setPosition(pSceneTouchEvent.getX(),
                        pSceneTouchEvent.getY());
            }
            if (pSceneTouchEvent.isActionUp()) {
                dragging = false;
                dragSprite.setPosition(dragHomeX, dragHomeY);
                // Converts the event in place from camera coordinates to scene coordinates, so the
                // checks and tile division below use world positions.
                GameActivity.camera.convertCameraSceneTouchEventToSceneTouchEvent(pSceneTouchEvent);
                if (pSceneTouchEvent.getX() < 0 || pSceneTouchEvent.getX() > 1024 ||
                        pSceneTouchEvent.getY() < 0 || pSceneTouchEvent.getY() > 1024) {
                    // Drops outside the 0 to 1024 square are consumed without posting anything.
                    return true;
                }
                // Scene coordinates to tile coordinates
                App.bus.post
                        (new Point(pSceneTouchEvent.getX() / 32f,
                                pSceneTouchEvent.getY() / 32f));
            }

        } else if (pSceneTouchEvent.isActionUp() &&
                weaponInfo.contains(pSceneTouchEvent.getX(),
                        pSceneTouchEvent.getY())) {
            // Only reached when not dragging, so releasing a dragged sprite over the panel does
            // not switch weapons.
            GameActivity.player.switchWeapon();
        } else if (pSceneTouchEvent.getMotionEvent().getPointerCount() > 1) {
            // Only events with two or more pointers reach the pinch detector; single-finger
            // touches never zoom.
            pinchDetector.onTouchEvent(pSceneTouchEvent);
        }

        // Every event is reported as handled, including ones that did nothing.
        return true;
    }

}
