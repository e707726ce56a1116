/*
 * Holds two int compile-time constants named by their hexadecimal value.
 */
package com.fennodor.awakenedhorror;

public final class DimenIds {
    public static final int DIMEN_7F080001 = 2131230721;
    /**
     * 0x7F080000 = 2131230720; the constant above it is one higher.
     */
    public static final int DIMEN_7F080000 = 2131230720;
}
