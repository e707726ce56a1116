/*
 * Asks Profile's bus subscriber to show the screen held in screen.
 */
package com.fennodor.awakenedhorror.events;

public class ShowEquipmentEvent {
	public EquipmentType screen;

	public ShowEquipmentEvent(EquipmentType screen) {
		this.screen = screen;
	}
}
