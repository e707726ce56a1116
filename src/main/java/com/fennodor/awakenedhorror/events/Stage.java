/*
 * Empty class with no fields or methods; only its type can carry meaning.
 */
package com.fennodor.awakenedhorror.events;

public class Stage {
}
