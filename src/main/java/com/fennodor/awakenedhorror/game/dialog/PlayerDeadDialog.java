/*
 * Shows a non-cancelable end-of-game dialog. Its texts are filled from the constructor's kill
 * count and from App.gameState's score. show fills the texts and then registers on App.bus, and
 * dismiss closes the dialog and then unregisters. Both buttons and any DialogHideEvent end in
 * dismiss. Quit and restart act through the static GameActivity.instance.
 */
package com.fennodor.awakenedhorror.game.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.squareup.otto.Subscribe;
import com.fennodor.awakenedhorror.App;
import com.fennodor.awakenedhorror.R;
import com.fennodor.awakenedhorror.events.DialogHideEvent;
import com.fennodor.awakenedhorror.game.GameActivity;
import com.fennodor.awakenedhorror.views.CustomTextView;

/**
 * Dialog shown on player death with score, kill count and restart and quit buttons. It registers
 * with App.bus on every show and unregisters on every dismiss.
 */
public class PlayerDeadDialog extends Dialog implements View.OnClickListener {
    private CustomTextView pointsText;
    /**
     * Kill count given to the constructor, formatted as a string into the killed text on each
     * show.
     */
    int killedCount;
    private CustomTextView killedText;
    private CustomTextView restartButton;
    private CustomTextView quitButton;

    public PlayerDeadDialog(Context context, int killed) {
        super(context);
        killedCount = killed;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        App.bus.unregister(this);
    }

    @Subscribe
    public void hideDialogEvent(DialogHideEvent event) {
        // Received only between show and dismiss, while the dialog is registered on App.bus.
        dismiss();
    }

    @Override
    public void onClick(View v) {
        // Every click reaches the dismiss below, even for ids other than the two buttons. A null
        // GameActivity.instance only skips the game action.
        switch (v.getId()) {
            case R.id.game_pd_quit:
                if (GameActivity.instance != null) {
                    GameActivity.instance.onBackPressed();
                }
                break;
            case R.id.game_pd_restart:
                if (GameActivity.instance != null) {
                    GameActivity.instance.restartGame();
                }
                break;
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android refuses window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.game_player_dead_dialog);
        // The back key and outside touches do not close the dialog, so only a button or a
        // DialogHideEvent ends it.
        setCancelable(false);

        pointsText = (CustomTextView) findViewById(R.id.game_pd_points);
        killedText = (CustomTextView) findViewById(R.id.game_pd_killed);

        restartButton = (CustomTextView) findViewById(R.id.game_pd_restart);
        quitButton = (CustomTextView) findViewById(R.id.game_pd_quit);

        quitButton.setOnClickListener(this);
        restartButton.setOnClickListener(this);
    }

    @Override
    public void show() {
        // super.show runs onCreate on the first show, so the text views are found only after this
        // call.
        super.show();
        // The score is read on every show, so it is App.gameState's value at that moment.
        pointsText.setText(getContext().getString(R.string.profile_score, App.gameState.getScore()));
        killedText.setText(getContext().getString(R.string.profile_killed, String.valueOf(killedCount)));
        App.bus.register(this);
    }
}
