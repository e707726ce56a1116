package com.fennodor.awakenedhorror.game.model;

/**
 * Declares no fields or methods, so instances carry no state.
 */
public class ZombieHit {
}
