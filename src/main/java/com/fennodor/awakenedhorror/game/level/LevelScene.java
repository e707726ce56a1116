/*
 * Scene with nine named layer entities, which other game code attaches sprites to. Their draw
 * order comes from the list below, not from the field order. Each layer's z-index is its list
 * position, and sortChildren applies that order to the scene.
 */
package com.fennodor.awakenedhorror.game.level;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;

public class LevelScene extends Scene {
    public Entity layerGround;
    public Entity layerRoads;
    public Entity layerBlood;
    public Entity layerTurrets;
    public Entity layerZombies;
    public Entity entityLayer;

    public Entity layerProps;
    public Entity layerEffects;
    public Entity layerHud;

    public LevelScene() {
        layerGround = new Entity();
        layerRoads = new Entity();
        layerBlood = new Entity();
        layerTurrets = new Entity();
        layerZombies = new Entity();
        entityLayer = new Entity();
        layerProps = new Entity();
        layerEffects = new Entity();
        layerHud = new Entity();

        // Drawing order of the layers, bottom to top
        ArrayList<Entity> list = new ArrayList<>();
        list.add(0, layerGround);
        list.add(1, layerRoads);
        list.add(2, layerTurrets);
        list.add(3, layerProps);
        // Blood, at z 4, is drawn over props (3) and turrets (2) but under entities and zombies.
        list.add(4, layerBlood);
        list.add(5, entityLayer);
        list.add(6, layerZombies);
        list.add(7, layerEffects);
        list.add(8, layerHud);

        int size = list.size();
        for (int i = 0; i < size; i++) {
            Entity layer = list.get(i);
            this.attachChild(layer);
            layer.setZIndex(i);
        }

        // Applies the z-indices, so later re-sorts keep the same layer order.
        this.sortChildren();
    }
}
