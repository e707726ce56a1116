/*
 * Turns a level map into static Box2D bodies. Four boundary boxes are made by createWalls, and one
 * polygon body is made for each polygon element's text. Every body shares one wall-typed Effect as
 * user data. The constructor makes the walls, then load makes them again and parses the stream
 * with this handler. During parsing, characters collects element text and endElement converts it.
 */
package com.fennodor.awakenedhorror.game.level;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.fennodor.awakenedhorror.game.BodyType;
import com.fennodor.awakenedhorror.game.GameActivity;
import com.fennodor.awakenedhorror.game.GameComponent;
import com.fennodor.awakenedhorror.game.level.effect.Effect;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class LevelMapParser extends DefaultHandler implements GameComponent {
    /**
     * Null between elements. startElement is not overridden, so whitespace after the previous
     * closing tag is prepended to the next element's text; Float.parseFloat trims it.
     */
    String text = null;
    /**
     * The same Effect is shared by every body this parser creates.
     */
    Effect wallUserData = new Effect(BodyType.BODY_TYPE_WALL);

    public LevelMapParser() {
        createWalls();
    }

    // Static bodies enclosing the 1024x1024 level area
    private void createWalls() {
        // Each call gives a center and a width and height in pixels. For example, the left wall is
        // 2 wide and 1024 tall, centered at x -2.
        PhysicsFactory.createBoxBody(GameActivity.physicsWorld, -2, 512, 2, 1024, BodyDef.BodyType.StaticBody, WALL_FIXTURE_DEF).setUserData(wallUserData);
        PhysicsFactory.createBoxBody(GameActivity.physicsWorld, 512, -2, 1024, 2, BodyDef.BodyType.StaticBody, WALL_FIXTURE_DEF).setUserData(wallUserData);
        PhysicsFactory.createBoxBody(GameActivity.physicsWorld, 512, 1024, 1024, 2, BodyDef.BodyType.StaticBody, WALL_FIXTURE_DEF).setUserData(wallUserData);
        PhysicsFactory.createBoxBody(GameActivity.physicsWorld, 1024, 512, 2, 1024, BodyDef.BodyType.StaticBody, WALL_FIXTURE_DEF).setUserData(wallUserData);
    }

    private void createPolygonBody(ArrayList<Vector2> vertices) {
        // The default body position is the origin, so the polygon vertices act as world
        // coordinates.
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyDef.BodyType.StaticBody;
        PolygonShape polygonShape = new PolygonShape();

        polygonShape.set(vertices.toArray(new Vector2[vertices.size()]));

        // POLYGON_FIXTURE_DEF is shared, so the shape and sensor flag are overwritten before each
        // use.
        LevelMapParser.POLYGON_FIXTURE_DEF.shape = polygonShape;
        LevelMapParser.POLYGON_FIXTURE_DEF.isSensor = false;

        Body body = GameActivity.physicsWorld.createBody(bodyDef);
        body.setUserData(wallUserData);
        body.createFixture(LevelMapParser.POLYGON_FIXTURE_DEF);
        // createFixture copies the shape into the fixture, so the native shape can be freed right
        // away.
        polygonShape.dispose();
    }

    public void load(InputStream mapStream) {
        createWalls();

        // With a null stream, only the walls are created. A parse error is printed, and bodies
        // already made remain.
        if (mapStream != null) {
            SAXParserFactory spf = SAXParserFactory.newInstance();

            try {
                spf.newSAXParser().parse(mapStream, this);
            } catch (SAXException e) {
                e.printStackTrace();
            } catch (ParserConfigurationException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void characters(char[] ch, int start, int length)
            throws SAXException {
        super.characters(ch, start, length);
        // Keeps the element text for endElement, which clears it after each closing tag. The
        // parser may hand one text over in several chunks, so each one is appended.
        text = text == null ? new String(ch, start, length) : text + new String(ch, start, length);
    }


    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        super.endElement(uri, localName, qName);

        // Polygon text is a comma separated list of x,y pixel coordinates
        if (qName.equals("polygon")) {
            // Coordinates are divided by 32 because these vertices go straight to Box2D. The
            // walls, by contrast, go through PhysicsFactory, which takes pixels.
            final float PTM_RATIO = 32.0f;
            ArrayList<Vector2> vertices = new ArrayList<>();
            // The list must hold an even count of numbers. For example, "64,32,128,32,128,96"
            // gives vertices (2,1), (4,1) and (4,3).
            String[] points = text.split(",");
            for(int i = 0; i < points.length; i+=2) {
                float x = Float.parseFloat(points[i]) / PTM_RATIO;
                float y = Float.parseFloat(points[i + 1]) / PTM_RATIO;
                vertices.add(new Vector2(x, y));
            }
            createPolygonBody(vertices);
        }
        text = null;
    }
}
