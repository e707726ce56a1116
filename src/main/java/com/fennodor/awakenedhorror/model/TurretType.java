/*
 * Fixed catalogue of the eight turret kinds, each carrying its index, upgrade and unlock costs,
 * damage, attack speed and the drawable and string resources used to display it. randomTurret
 * picks any constant at random and fromIndex looks one up by its index number.
 */
package com.fennodor.awakenedhorror.model;

import com.fennodor.awakenedhorror.R;

import org.andengine.util.math.MathUtils;

public enum TurretType {
    GATLING(0, 25_000, 0, 10, 1f, R.drawable.gatling, R.string.ut_turret_name_gatling,
            R.string.ut_turret_info_gatling),
    GAUSS(1, 25_000, 50_000, 25, 1f, R.drawable.gauss, R.string.ut_turret_name_gauss,
            R.string.ut_turret_info_gauss),
    LASER(2, 15_000, 15_000, 10, 1f, R.drawable.laser, R.string.ut_turret_name_laser,
            R.string.ut_turret_info_laser),
    D_GATLING(3, 50_000, 100_000, 50, 1f, R.drawable.dgatling, R.string.ut_turret_name_dgatling,
            R.string.ut_turret_info_dgatling),
    RADIOACTIVE(4, 25_000, 30_000, 10, 1f, R.drawable.biohazzard, R.string.ut_turret_name_biohazard,
            R.string.ut_turret_info_biohazard),
    /**
     * SHIELD, SCARY and FREEZE have zero damage and zero attack speed.
     */
    SHIELD(5, 75_000, 50_000, 0, 0f, R.drawable.shield, R.string.ut_turret_name_shield,
            R.string.ut_turret_info_shield),
    SCARY(6, 50_000, 50_000, 0, 0f, R.drawable.scary, R.string.ut_turret_name_scary,
            R.string.ut_turret_info_scary),
    FREEZE(7, 40_000, 80_000, 0, 0f, R.drawable.freeze, R.string.ut_turret_name_freeze,
            R.string.ut_turret_info_freeze);
	
	/**
	 * The fields are public and not final, so an assignment anywhere changes the shared constant
	 * for the whole app.
	 */
	public int index;
    public int upgradeCost;
    public int unlockCost;
    public int damage;
    public float attackSpeed;
    public int iconRes;
    public int nameRes;
    public int infoRes;

    TurretType(int index, int upgradeCost, int unlockCost, int damage, float attackSpeed,
               int iconRes, int nameRes, int infoRes) {
        this.index = index;
        this.upgradeCost = upgradeCost;
        this.unlockCost = unlockCost;
        this.damage = damage;
        this.attackSpeed = attackSpeed;
        this.iconRes = iconRes;
        this.nameRes = nameRes;
        this.infoRes = infoRes;
    }
	
	
	/**
	 * Passes MathUtils.random the bounds 0 and length-1, which are 0 and 7 for the eight
	 * constants.
	 */
	public static TurretType randomTurret(){
		TurretType[] arr = TurretType.values(); 
		return arr[MathUtils.random(0, arr.length-1)];
	}
	
	/**
	 * Linear scan over the constants, whose indexes 0 to 7 match declaration order; any other
	 * value, such as 8 or -1, throws IllegalArgumentException.
	 */
	public static TurretType fromIndex(int index){
		for(TurretType t :TurretType.values()){
			if(t.index == index){
				return t;
			}
		}
		throw new IllegalArgumentException("Turret not found");
	}
	
}
