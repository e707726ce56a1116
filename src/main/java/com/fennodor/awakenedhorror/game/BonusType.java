/*
 * Bonus kinds with explicit indexes, from NOBONUS at -1 to XP at 15, with a random pick and a
 * lookup by index.
 */
package com.fennodor.awakenedhorror.game;

import org.andengine.util.math.MathUtils;

public enum BonusType {
    NOBONUS(-1), // -1
    AMMO(0), // 0
    WEAPON(1), // 1
    NUKE(2), // 2
    FREEZE(3), // 3
    MEDIKIT(4), // 4
    LOOP(5), // 5
    TURRET(6), // 6
    REGENERATION(7), // 7
    ARMOR(8), // 8
    MININUKE(9), // 9
    QUAD(10), // 10
    SPEED(11), // 11
    VAMPIRO(12), // 12
    BIOHAZARD(13), // 13
    IMMORTALITY(14), // 14
    XP(15); // 15

    private BonusType(int val) {
        index = val;
    }

    public final int index;

    public static BonusType randomBonus() {
        final BonusType[] bonuses = BonusType.values();
        // MathUtils.random(int, int) includes both ends, so this picks ordinals 1 to 15 and never
        // NOBONUS at ordinal 0.
        return bonuses[MathUtils.random(1, bonuses.length - 1)];
    }

    public static BonusType fromValue(int val) {
        // Linear scan over all constants; an index with no match, such as 16, throws
        // IllegalArgumentException.
        for (BonusType bonusType : BonusType.values()) {
            if (bonusType.index == val) {
                return bonusType;
            }
        }
        throw new IllegalArgumentException("Bonus not found");
    }
}
