/*
 * Keeps one pre-rolled bonus ready in pickedBonus, applies it when activate() is called at a
 * pickup point, and then rolls the next one. Instant bonuses act at once on the player, the game
 * state or the nuke. Timed ones become activeBonus and start a countdown by registering this
 * object as a scene update handler. onUpdate ends them through deactivate() and clearEffect(). The
 * weapon pool is built once from the saved weapon ownership, and BonusRoller reads it to pre-pick
 * pendingWeapon.
 */
package com.fennodor.awakenedhorror.game.level.bonus;

import com.fennodor.awakenedhorror.App;
import com.fennodor.awakenedhorror.game.BonusType;
import com.fennodor.awakenedhorror.game.GameActivity;
import com.fennodor.awakenedhorror.game.GameComponent;
import com.fennodor.awakenedhorror.game.level.trap.BiohazardTrap;
import com.fennodor.awakenedhorror.game.level.trap.EffectSprite;
import com.fennodor.awakenedhorror.game.level.trap.NukeStrike;
import com.fennodor.awakenedhorror.game.level.trap.RegenerationPickup;
import com.fennodor.awakenedhorror.game.model.Tile;
import com.fennodor.awakenedhorror.game.model.Wave;
import com.fennodor.awakenedhorror.model.TurretType;
import com.fennodor.awakenedhorror.model.Weapon;

import java.util.ArrayList;
import java.util.HashMap;

import org.andengine.engine.handler.IUpdateHandler;

public class BonusManager implements GameComponent, IUpdateHandler {

	public BonusType activeBonus = BonusType.NOBONUS;
	/**
	 * Owned weapons, filled once in the constructor; when it is empty, a WEAPON bonus falls back
	 * to an ammo refill.
	 */
	ArrayList weaponList = new ArrayList();
	public BonusType pickedBonus;

	private float remainingTime;
	private EffectSprite activeEffect;

	public BonusManager() {
		// Every weapon other than UNDEFINED needs an entry in this map, because the cast value is
		// unboxed to a boolean and a missing entry would throw.
		HashMap weapons = App.gameState.getWeaponOwnership();
		for (Weapon w : Weapon.values())
			if (w != null && w.id != Weapon.UNDEFINED.id)
				if ((Boolean) weapons.get(w))
					weaponList.add(w);
		// rollTask is a field initializer, so it already exists here; rolling now gives Mine.spawn
		// a pickedBonus to show from the first drop.
		rollTask.run();
	}

	/**
	 * Undoes the lasting part of a timed bonus and stops the countdown; the effect sprite is
	 * removed separately by clearEffect().
	 */
	private void deactivate() {
		if (activeBonus == BonusType.REGENERATION)
			GameActivity.player.setRegenerating(false);
		else if (activeBonus == BonusType.BIOHAZARD)
			App.bus.post(new Wave());

		GameActivity.scene.unregisterUpdateHandler(this);
		activeBonus = BonusType.NOBONUS;
	}

	private void clearEffect() {
		if (activeEffect != null) {
			activeEffect.destroyEffect();
			activeEffect = null;
		}
	}

	Weapon pendingWeapon;
	Runnable rollTask = new BonusRoller(this);

	private void startTimer() {
		// Each start resets the countdown to the full BONUS_DURATION, which onUpdate then reduces
		// by the seconds elapsed in each frame.
		remainingTime = BONUS_DURATION;
		GameActivity.scene.registerUpdateHandler(this);
	}

	public void activate(float x, float y) {
		switch (pickedBonus) {
		case AMMO:
			GameActivity.player.refillAmmo();
			break;
		case WEAPON:
			if (weaponList.isEmpty())
				GameActivity.player.refillAmmo();
			else
				GameActivity.player.addWeapon(pendingWeapon);
			break;
		case NUKE:
			NukeStrike.instance.explode(x, y);
			break;

		case FREEZE:
		case LOOP:
		case QUAD:
		case SPEED:
		case VAMPIRO:
		case IMMORTALITY:
			activeBonus = pickedBonus;
			startTimer();
			break;
		case MEDIKIT:
			GameActivity.player.heal();
			break;
		case TURRET:
			// Adds one gatling turret; the map must already hold a GATLING count, or unboxing the
			// missing value fails.
			App.gameState.getTurretCounts().put(TurretType.GATLING, (Long) App.gameState.getTurretCounts().get(TurretType.GATLING) + 1L);
			break;
		case REGENERATION:
			activeBonus = pickedBonus;
			activeEffect = new RegenerationPickup(x, y);
			startTimer();
			break;
		case ARMOR:
			GameActivity.player.addArmor();
			break;
		case MININUKE:
			App.bus.post(new Tile());
			break;
		case BIOHAZARD:
			activeBonus = pickedBonus;
			activeEffect = new BiohazardTrap(x, y);
			startTimer();
			break;
		case XP:
			App.gameState.addReward(500L);
			break;
		case NOBONUS:
		default:
			break;

		}
		// Rolls again after every pickup, NOBONUS included, so the next drop shows a fresh bonus.
		rollTask.run();
	}

	public boolean hasActiveBonus() {
		return activeBonus.index != BonusType.NOBONUS.index;
	}

	public boolean isFreezeActive() {
		return activeBonus.index == BonusType.FREEZE.index;
	}

	public boolean isImmortalActive() {
		return activeBonus.index == BonusType.IMMORTALITY.index;
	}

	public boolean isVampireActive() {
		return activeBonus.index == BonusType.VAMPIRO.index;
	}

	public boolean isSpeedActive() {
		return activeBonus.index == BonusType.SPEED.index;
	}

	public boolean isQuadActive() {
		return activeBonus.index == BonusType.QUAD.index;
	}

	public boolean isLoopActive() {
		return activeBonus.index == BonusType.LOOP.index;
	}

	public void clearBonus() {
		clearEffect();
		deactivate();
	}

	@Override
	public void onUpdate(float delta) {
		// The guard makes updates after deactivate() do nothing; once remainingTime drops to zero
		// or below, the bonus ends and its effect sprite is destroyed.
		if (activeBonus.index != BonusType.NOBONUS.index) {
			remainingTime -= delta;
			if (remainingTime <= 0) {
				deactivate();
				clearEffect();
			}
		}
	}

	@Override
	public void reset() {

	}
}
