/*
 * Starts the launcher, prints its visible view tree, taps Play and starts the game from the intent
 * that MainMenu produced. It then steps the engine itself and prints the body count and the
 * player's state. It prints results and asserts nothing.
 */
package com.fennodor.awakenedhorror;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.badlogic.gdx.physics.box2d.Body;
import com.fennodor.awakenedhorror.activities.MainMenu;
import com.fennodor.awakenedhorror.game.GameActivity;

import java.util.Iterator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: starts the launcher in Robolectric, the host that stands in for a
 * device, prints what the screen shows, then taps Play and reports the running game.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    static void print(View view, String indent) {
        // A view that is not visible is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE)
            return;
        // Only TextViews and their subclasses, such as buttons, show their text in quotes.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
    }

    static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + activity.getTitle() + ")");
        print(activity.findViewById(android.R.id.content), "");
    }

    @Test
    public void start() {
        MainMenu menu = Robolectric.setupActivity(MainMenu.class);
        show(menu);
        System.out.println("-- tap Play");
        menu.findViewById(R.id.menu_play).performClick();
        // Uses the intent that MainMenu's click recorded, so the game starts exactly as the
        // launcher would start it.
        GameActivity game = Robolectric.buildActivity(GameActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        // Stops the engine's own ticking and then advances it once by hand, so the printed state
        // does not depend on thread timing.
        game.getEngine().stop();
        game.getEngine().update(2);
        show(game);
        int bodies = 0;
        // The world hands out only an iterator, so the bodies are counted by advancing it in the
        // loop's update clause.
        for (Iterator<Body> it = GameActivity.physicsWorld.getBodies(); it.hasNext(); it.next())
            bodies++;
        System.out.println("game running, " + bodies + " physics bodies; player at " + GameActivity.player.getX() + ", "
                + GameActivity.player.getY() + " with health " + GameActivity.player.getHealth());
    }
}
