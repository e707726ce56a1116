/*
 * Holds int compile-time constants named by their hexadecimal value, for example STRING_7F050000 =
 * 2131034112 = 0x7F050000. They are not declared in numeric order, and callers inline the values
 * when compiled, so changing one requires recompiling its users.
 */
package com.fennodor.awakenedhorror;

public final class StringIds {
    /**
     * 0x14 is 20, so the value is 2131034112 + 20 = 2131034132.
     */
    public static final int STRING_7F050014 = 2131034132;
    public static final int STRING_7F050015 = 2131034133;
    public static final int STRING_7F05000A = 2131034122;
    public static final int STRING_7F05000C = 2131034124;
    public static final int STRING_7F05000B = 2131034123;
    public static final int STRING_7F05000D = 2131034125;
    public static final int STRING_7F050011 = 2131034129;
    public static final int STRING_7F050013 = 2131034131;
    public static final int STRING_7F050010 = 2131034128;
    public static final int STRING_7F050012 = 2131034130;
    public static final int STRING_7F050009 = 2131034121;
    public static final int STRING_7F050000 = 2131034112;
    public static final int STRING_7F050002 = 2131034114;
    public static final int STRING_7F050003 = 2131034115;
    public static final int STRING_7F050001 = 2131034113;
    public static final int STRING_7F050008 = 2131034120;
    public static final int STRING_7F050004 = 2131034116;
    public static final int STRING_7F050006 = 2131034118;
    public static final int STRING_7F050007 = 2131034119;
    public static final int STRING_7F050005 = 2131034117;
    /**
     * 0x16 is 22, so the value is 2131034112 + 22 = 2131034134.
     */
    public static final int STRING_7F050016 = 2131034134;
    public static final int STRING_7F050017 = 2131034135;
    public static final int STRING_7F050018 = 2131034136;
    public static final int STRING_7F05000E = 2131034126;
    public static final int STRING_7F05000F = 2131034127;
}
