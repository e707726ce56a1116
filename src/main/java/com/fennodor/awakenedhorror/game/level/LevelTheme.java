/*
 * Three level themes with an index equal to their declaration order, plus a uniform random pick.
 */
package com.fennodor.awakenedhorror.game.level;

import org.andengine.util.math.MathUtils;

public enum LevelTheme {
    STREET(0),
    FOREST(1),
    WINTER(2);

    int index = 0;

    LevelTheme(int index) {
        this.index = index;
    }

    public static LevelTheme random() {
        LevelTheme[] themes = values();
        // The inclusive bounds make each of the three themes possible.
        return themes[MathUtils.random(0, themes.length - 1)];
    }
}
