/*
 * Holds one weapon slot's ammo and sounds. consumeAmmo spends magazineAmmo, reload moves rounds
 * between the reserve and the magazine, and refill restores both from the weapon type. Sounds load
 * from the type's files into the shared SoundPool only when SoundManager is enabled, and each
 * sound plays only if it is not already playing.
 */
package com.fennodor.awakenedhorror.game.entity;

import android.media.SoundPool;

import com.fennodor.awakenedhorror.game.GameActivity;
import com.fennodor.awakenedhorror.game.sound.SoundHandle;
import com.fennodor.awakenedhorror.game.sound.SoundManager;
import com.fennodor.awakenedhorror.model.WeaponType;

import java.io.File;

class Weapon {
    /**
     * Affects only getAmmoText, which then shows ∞ in place of the reserve.
     */
    protected boolean infiniteAmmo = false;
    public volatile int magazineAmmo = 0;
    public volatile int reserveAmmo = 0;
    SoundPool soundPool;
    com.fennodor.awakenedhorror.model.Weapon type;

    public SoundHandle fireSound;
    public SoundHandle reloadSound;

    public Weapon(com.fennodor.awakenedhorror.model.Weapon type, SoundPool pool, boolean infinite) {
        soundPool = pool;
        // A null or UNDEFINED type throws UnsupportedOperationException; the Player2 constructor
        // catches it and leaves the secondary slot empty.
        if (type == null || type.id == com.fennodor.awakenedhorror.model.Weapon.UNDEFINED.id)
            throw new UnsupportedOperationException("Cannot setup undefined weapon");
        this.type = type;
        infiniteAmmo = infinite;
        refill();
        if (SoundManager.enabled) {
            fireSound = SoundManager.load(
                    new File(type.fireSoundPath),
                    soundPool,
                    SoundManager.getVolume(GameActivity.instance),
                    true
            );

            if (type.id != com.fennodor.awakenedhorror.model.Weapon.RANGER.id)
                reloadSound = SoundManager.load(
                        new File(type.reloadSoundPath),
                        soundPool,
                        SoundManager.getVolume(GameActivity.instance),
                        true
                );
        }
    }

    public void playFireSound() {
        if (SoundManager.enabled && fireSound != null && !fireSound.isPlaying()) {
            fireSound.play();
        }
    }

    public void playReloadSound() {
        if (SoundManager.enabled && reloadSound != null && !reloadSound.isPlaying()) {
            reloadSound.play();
        }
    }

    public String getAmmoText() {
        return magazineAmmo + " / " + (infiniteAmmo ? "∞" : reserveAmmo);
    }

    public void consumeAmmo() {
        magazineAmmo--;
    }

    public boolean isMagazineFull() {
        return magazineAmmo == type.magazineSize;
    }

    public boolean hasAmmo() {
        return magazineAmmo > 0 || reserveAmmo > 0;
    }

    public boolean hasMagazineAmmo() {
        return magazineAmmo > 0;
    }

    public void refill() {
        magazineAmmo = type.magazineSize;
        reserveAmmo = type.reserveAmmo;
    }

    public boolean reload() {
        // A GUN refills its magazine from nothing and keeps its reserve. Other kinds fold the
        // magazine back into the reserve, then draw a full magazine or whatever is left. For
        // example, with size 30, a magazine of 10 and a reserve of 25 give 35, which becomes 30
        // loaded and 5 kept; 4 and 6 give 10, all loaded; 0 and 0 return false.
        boolean reloaded = false;
        if (type.weaponType == WeaponType.GUN) {
            magazineAmmo = type.magazineSize;
            return true;
        } else {
            reserveAmmo += magazineAmmo > 0 ? magazineAmmo : 0;

            if (reserveAmmo == 0) return false;

            if (reserveAmmo < type.magazineSize) {
                magazineAmmo = reserveAmmo;
                reserveAmmo = 0;
            } else {
                magazineAmmo = type.magazineSize;
                reserveAmmo -= magazineAmmo;
            }
            reloaded = true;
        }
        return reloaded;
    }
}
