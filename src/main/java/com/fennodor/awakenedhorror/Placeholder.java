/*
 * Declares an empty final class with no fields or methods.
 */
package com.fennodor.awakenedhorror;

public final class Placeholder {
}
