package com.fennodor.awakenedhorror.game;

/**
 * Only ACTIVE entities run onAlive; an update moves ACTIVE to DEAD once, and onReset sets ACTIVE
 * again.
 */
public enum EntityState {
	ACTIVE,

	DEAD,

	REMOVED
}
