/*
 * Holds int compile-time constants named by their hexadecimal value, starting at 0x7F090000 =
 * 2131296256.
 */
package com.fennodor.awakenedhorror;

public final class ViewIds {
    public static final int VIEW_7F090000 = 2131296256;
    public static final int VIEW_7F090001 = 2131296257;
    /**
     * 0x7F090005 is 2131296256 + 5 = 2131296261.
     */
    public static final int VIEW_7F090005 = 2131296261;
    public static final int VIEW_7F090004 = 2131296260;
    public static final int VIEW_7F090003 = 2131296259;
    public static final int VIEW_7F090002 = 2131296258;
    public static final int VIEW_7F090006 = 2131296262;
    public static final int VIEW_7F090007 = 2131296263;
}
