/*
 * Categories a weapon belongs to; GUN marks the pistols.
 */
package com.fennodor.awakenedhorror.model;

public enum WeaponType
{
	GUN,MACHINEGUN,SHOTGUN,RIFLE;
}
