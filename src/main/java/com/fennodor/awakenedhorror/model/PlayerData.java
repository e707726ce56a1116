/*
 * Holds the player's saved progress: stats, score, credits, kill count, owned weapons, a number
 * per turret type and two equipped weapon slots. It is Java-serializable and moves as bytes
 * through ObjectSerializer via toBytes and mergeSave. Purchases spend credits only when the price
 * fits the balance, and mergeSave reconciles a loaded copy by saveVersion, taking its values only
 * when its version is higher.
 */
package com.fennodor.awakenedhorror.model;

import com.fennodor.awakenedhorror.storage.ObjectSerializer;

import java.io.Serializable;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class PlayerData  implements Serializable {
    /**
     * A fixed UID lets Java serialization read saved bytes after compatible class changes.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Compared by mergeSave to decide which copy is newer; incrementSaveVersion and mergeSave
     * raise it.
     */
    private long saveVersion = 1;
    public float health = 100;
    public float armor = 50;
    public float speed = 2.4f;
    public float bonusChance = 35;
    /**
     * volatile makes each write to these totals visible to other threads.
     */
    public volatile long totalEarned = 0L;
    public volatile long score = 0L;
    private volatile long credits = 0L;
    public volatile long killCount = 0L;

    /**
     * Raw maps from Weapon to Boolean and from TurretType to Long; the Long casts in buyTurret and
     * useTurret rely on those value types.
     */
    private HashMap ownedWeapons = new HashMap();
    private ConcurrentHashMap turretLevels = new ConcurrentHashMap();
    /**
     * The primary slot starts on USP45, the one weapon marked owned at start; the secondary starts
     * as UNDEFINED.
     */
    private Weapon selectedWeapon = Weapon.USP45;
    private Weapon selectedSecondaryWeapon = Weapon.UNDEFINED;

    /**
     * Seeds both maps so later lookups find a value for every turret type and every listed weapon.
     */
    public PlayerData() {
        initTurretLevels();
        initOwnedWeapons();
    }

	/**
	 * True when the runtime class of sd itself declares the named field; getDeclaredField ignores
	 * inherited fields and its NoSuchFieldException maps to false.
	 */
	private boolean hasField(String fieldName, PlayerData sd) {
		boolean hasField = true;
		try {
			hasField = sd.getClass().getDeclaredField(fieldName) != null;
		} catch (NoSuchFieldException e) {
			hasField = false;
		}
		return hasField;
	}

    /**
     * Every type starts at -1, then GATLING is set to 10; unlockTurret later sets a type to 0.
     */
    private void initTurretLevels() {
		for (TurretType turret : TurretType.values()) {
			turretLevels.put(turret, -1L);
		}
		turretLevels.put(TurretType.GATLING, 10L);
	}

    private void initOwnedWeapons() {
        ownedWeapons.put(Weapon.AA12, false);
        ownedWeapons.put(Weapon.AK47, false);
        ownedWeapons.put(Weapon.AUG, false);
        ownedWeapons.put(Weapon.BARRET, false);
        ownedWeapons.put(Weapon.COLT, false);
        ownedWeapons.put(Weapon.DESERTEAGLE, false);
        ownedWeapons.put(Weapon.G36C, false);
        ownedWeapons.put(Weapon.M1014, false);
        ownedWeapons.put(Weapon.M4A1, false);
        ownedWeapons.put(Weapon.M9, false);
        ownedWeapons.put(Weapon.MP5, false);
        ownedWeapons.put(Weapon.P90, false);
        ownedWeapons.put(Weapon.RANGER, false);
        ownedWeapons.put(Weapon.SVD, false);
        ownedWeapons.put(Weapon.TYPE95, false);
        ownedWeapons.put(Weapon.UMP45, false);
        ownedWeapons.put(Weapon.USP45, true);
        ownedWeapons.put(Weapon.UZI, false);
    }

    public float getHealth() {
        return health;
    }

    /**
     * Score and totalEarned get the full amount, credits half with integer division, e.g. 25 adds
     * 12 credits and 1 adds none.
     */
    public void addReward(long amount) {
        totalEarned += amount;
        score += amount;
        credits += amount / 2;
    }

    /**
     * If credits cover upgradeCost, adds 1 to the type's number and spends the cost, e.g. 30,000
     * credits with GATLING at 10 gives 11 and 5,000 left; otherwise returns false unchanged. The
     * cast throws if the type has no entry.
     */
    public boolean buyTurret(TurretType type) {
        if (type.upgradeCost <= credits) {
            turretLevels.put(type, (Long) turretLevels.get(type) + 1);
            credits -= type.upgradeCost;
            return true;
        }
        return false;
    }

    /**
     * Marks the weapon owned and charges its price when credits suffice; otherwise returns false
     * with no change.
     */
    public boolean buyWeapon(Weapon type) {
        if (type.price <= credits) {
            ownedWeapons.put(type, true);
            credits -= type.price;
            return true;
        }
        return false;
    }

    /**
     * Takes the deserialized copy only if its saveVersion is higher, then sets this version one
     * past it, e.g. local 3 and saved 5 give 6. Equal versions only bump the local one, 3 to 4; a
     * lower version, null or non-PlayerData result changes nothing. Each path returns false.
     */
    public boolean mergeSave(byte[] bytes) {
        Object o = ObjectSerializer.deserialize(bytes);
        if (o != null && o instanceof PlayerData) {
            PlayerData sd = (PlayerData) o;
            if (sd.getSaveVersion() > getSaveVersion()) {
                saveVersion = sd.getSaveVersion()+1;
                health = sd.health;
                armor = sd.armor;
                speed = sd.speed;
                bonusChance = sd.bonusChance;
                totalEarned = sd.totalEarned;
                score = sd.score;
                killCount = sd.killCount;
                credits = sd.credits;

                // Both maps are taken by reference from the loaded object.
                ownedWeapons = sd.getWeaponOwnership();
                turretLevels = sd.getTurretCounts();
                
                // only a gun may be the primary weapon; anything else moves to the secondary slot
                if(hasField("selectedWeapon", sd) && sd.selectedWeapon instanceof Weapon){
                	// A null saved selection fails the instanceof test and falls to the USP45
                	// branch.
                	if(sd.selectedWeapon.weaponType == WeaponType.GUN){
                		selectedWeapon = sd.selectedWeapon;
                	}else{
                		selectedWeapon = Weapon.USP45;
                        selectedSecondaryWeapon =  sd.selectedWeapon;
                        // Returns before the secondary check below, so the saved secondary weapon
                        // is not applied in this case.
                        return false;
                	}
                }else{
                	selectedWeapon = Weapon.USP45;
                }
                // A saved secondary is kept only when non-null and not a GUN; otherwise the
                // current secondary stays.
                if(hasField("selectedSecondaryWeapon", sd) && sd.selectedSecondaryWeapon instanceof Weapon && sd.selectedSecondaryWeapon.weaponType != WeaponType.GUN){
                	selectedSecondaryWeapon = sd.selectedSecondaryWeapon;
                }
                
                return false;
            } else if (sd.getSaveVersion() == getSaveVersion()) {
                saveVersion++;
                return false;
            }
        }
        return false;
    }

    public float getArmor() {
        return armor;
    }

    public void setCredits(long credits) {
        this.credits = credits;
    }

    /**
     * Sets the secondary slot, while equipGun sets the primary; neither checks ownership or weapon
     * type.
     */
    public void equipWeapon(Weapon w) {
        this.selectedSecondaryWeapon = w;
    }

    /**
     * Sets the type's number to 0 rather than adding to it and spends unlockCost; GATLING's
     * unlockCost of 0 passes whenever credits are not negative.
     */
    public boolean unlockTurret(TurretType type) {
        if (type.unlockCost <= credits) {
            turretLevels.put(type, 0L);
            credits -= type.unlockCost;
            return true;
        }
        return false;
    }

    public float getSpeed() {
        return speed;
    }

    /**
     * Subtracts 1 with no lower bound, so a type at 0 becomes -1.
     */
    public void useTurret(TurretType type) {
        long level = (Long) turretLevels.get(type) - 1;
        turretLevels.put(type, level);
    }

    public void equipGun(Weapon weapon) {
        this.selectedWeapon = weapon;
    }

    public float getBonusChance() {
        return bonusChance;
    }

    public Weapon getSecondaryWeapon() {
        return selectedSecondaryWeapon;
    }

    /**
     * Falls back to USP45 when the primary slot is null or holds a non-GUN weapon, so callers
     * never get null.
     */
    public Weapon getSelectedWeapon() {
        if (selectedWeapon == null || (selectedWeapon != null && selectedWeapon.weaponType != WeaponType.GUN)) {
            return Weapon.USP45;
        }
        return selectedWeapon;
    }

    public long getSaveVersion() {
        return saveVersion;
    }

    /**
     * Returns the live map, so changes made by callers alter this state directly.
     */
    public ConcurrentHashMap getTurretCounts() {
        return turretLevels;
    }

    public HashMap getWeaponOwnership() {
        return ownedWeapons;
    }

    public void incrementKills() {
        killCount++;
    }

    public long getTotalEarned() {
        return totalEarned;
    }

    public void incrementSaveVersion() {
        this.saveVersion++;
    }

    public long getCredits() {
        return credits;
    }

    public long getKillCount() {
        return killCount;
    }

    public long getScore() {
        return score;
    }

    /**
     * Serializes this whole object, maps and weapon slots included, through ObjectSerializer.
     */
    public byte[] toBytes() {

        return ObjectSerializer.serialize(this);
    }

    /**
     * Returns this same instance, not a copy.
     */
    public PlayerData getSaveData() {
        return this;
    }

    /** Copies every saved field of sd into this live state. */
    public void applySaveData(PlayerData sd) {
        // Unlike mergeSave, no version comparison or weapon-type check happens here, and the maps
        // become shared with sd, so later changes through either object show in both.
        saveVersion = sd.saveVersion;
        health = sd.health;
        armor = sd.armor;
        speed = sd.speed;
        bonusChance = sd.bonusChance;
        totalEarned = sd.totalEarned;
        score = sd.score;
        credits = sd.credits;
        killCount = sd.killCount;
        ownedWeapons = sd.ownedWeapons;
        turretLevels = sd.turretLevels;
        selectedWeapon = sd.selectedWeapon;
        selectedSecondaryWeapon = sd.selectedSecondaryWeapon;
    }
}
