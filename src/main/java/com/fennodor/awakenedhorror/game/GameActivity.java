/*
 * Runs one round of a top-down zombie survival level on AndEngine with Box2D physics. The engine
 * callbacks build the camera, the fixed-step physics world, textures, sounds and the scene, and a
 * one-second timer handler then starts play. Each frame, onUpdate advances a wave clock and runs
 * the spawn task until the wave quota is met. Once the player is no longer active, it stops the
 * engine and posts a dialog task to the UI thread. Box2D contacts go through beginContact and
 * endContact, which match body-type pairs to switch zombie and player states on and off. Shared
 * game objects sit in static fields, and bus events feed turret placement, the turret menu and
 * kill bookkeeping back in.
 */
package com.fennodor.awakenedhorror.game;

import android.content.DialogInterface;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.b.c.a.s;
import com.fennodor.awakenedhorror.App;
import com.fennodor.awakenedhorror.R;
import com.fennodor.awakenedhorror.game.entity.AnimatedEntity;
import com.fennodor.awakenedhorror.game.entity.Player2;
import com.fennodor.awakenedhorror.game.entity.Zombie;
import com.fennodor.awakenedhorror.game.entity.ZombiePool;
import com.fennodor.awakenedhorror.game.level.GameTextures;
import com.fennodor.awakenedhorror.game.level.LevelLoader;
import com.fennodor.awakenedhorror.game.level.LevelScene;
import com.fennodor.awakenedhorror.game.level.LevelTheme;
import com.fennodor.awakenedhorror.game.level.bonus.BonusManager;
import com.fennodor.awakenedhorror.game.level.bonus.Mine;
import com.fennodor.awakenedhorror.game.level.effect.Effect;
import com.fennodor.awakenedhorror.game.level.effect.EffectType;
import com.fennodor.awakenedhorror.game.level.effect.ItemEffect;
import com.fennodor.awakenedhorror.game.level.effect.TurretSensor;
import com.fennodor.awakenedhorror.game.level.effect.TypedEffect;
import com.fennodor.awakenedhorror.game.level.trap.NukeStrike;
import com.fennodor.awakenedhorror.game.model.Point;
import com.fennodor.awakenedhorror.game.model.PlacedItem;
import com.fennodor.awakenedhorror.game.model.ZombieSpawn;
import com.fennodor.awakenedhorror.game.hud.GameHud;
import com.fennodor.awakenedhorror.game.sprites.SplatterPool;
import com.fennodor.awakenedhorror.game.sprites.ZombiePoolRegistry;
import com.fennodor.awakenedhorror.game.turret.TurretManager;
import com.fennodor.awakenedhorror.game.sound.SoundManager;

import java.util.Iterator;
import java.util.Timer;

import org.andengine.engine.Engine;
import org.andengine.engine.FixedStepEngine;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FixedResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.input.touch.controller.MultiTouchController;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface.OnCreateResourcesCallback;
import org.andengine.ui.IGameInterface.OnCreateSceneCallback;
import org.andengine.ui.IGameInterface.OnPopulateSceneCallback;
import org.andengine.ui.activity.LayoutGameActivity;
import org.andengine.util.math.MathUtils;

