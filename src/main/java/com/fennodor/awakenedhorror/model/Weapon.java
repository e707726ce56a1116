/*
 * Defines the game's fixed weapon catalogue as enum constants, each row holding stats, display
 * data, sound asset paths and a price, all passed by position to the constructor. Static helpers
 * look weapons up by id, split the catalogue into pistols and everything else, or draw a random
 * one, and they keep the UNDEFINED placeholder out of the lists and draws. Two instance helpers
 * turn the stored seconds into the frame and millisecond values used at run time. Fields are
 * public and mutable on shared constants, so a change to one is seen by every holder of that
 * weapon.
 */
package com.fennodor.awakenedhorror.model;

import com.fennodor.awakenedhorror.R;

import java.util.ArrayList;

import org.andengine.util.math.MathUtils;

public enum Weapon
{
	/**
	 * Placeholder with id -1, zero stats and a null name, type and sound paths; code that takes
	 * weapons from values() has to skip it.
	 */
	UNDEFINED		(-1,0,0,0,0,0,0,0,0,null,0,null,0,null,null,0),
	/**
	 * Columns follow the constructor's parameter order: id, fire delay and reload time in seconds,
	 * magazine size, damage, range, armor penetration, accuracy, reserve ammo, display name, tier,
	 * type, icon, fire sound, reload sound, price.
	 */
	AA12			(0,0.2f, 2.77f,		16,40,	120,	250,	90,		40,		"AA12",		1,		WeaponType.SHOTGUN,		R.drawable.aa12,		"weapons/weapon_aa12.ogg",		"weapons/weapon_reload_aa12.ogg",		1500000),
	AK47			(1,0.1f, 2.5f,		30,75,	85,		-1,		95,		120,	"AK-47",	1,		WeaponType.RIFLE,		R.drawable.ak47,		"weapons/weapon_ak47.ogg",		"weapons/weapon_reload_ak47.ogg",		600000),
	AUG				(2,0.088f, 2.6f,	30,65,	75,		-1,		90,		120,	"AUG",		1,		WeaponType.RIFLE,		R.drawable.aug,			"weapons/weapon_aug.ogg",		"weapons/weapon_reload_aug.ogg",		350000),
	BARRET			(3,1f, 4.10f,		10,160,	200,	-1,		80,		30,		"Barret",	1,		WeaponType.RIFLE,		R.drawable.barret,		"weapons/weapon_barret.ogg",	"weapons/weapon_reload_barret.ogg",		3000000),
	COLT			(4,0.5f, 3f,		6,45,	55,		-1,		-1,		36,		"Colt",		1,		WeaponType.GUN,			R.drawable.colt,		"weapons/weapon_colt.ogg",		"weapons/weapon_reload_colt.ogg",		5000),
	DESERTEAGLE		(5,0.333f, 1.96f,	7,50,	60,		-1,		-1,		28,		"DE",		1,		WeaponType.GUN,			R.drawable.de,			"weapons/weapon_deagle.ogg",	"weapons/weapon_reload_deagle.ogg",		7500),
	G36C			(6,.080f, 2.10f,	30,60,	70,		-1,		-1,		180,	"G36c",		1,		WeaponType.RIFLE,		R.drawable.g36c,		"weapons/weapon_g36c.ogg",		"weapons/weapon_reload_g36c.ogg",		400000),
	M4A1			(7,0.07f, 2.03f,	30,70,	80,		-1,		95,		180,	"M4A1",		1,		WeaponType.RIFLE,		R.drawable.m4a1,		"weapons/weapon_m4a1.ogg",		"weapons/weapon_reload_m4a1.ogg",		500000),
	M9				(8,0.231f, 1.6f,	15,20,	30,		-1,		80,     105,	"M9",		1,		WeaponType.GUN,			R.drawable.m9,			"weapons/weapon_m9.ogg",		"weapons/weapon_reload_m9.ogg",			1000),
	M1014			(9,0.2f, 2f,		5,15,	25,		12,		-1,		40,		"M1014",	1,		WeaponType.SHOTGUN,		R.drawable.m1014,		"weapons/weapon_m1014.ogg",		"weapons/weapon_reload_m1014.ogg",		700000),
	MP5				(10,0.075f, 2.30f,	30,45,	55,		70,		-1,		210,	"MP5",		1,		WeaponType.MACHINEGUN,	R.drawable.mp5,			"weapons/weapon_mp5.ogg",		"weapons/weapon_reload_mp5.ogg",		25000),
	P90				(11,0.06f, 2.77f,	50,20,	30,		30,		-1,		300,	"P90",		1,		WeaponType.MACHINEGUN,	R.drawable.p90,			"weapons/weapon_p90.ogg",		"weapons/weapon_reload_p90.ogg",		20000),
	/**
	 * The only real weapon with a null reload sound path, and its magazine holds a single round.
	 */
	RANGER			(12,1f, 2.55f,		1,10,	50,		10,		95,		40,		"Ranger",	2,		WeaponType.SHOTGUN,		R.drawable.ranger,		"weapons/weapon_ranger.ogg",	null,									1000000),
	SVD				(13,1.5f, 2.75f,	10,160,	180,	-1,		85,		60,		"SVD",		1,		WeaponType.RIFLE,		R.drawable.svd,			"weapons/weapon_svd.ogg",		"weapons/weapon_reload_svd.ogg",		2000000),
	TYPE95			(14,0.75f, 2.76f,	30,35,	45,		50,		95,		210,	"Type 95",	3,		WeaponType.RIFLE,		R.drawable.type95,		"weapons/weapon_type95.ogg",	"weapons/weapon_reload_type95.ogg",		250000),
	UMP45			(15,0.1f, 2.5f,		30,40,	50,		-1,		-1,		190,	"UMP45",	1,		WeaponType.MACHINEGUN,	R.drawable.ump45,		"weapons/weapon_ump45.ogg",		"weapons/weapon_reload_ump45.ogg",		30000),
	USP45			(16,0.26f, 1.65f,	12,25,	30,		70,		-1,		-1,		"USP45",	1,		WeaponType.GUN,			R.drawable.usp45,		"weapons/weapon_usp45.ogg",		"weapons/weapon_reload_usp45.ogg",		0),
	UZI				(17,0.1f, 2.4f,		32,30,	40,		70,		-1,		128,	"Uzi",		1,		WeaponType.MACHINEGUN,	R.drawable.uzi,			"weapons/weapon_uzi.ogg",		"weapons/weapon_reload_uzi.ogg",		10000);

