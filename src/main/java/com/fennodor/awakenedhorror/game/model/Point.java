/*
 * A plain pair of mutable float x and y values, set in the constructor.
 */
package com.fennodor.awakenedhorror.game.model;

public class Point {
    public float x, y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
