/*
 * Full-screen, non-cancelable dialog that lists turrets for a position given at construction.
 * TurretListAdapter reads posX and posY to build its PlacedItem. show registers the dialog on
 * App.bus, and dismiss unregisters it. Dismiss comes from the back view, a selection in the list,
 * or a DialogHideEvent.
 */
package com.fennodor.awakenedhorror.game.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import com.squareup.otto.Subscribe;
import com.fennodor.awakenedhorror.App;
import com.fennodor.awakenedhorror.R;
import com.fennodor.awakenedhorror.events.DialogHideEvent;

public class TurretsDialog extends Dialog implements View.OnClickListener {
    ListView turretList;
    /**
     * Package-private so TurretListAdapter can read the position directly.
     */
    float posX;
    float posY;

    public TurretsDialog(Context context, float x, float y) {
        super(context);
        posX = x;
        posY = y;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        App.bus.unregister(this);
    }

    @Subscribe
    public void hideDialogEvent(DialogHideEvent event) {
        dismiss();
    }

    @Override
    public void onClick(View v) {
        // Only the ut_back view has this listener, so any click here closes the dialog.
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature and fullscreen flag are set before setContentView builds the content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.game_turrets_menu_dialog);
        setCancelable(false);

        turretList = (ListView) findViewById(R.id.game_turrets_list);

        findViewById(R.id.ut_back).setOnClickListener(this);

        // The adapter gets this dialog so it can read the position and dismiss after a selection.
        turretList.setAdapter(new TurretListAdapter(this));
    }

    @Override
    public void show() {
        super.show();
        App.bus.register(this);
    }
}
