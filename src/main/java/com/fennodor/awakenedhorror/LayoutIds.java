/*
 * Holds int compile-time constants that rise by one from 0x7F040000 = 2130968576, each named by
 * its hexadecimal value.
 */
package com.fennodor.awakenedhorror;

public final class LayoutIds {
    public static final int LAYOUT_7F040000 = 2130968576;
    public static final int LAYOUT_7F040001 = 2130968577;
    public static final int LAYOUT_7F040002 = 2130968578;
    public static final int LAYOUT_7F040003 = 2130968579;
    public static final int LAYOUT_7F040004 = 2130968580;
    public static final int LAYOUT_7F040005 = 2130968581;
}
