/*
 * Declares an empty public class with no fields or methods.
 */
package com.fennodor.awakenedhorror.game.level;

public class Stage {
}
