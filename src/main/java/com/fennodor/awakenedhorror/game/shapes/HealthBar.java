/*
 * Draws a rectangular bar whose own colour is the background, with a fill rectangle and four
 * one-pixel border lines attached as children in its local coordinates. setProgress and setValue
 * resize the fill by multiplying a unit count by unitWidth, and setValue also recolours it by
 * level. Setters return this so calls can be chained.
 */
package com.fennodor.awakenedhorror.game.shapes;

import org.andengine.entity.primitive.Line;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.color.Color;

public class HealthBar extends Rectangle {
    private static final float BORDER_WIDTH = 1.0f;
    private final Line[] borders = new Line[4];
    private final Rectangle fill;
    /**
     * Fill colours setValue picks by level: index 0 below 25 percent, 1 below 50, 2 from 50
     * upward.
     */
    private Color[] levelColors={Color.RED,Color.YELLOW,Color.GREEN};
    /**
     * Bar pixels per unit of progress; a hundredth of the width by default, so 100 fills the bar.
     */
    private float unitWidth;

    public HealthBar(float pX, float pY, float pWidth, float pHeight,
                           VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
        float minX = 0;
        float maxX = 0 + pWidth;
        float minY = 0;
        float maxY = 0 + pHeight;
        // Placed at the bar's centre, covering the full bar. setProgress and setValue later keep
        // its x at half the fill width so the fill grows from the left edge.
        fill = new Rectangle(pWidth/2,pHeight/2,pWidth,pHeight,pVertexBufferObjectManager);
        unitWidth=pWidth/100;
        borders[0] = new Line(minX, minY, maxX, minY, BORDER_WIDTH, pVertexBufferObjectManager);
        borders[1] = new Line(maxX, minY, maxX, maxY, BORDER_WIDTH, pVertexBufferObjectManager);
        borders[2] = new Line(maxX, maxY, minX, maxY, BORDER_WIDTH, pVertexBufferObjectManager);
        borders[3] = new Line(minX, maxY, minX, minY, BORDER_WIDTH, pVertexBufferObjectManager);
        //fill primitive
        this.attachChild(fill);
        //borders primitive
        for (int i=0; i<borders.length; i++){
            // Borders are attached after the fill so they draw over it.
            attachChild(borders[i]);
        }
    }

    public HealthBar setProgress(float percent){
        if (percent<0){
            fill.setWidth(0.0f);
            fill.setX(0.0f);
        }
        else{
            // Only the size changes here; unlike setValue, the colour stays as it was.
            fill.setWidth(unitWidth*percent);
            fill.setX(unitWidth*percent/2f);
        }
        return this;
    }

    public HealthBar setValue(float current,float max){
        // Truncates to a whole percent: current 30 of max 60 gives 30/0.6 = 50, so the fill is 50
        // units wide and green.
        int value=(int)(current/(max/100f));
        if (value<0)
        {
            fill.setWidth(0.0f);
            fill.setX(0.0f);
        }
        else{
            fill.setWidth(unitWidth*value);
            fill.setX(unitWidth*value/2f);
            int index=value/25;
            if (index>2)index=2;
            fill.setColor(levelColors[index]);
        }
        return this;
    }

    public HealthBar setBackgroundColor(float r,float g,float b,float a){
        this.setColor(r,g,b,a);
        return this;
    }

    public HealthBar setUnitWidth(float totalWidth,float maxUnits){
        // Later calls then count progress in units of totalWidth/maxUnits pixels instead of
        // percent.
        unitWidth=totalWidth/maxUnits;
        return this;
    }

    public HealthBar setBorderColor(float r,float g,float b,float a){
        for (int i=0; i<borders.length; i++){
            borders[i].setColor(r,g,b,a);
        }
        return this;
    }

    public HealthBar setFillColor(float r,float g,float b,float a){
        fill.setColor(r,g,b,a);
        return this;
    }
}