	/** Time between shots, in seconds */
	public float fireDelay = 0;
	/** Item's image id */
	public int iconResId;
	/**
	 * Runs from 0 for the real weapons and is -1 for UNDEFINED; fromId matches on this value, not
	 * on the ordinal.
	 */
	public int id;
	public int price;
	/**
	 * Written by getReloadFrames on each call, which recomputes it rather than reading it back.
	 */
	private long cachedReloadFrames = 0;
	/** Milliseconds to offset the fire delay with. */
	public long fireDelayOffset = 50;
	/** Current fire delay accounting for fire delay offset, in milliseconds */
	private long cachedFireDelay = 0;
	public float reloadTime = 0.00f;
	public int magazineSize = 0;
	public int range = 0;
	public int damage = 0;
	public float armorPenetration = 0;
	public int accuracy = 0;
	public int reserveAmmo = 0;
	public String displayName = "";
	public String fireSoundPath;
	public String reloadSoundPath;
	public WeaponType weaponType = WeaponType.GUN;
	/**
	 * The -1 default is always replaced, since the constructor body runs after the field
	 * initializers and assigns every field except the two caches and fireDelayOffset.
	 */
	public int tier = -1;
	
    /**
     * Parameter order differs from field order, with price last in each row but assigned second,
     * so a new row must follow this signature.
     */
    Weapon(int id, float fireDelay, float reloadTime, int magazineSize, int damage, int range, float armorPenetration,int accuracy, int reserveAmmo,
    		String displayName, int tier, WeaponType weaponType, int iconResId, String fireSoundPath, String reloadSoundPath,int price)
    {
        this.id = id;
        this.price = price;
        this.fireDelay = fireDelay;
        this.reloadTime = reloadTime;
        this.magazineSize = magazineSize;
        this.damage = damage;
        this.range = range;
        this.armorPenetration = armorPenetration;
        this.accuracy = accuracy;
        this.reserveAmmo = reserveAmmo;
        this.displayName = displayName;
        this.tier = tier;
        this.weaponType = weaponType;
        this.iconResId = iconResId;
        this.fireSoundPath = fireSoundPath;
        this.reloadSoundPath = reloadSoundPath;
    }
    
    /**
     * Returns the weapon with the specified id.
     */
    public static Weapon fromId( int id )
    {
    	// Linear scan over all constants; an unknown id yields null, while -1 yields UNDEFINED.
    	for ( Weapon weapon : Weapon.values() )
    	{
    		if ( weapon.id == id )
    			return weapon;
    	}
    	
    	return null;
    }
    
    public static ArrayList<Weapon> getPrimaryWeapons()
    {
    	ArrayList<Weapon> primaries = new ArrayList<Weapon>();
    	
    	for ( Weapon weapon : Weapon.values() )
    	{
    		// UNDEFINED's weapon type is null, which fails the GUN test, so the explicit id check
    		// is what keeps it out of this list.
    		if ( weapon.weaponType == WeaponType.GUN || weapon.id == Weapon.UNDEFINED.id)
    			continue;
    		
    		primaries.add( weapon );
    	}
    	
    	return primaries;
    }
    
    public static ArrayList<Weapon> getPistols()
    {
    	ArrayList<Weapon> pistols = new ArrayList<Weapon>();
    	
    	for ( Weapon weapon : Weapon.values() )
    	{
    		// The null type of UNDEFINED also fails this test, so it is left out without a
    		// separate check.
    		if ( weapon.weaponType != WeaponType.GUN )
    			continue;
    		
    		pistols.add( weapon );
    	}
    	
    	return pistols;
    }
    
    public static Weapon randomWeapon()
    {
    	Weapon weapons[] = Weapon.values();
    	Weapon weapon = Weapon.UNDEFINED;
    	
    	int min = 0;
    	int max = weapons.length - 1;
    	
    	// Redraws whenever the placeholder is picked, so UNDEFINED is never returned.
    	while ( weapon == Weapon.UNDEFINED )
    	{
    		weapon = weapons[ MathUtils.random(min, max) ];
    	}
    	
    	return weapon;
    }

    /** Reload time expressed in 33 ms frames */
    public long getReloadFrames()
    {
    	// Truncates toward zero: AA12's 2.77 s gives 2770 / 33 = 83.9, returned as 83 frames.
    	cachedReloadFrames = (long)( this.reloadTime * 1000 / 33.0f );
    	
    	return cachedReloadFrames;
    }
    
    /**
     * Because fireDelayOffset is a field on a shared constant, changing it on one weapon alters
     * this result everywhere that weapon is used; UNDEFINED's zero delay gives -50.
     */
    public long getFireDelayMs()
    {
    	// Subtracts one offset, 50 ms by default. COLT's 0.5 s gives 500 - 50 = 450 ms.
    	cachedFireDelay = (long)( ( this.fireDelay * 1000 ) - fireDelayOffset );
    	
    	return cachedFireDelay;
    }
}
