/*
 * Names the four screens Profile switches between; MAIN clears the back stack.
 */
package com.fennodor.awakenedhorror.events;

public enum EquipmentType {
	MAIN, GUN, RIFLE, TURRETS
}
