/*
 * Mutable turret type and x, y position. TurretListAdapter posts one on App.bus, using the
 * dialog's stored coordinates.
 */
package com.fennodor.awakenedhorror.game.model;

import com.fennodor.awakenedhorror.model.TurretType;

public class PlacedItem {
    public TurretType item;
    public float x;
    public float y;

    public PlacedItem(TurretType type, float x, float y) {
        item = type;
        this.x = x;
        this.y = y;
    }
}