public class GameActivity extends LayoutGameActivity implements DialogInterface.OnDismissListener, OnCompletionListener, OnPreparedListener, ContactListener,
	GameComponent, IUpdateHandler {
	int killCount = 0;
	/**
	 * Quota of zombies that may be alive at once; it starts at 4 and grows by one every 120
	 * seconds of wave clock.
	 */
	int spawnWaveSize = 4;
	/**
	 * Starts at 60, so the first quota increase comes after 60 seconds of play rather than 120.
	 */
	float waveTimer = 60;
	/**
	 * Incremented on each spawn and decremented on each kill, so in practice it counts live
	 * zombies against spawnWaveSize.
	 */
	int spawnedThisWave = 0;
	/**
	 * onUpdate spawns only while this is true.
	 */
	boolean isSpawning = false;
	boolean isLoaded = false;
	public static int screenWidth;
	/**
	 * Display height minus the smart banner height, so the game surface fits above the ad view.
	 */
	public static int screenHeight;
	public static float zoomLevel;
	/**
	 * Set in onCreateEngineOptions, the earliest engine callback, so other classes can reach this
	 * activity through it.
	 */
	public static GameActivity instance;
	public static SmoothCamera camera;
	public static ZombiePoolRegistry corpsePools;
	public static SplatterPool splatterPool;
	public static LevelScene scene;
	public static FixedStepPhysicsWorld physicsWorld;
	public static ZombiePool zombiePool;
	public static SoundManager soundManager;
	public static Player2 player;
	public static GameTextures resources;
	public static GameHud hud;
	public static BonusManager bonusManager;
	private TurretManager turretPlacer;
	MediaPlayer mediaPlayer;
	public NukeStrike nukeStrike;
	LevelTheme levelTheme;
	Mine bonusDrop;
	boolean isPaused = false;
	Vector2 lastVector = new Vector2();

	/**
	 * The camera follows the player, and onReset places it at 16, 16; restartGame reuses the same
	 * reset position.
	 */
	private void createPlayer(final VertexBufferObjectManager vbo) {
		player = new Player2();
		camera.setChaseEntity(player);
		player.onReset(16, 16);
	}
	/**
	 * Run once per frame from onUpdate while the spawn quota has room.
	 */
	Runnable spawnAction = new SpawnTask(this);

	final void showGameUi() {
		// View changes must happen on the Android UI thread, so the task is posted rather than run
		// from the engine thread.
		runOnUiThread(new RemoveSplashTask(this));
	}

	final void initGameObjects() {
		// Builds the level from the theme chosen in onCreateResources. The HUD is created before
		// the player, and sortChildren runs last so that every entity added by the constructors
		// above is ordered by z-index.
		new LevelLoader(levelTheme);
		initHud();
		createPlayer(getVertexBufferObjectManager());
		bonusDrop = new Mine();
		bonusManager = new BonusManager();
		splatterPool = new SplatterPool();
		corpsePools = new ZombiePoolRegistry();
		zombiePool = new ZombiePool();
		initNukeStrike();
		turretPlacer = new TurretManager();
		scene.sortChildren();
	}
	private void initHud() {
		hud = new GameHud();
		camera.setHUD(hud);
	}

	final void scheduleSpawnTimer() {
		// Fires once after 3000 ms on a java.util.Timer thread, not on the engine update thread.
		new Timer().schedule(new ReadyTimerTask(this), 3000);
	}

	/**
	 * One step of a music loop. prepareAsync leads to onPrepared, which starts playback, and the
	 * end of the track leads to onCompletion, which calls this again. The player is reset before
	 * each new data source, and any failure is only printed, which ends the loop.
	 */
	final void playNextTrack() {
		try {
			mediaPlayer.reset();
			String musicPath = App.getStorage().getMusicPath();
			// A random draw of zero, or no custom music path, picks one of the bundled gameplay
			// tracks numbered 1 to 4; otherwise the user's own path is played.
			if (MathUtils.random(2) == 0 || musicPath == null) {
				AssetFileDescriptor afd = getAssets().openFd("music/gameplay" + MathUtils.random(1, 4) + ".ogg");
				mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
				afd.close();
			} else {
				mediaPlayer.setDataSource(musicPath);
			}
			mediaPlayer.prepareAsync();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sets the field to null so a second call, for example onDestroy after onPause, does nothing.
	 */
	private void releaseMusic(){
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	private void initNukeStrike() {
		nukeStrike = new NukeStrike();
	}

	/**
	 * Resets a finished round without rebuilding the scene. It deactivates every still-enabled
	 * item attached to a physics body and resets the counters to the same values as their field
	 * initialisers. It re-registers this update handler, which onUpdate removed when the player
	 * died, and restarts the engine. If any step throws, the rest is skipped and the exception is
	 * only printed.
	 */
	public void restartGame() {
		try {
			initHud();
			Iterator<Body> j = physicsWorld.getBodies();
			Body currentBody;
			AnimatedEntity currentEntity;
			while (j.hasNext()) {
				currentBody = j.next();
				// Only bodies whose user data is an ItemEffect carry a deactivatable item; other
				// bodies are left in the world.
				if (currentBody.getUserData() instanceof ItemEffect) {
					currentEntity = ((ItemEffect) currentBody.getUserData()).item;
					if (!currentEntity.disabled) {
						currentEntity.deactivate(true);
					}
				}
			}
			App.gameState.score = 0;
			killCount = 0;
			spawnWaveSize = 4;
			spawnedThisWave = 0;
			waveTimer = 60;
			player.onReset(16, 16);
			bonusManager.clearBonus();
			scene.registerUpdateHandler(this);
			mEngine.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void stopGame() {
		// The engine is stopped first so no updates run while the dialog is up; onDismiss starts
		// it again.
		mEngine.stop();
		runOnUiThread(new ShowDialogTask(this));
	}

	@Override
	public void beginContact(Contact contact) {
		// Box2D gives the two fixtures in no fixed order, so each branch below tests both orders
		// of the pair. Contacts where either body lacks Effect user data are ignored.
		Object userDataA = contact.getFixtureA().getBody().getUserData();
		Object userDataB = contact.getFixtureB().getBody().getUserData();

		if (userDataA instanceof Effect && userDataB instanceof Effect) {
			Effect a = (Effect) userDataA;
			Effect b = (Effect) userDataB;
			// zombie close to turret
			if (a.bodyType == BodyType.BODY_TYPE_TURRET_SENSOR && b.bodyType == BodyType.BODY_TYPE_ZOMBIE
					|| a.bodyType == BodyType.BODY_TYPE_ZOMBIE && b.bodyType == BodyType.BODY_TYPE_TURRET_SENSOR) {
				// This check is a separate if, not part of the else-if chain, so a turret sensor
				// touching a zombie only adds the zombie to that turret's targets.
				if (a.bodyType == BodyType.BODY_TYPE_TURRET_SENSOR) {
					((TurretSensor) a).turret.addTarget((Zombie) ((ItemEffect) b).item);
				} else {
					((TurretSensor) b).turret.addTarget((Zombie) ((ItemEffect) a).item);
				}
			}

			// body type player, body type zombie
			if (a.bodyType == BodyType.BODY_TYPE_PLAYER && b.bodyType == BodyType.BODY_TYPE_ZOMBIE
					|| a.bodyType == BodyType.BODY_TYPE_ZOMBIE && b.bodyType == BodyType.BODY_TYPE_PLAYER) {
				// Only zombies in the ACTIVE state react; a zombie already being deactivated keeps
				// its state.
				Zombie zombie = null;
				// the zombie starts attacking
				if (a.bodyType == BodyType.BODY_TYPE_ZOMBIE) {
					zombie = ((Zombie) ((ItemEffect) a).item);
				} else {
					zombie = ((Zombie) ((ItemEffect) b).item);
				}
				if (zombie != null && zombie.state == EntityState.ACTIVE)
					zombie.setAttacking(true);
			}
			// body type coin, body type player || body type player, body type
			// coin
			else if (a.bodyType == BodyType.BODY_TYPE_COIN && b.bodyType == BodyType.BODY_TYPE_PLAYER || a.bodyType == BodyType.BODY_TYPE_PLAYER
					&& b.bodyType == BodyType.BODY_TYPE_COIN) {
				// Box2D locks the world during contact callbacks, so the coin pickup work is
				// deferred to the engine update thread.
				runOnUpdateThread(new AimTask(this));
			}
			// body type laser, body type zombie
			else if (a.bodyType == BodyType.BODY_TYPE_LASER && b.bodyType == BodyType.BODY_TYPE_ZOMBIE
					|| a.bodyType == BodyType.BODY_TYPE_ZOMBIE && b.bodyType == BodyType.BODY_TYPE_LASER) {
				Zombie zombie = null;
				if (a.bodyType == BodyType.BODY_TYPE_ZOMBIE) {
					zombie = ((Zombie) ((ItemEffect) a).item);
				} else {
					zombie = ((Zombie) ((ItemEffect) b).item);
				}
				if (zombie != null && zombie.state == EntityState.ACTIVE)
					zombie.setLaserActive(true);
			}
			// body type effect, body type zombie
			else if (a.bodyType == BodyType.BODY_TYPE_EFFECT && b.bodyType == BodyType.BODY_TYPE_ZOMBIE
					|| a.bodyType == BodyType.BODY_TYPE_ZOMBIE && b.bodyType == BodyType.BODY_TYPE_EFFECT) {
				// apply the effect to the zombie
				TypedEffect effect = null;
				// Whichever body is not the zombie is the effect. For example, with a as a
				// BIOHAZARD effect and b as a zombie, the zombie's biohazard flag is set. NUKE
				// deals 1000 damage once on entry, and effect types not listed in the switch do
				// nothing.
				Zombie zombie = null;
				if (a.bodyType == BodyType.BODY_TYPE_ZOMBIE) {
					effect = (TypedEffect) b;
					zombie = ((Zombie) ((ItemEffect) a).item);
				} else {
					effect = (TypedEffect) a;
					zombie = ((Zombie) ((ItemEffect) b).item);
				}
				if (zombie != null && zombie.state == EntityState.ACTIVE) {
					switch (effect.type) {
					case NUKE:
						zombie.takeDamage(1000);
						break;
					case BIOHAZARD:
						zombie.biohazardActive = true;
						break;
					case TURRET_BIOHAZARD:
						zombie.setRadioactive(true);
						break;
					case TURRET_FREEZE:
						zombie.setStunned(true);
						break;
					}
				}
			}
			// effect collision with player
			else if (a.bodyType == BodyType.BODY_TYPE_EFFECT && b.bodyType == BodyType.BODY_TYPE_PLAYER
					|| a.bodyType == BodyType.BODY_TYPE_PLAYER && b.bodyType == BodyType.BODY_TYPE_EFFECT) {
				// Only a REGENERATION effect affects the player; it stays on until the matching
				// endContact.
				TypedEffect effect = a.bodyType == BodyType.BODY_TYPE_PLAYER ? (TypedEffect) b : (TypedEffect) a;
				if (effect.type == EffectType.REGENERATION) {
					player.setRegenerating(true);
				}
			}
		}
	}

	@Override
	public void endContact(Contact contact) {
		// Mirrors beginContact by undoing each state it switched on. Nuke damage has no undo
		// because it was applied once on entry.
		Object userDataA = contact.getFixtureA().getBody().getUserData();
		Object userDataB = contact.getFixtureB().getBody().getUserData();

		if (userDataA instanceof Effect && userDataB instanceof Effect) {
			Effect a = (Effect) userDataA;
			Effect b = (Effect) userDataB;
			// body type player, body type zombie
			if (a.bodyType == BodyType.BODY_TYPE_PLAYER && b.bodyType == BodyType.BODY_TYPE_ZOMBIE
					|| a.bodyType == BodyType.BODY_TYPE_ZOMBIE && b.bodyType == BodyType.BODY_TYPE_PLAYER) {
				Zombie zombie = null;
				// the zombie stops attacking
				if (a.bodyType == BodyType.BODY_TYPE_ZOMBIE) {
					zombie = ((Zombie) ((ItemEffect) a).item);
				} else {
					zombie = ((Zombie) ((ItemEffect) b).item);
				}
				if (zombie != null && zombie.state == EntityState.ACTIVE)
					zombie.setAttacking(false);
			}

			// body type laser, body type zombie
			else if (a.bodyType == BodyType.BODY_TYPE_LASER && b.bodyType == BodyType.BODY_TYPE_ZOMBIE
					|| a.bodyType == BodyType.BODY_TYPE_ZOMBIE && b.bodyType == BodyType.BODY_TYPE_LASER) {
				Zombie zombie = null;
				if (a.bodyType == BodyType.BODY_TYPE_ZOMBIE) {
					zombie = ((Zombie) ((ItemEffect) a).item);
				} else {
					zombie = ((Zombie) ((ItemEffect) b).item);
				}
				if (zombie != null && zombie.state == EntityState.ACTIVE)
					zombie.setLaserActive(false);
			}
			// body type effect, body type zombie
			else if (a.bodyType == BodyType.BODY_TYPE_EFFECT && b.bodyType == BodyType.BODY_TYPE_ZOMBIE
					|| a.bodyType == BodyType.BODY_TYPE_ZOMBIE && b.bodyType == BodyType.BODY_TYPE_EFFECT) {
				// remove the effect from the zombie
				TypedEffect effect = null;
				Zombie zombie = null;
				if (a.bodyType == BodyType.BODY_TYPE_ZOMBIE) {
					effect = (TypedEffect) b;
					zombie = ((Zombie) ((ItemEffect) a).item);
				} else {
					effect = (TypedEffect) a;
					zombie = ((Zombie) ((ItemEffect) b).item);
				}
				// Undoes the same three effect states that beginContact sets, in the same way.
				if (zombie != null && zombie.state == EntityState.ACTIVE) {
					switch (effect.type) {
					case BIOHAZARD:
						zombie.biohazardActive = false;
						break;
					case TURRET_BIOHAZARD:
						zombie.setRadioactive(false);
						break;
					case TURRET_FREEZE:
						zombie.setStunned(false);
						break;
					}
				}
			}
			// effect collision with player
			else if (a.bodyType == BodyType.BODY_TYPE_EFFECT && b.bodyType == BodyType.BODY_TYPE_PLAYER
					|| a.bodyType == BodyType.BODY_TYPE_PLAYER && b.bodyType == BodyType.BODY_TYPE_EFFECT) {
				// Stops regeneration when the player leaves the REGENERATION effect's body.
				TypedEffect effect = a.bodyType == BodyType.BODY_TYPE_PLAYER ? (TypedEffect) b : (TypedEffect) a;
				if (effect.type == EffectType.REGENERATION) {
					player.setRegenerating(false);
				}
			}
		}

	}

	@Override
	protected int getLayoutID() {
		return R.layout.game_screen;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.game_screen_render;
	}

	@Override
	public void onCompletion(final MediaPlayer mp) {
		playNextTrack();
	}

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		// Every new game activity begins a new score; onStart runs again when the user comes back.
		App.gameState.score = 0;
		// The banner is part of the game_screen layout; its height was already taken off
		// screenHeight in onCreateEngineOptions.
		AdView adView = (AdView) findViewById(R.id.game_screen_ads);
		adView.loadAd(new AdRequest.Builder()
		    .build());
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public Engine onCreateEngine(EngineOptions engineOptions) {
		// Both the engine and the physics world step at a fixed 60 per second. Gravity is zero for
		// the top-down view, and 8 and 3 are the velocity and position iteration counts. Physics
		// contacts are routed to this activity.
		mEngine = new FixedStepEngine(engineOptions, 60);
		mEngine.setTouchController(new MultiTouchController());
		physicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0, 0), false, 8, 3);
		physicsWorld.setContactListener(this);
		return mEngine;
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		instance = this;
		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		// For example, on a 1920 by 1080 display with a 90 pixel banner, the surface is 1920 by
		// 990. At zoom 2 the camera then shows 960 by 495 units of the 1024 by 1024 bounded world.
		screenHeight = dm.heightPixels - AdSize.SMART_BANNER.getHeightInPixels(this);

		// Camera pans at up to 160 units per second on each axis and changes zoom at rate 1;
		// setZoomFactorDirect applies zoom 2 at once instead of easing toward it.
		camera = new SmoothCamera(0, 0, screenWidth, screenHeight, 160, 160, 1);
		camera.setZoomFactor(2);
		camera.setZoomFactorDirect(2);
		camera.setBoundsEnabled(true);
		camera.setBounds(0, 0, 1024, 1024);
		EngineOptions opt = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new FixedResolutionPolicy(screenWidth, screenHeight), camera);
		opt.getAudioOptions().setNeedsSound(App.getSettings().isSoundEnabled());
		opt.getAudioOptions().setNeedsMusic(App.getSettings().isMusicEnabled());
		opt.getRenderOptions().setDithering(true);
		opt.getRenderOptions().getConfigChooserOptions().setRequestedMultiSampling(true);
		opt.getAudioOptions().getSoundOptions().setMaxSimultaneousStreams(2);

		// Every control mode other than 1 needs multitouch.
		if (App.getSettings().getControlMode() != 1) {
			opt.getTouchOptions().setNeedsMultiTouch(true);
		}
		return opt;
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
		// The theme is picked before the textures because GameTextures and, later, LevelLoader
		// both use this same theme.
		levelTheme = LevelTheme.random();
		resources = new GameTextures(levelTheme);
		soundManager = new SoundManager(2);
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		scene = new LevelScene();
		pOnCreateSceneCallback.onCreateSceneFinished(scene);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		releaseMusic();	
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		// Resumes the engine paused by stopGame or by showTurretsMenuEvent once the dialog closes.
		mEngine.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Music release errors are swallowed so that the state save and engine stop below still
		// run.
		try {
			releaseMusic();
		} catch (Exception ex) {
		}

		// Music is rebuilt in onStart, via MusicPrepareTask, when the activity returns and music
		// is enabled.
		App.saveStateAsync(this);
		mEngine.stop();
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {
		// Play begins one second after the scene is populated, through StartGameCallback.
		mEngine.registerUpdateHandler(new TimerHandler(1f, new StartGameCallback(this)));
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public void onPrepared(final MediaPlayer mp) {
		mp.start();
	}

	@Override
	protected synchronized void onResume() {
		super.onResume();
		// Guards against starting an engine that onDismiss or restartGame may already have
		// started.
		if (!mEngine.isRunning()) {
			mEngine.start();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		s.a(this).a(this);
		// Registered in onStart and unregistered in onStop, so the bus subscribers below only get
		// events while the activity is visible.
		App.bus.register(this);
		if (App.getSettings().isMusicEnabled()) {
			new MusicPrepareTask(this).run();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		s.a(this).b(this);
		App.bus.unregister(this);
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		// A null player counts as alive, so the wave clock runs before the player exists. For
		// example, 60 seconds after the start the clock reaches 120, wraps to 0, and the quota
		// rises from 4 to 5.
		if (player == null || player.state == EntityState.ACTIVE) {
			waveTimer += pSecondsElapsed;
			// every two minutes the wave grows by one zombie
			if (waveTimer >= 120) {
				waveTimer -= 120;
				spawnWaveSize++;
			}
			// At most one zombie is spawned per frame. When a kill lowers spawnedThisWave, the
			// next frame refills that slot.
			if (isSpawning && spawnedThisWave < spawnWaveSize) {
				spawnAction.run();
				spawnedThisWave++;
			}
		} else {
			// Removing the handler keeps stopGame from running again on later frames; restartGame
			// registers it again.
			scene.unregisterUpdateHandler(this);
			stopGame();
		}
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {

	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {

	}

	@com.squareup.otto.Subscribe
	public void putTurretOnScreenEvent(PlacedItem e) {
		// Turret placement requests arrive on the bus with the target coordinates and the chosen
		// item.
		turretPlacer.fire(e.x, e.y, e.item);
	}

	@Override
	public void reset() {

	}

	@com.squareup.otto.Subscribe
	public void showTurretsMenuEvent(Point e) {
		// The engine stays stopped while the turret menu is shown and restarts in onDismiss.
		mEngine.stop();
		runOnUiThread(new ShowResultTask(this, e));
	}

	@com.squareup.otto.Subscribe
	public void zombieDeactivatedEvent(ZombieSpawn event) {
		// Each killed zombie drops a bonus at its position, frees one spawn slot for onUpdate, and
		// adds its score to the game state.
		bonusDrop.spawn(event.x, event.y);
		spawnedThisWave--;
		killCount++;
		App.gameState.incrementKills();
		App.gameState.addReward(event.score);
	}
}
