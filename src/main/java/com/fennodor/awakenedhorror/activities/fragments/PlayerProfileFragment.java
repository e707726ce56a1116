/*
 * Displays the signed-in Play Games player's name and avatar with stats read from App.gameState,
 * and turns three labels into buttons that post ShowEquipmentEvent messages on App.bus.
 * onCreateView inflates and binds the views, onViewCreated fills them and loads the avatar once
 * the Games client is connected, and onResume refreshes the stats. The host activity must be a
 * Profile, because its helper supplies the GoogleApiClient that both the stats and the avatar
 * need.
 */
package com.fennodor.awakenedhorror.activities.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.images.ImageManager;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.Player;
import com.fennodor.awakenedhorror.App;
import com.fennodor.awakenedhorror.R;
import com.fennodor.awakenedhorror.events.EquipmentType;
import com.fennodor.awakenedhorror.events.ShowEquipmentEvent;
import com.fennodor.awakenedhorror.activities.Profile;
import com.fennodor.awakenedhorror.model.Weapon;
import com.fennodor.awakenedhorror.views.CustomTextView;

public class PlayerProfileFragment extends BaseFragment implements View.OnClickListener{

    private ImageView avatar;
    private TextView userName;
    private CustomTextView killedText;
    private CustomTextView scoreText;
    private CustomTextView healthText;
    private CustomTextView armorText;
    private CustomTextView bonusChanceText;
    private CustomTextView speedText;
    private CustomTextView equippedGunButton;
    private CustomTextView equippedRifleButton;
    private CustomTextView unlockTurretsButton;

    /**
     * Uses the high-resolution image when the player has one, else the icon image, else leaves the
     * avatar as it is; either way the avatar becomes a square a quarter of the screen width, e.g.
     * 1080 px wide gives 270 × 270.
     */
    private void loadAvatar(Profile activity, Player p) {
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();


        if (p.hasHiResImage()) {
            ImageManager.create(activity).loadImage(avatar, p.getHiResImageUri());
        } else if (p.hasIconImage()) {
            ImageManager.create(activity).loadImage(avatar, p.getIconImageUri());
        }

        int width = outMetrics.widthPixels / 4;
        avatar.setLayoutParams(new LinearLayout.LayoutParams(width, width));
    }

    /**
     * The layout is inflated with a null parent, which is what the InflateParams suppression
     * covers, so the container's layout params are not applied to the root.
     */
    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_profile_tab_player, null);
        avatar = (ImageView) v.findViewById(R.id.profile_player_avatar);
        userName = (TextView) v.findViewById(R.id.profile_user_name);
        killedText = (CustomTextView) v.findViewById(R.id.profile_killed);
        scoreText = (CustomTextView) v.findViewById(R.id.profile_score);
        healthText = (CustomTextView) v.findViewById(R.id.profile_health);
        armorText = (CustomTextView) v.findViewById(R.id.profile_armor);
        bonusChanceText = (CustomTextView) v.findViewById(R.id.profile_bonus_chance);
        speedText = (CustomTextView) v.findViewById(R.id.profile_speed);
        equippedGunButton = (CustomTextView) v.findViewById(R.id.profile_equipped_gun);
        equippedRifleButton = (CustomTextView) v.findViewById(R.id.profile_equipped_rifle);
        unlockTurretsButton = (CustomTextView) v.findViewById(R.id.profile_unlock_turrets);

        // All three labels share this fragment's onClick, which tells them apart by view id.
        equippedGunButton.setOnClickListener(this);
        equippedRifleButton.setOnClickListener(this);
        unlockTurretsButton.setOnClickListener(this);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the stats on every return to the foreground so values changed while away are
        // shown.
        updateStats();
    }

    public static PlayerProfileFragment newInstance() {
        return new PlayerProfileFragment();
    }


    /**
     * Writes the player name and game-state values into the bound views and returns true; returns
     * false and changes nothing when the fragment is detached or the Games client is not
     * connected. Must run after onCreateView has bound the views.
     */
    private boolean updateStats() {

        if (!isAdded()) return false;
        // Throws ClassCastException if the host activity is not a Profile.
        Profile activity = (Profile) getActivity();
        final GoogleApiClient apiClient = activity.getHelper().getApiClient();

        if (!apiClient.isConnected()) return false;
        Player p = Games.Players.getCurrentPlayer(apiClient);
        userName.setText(getString(R.string.player_name, p.getDisplayName()));
        killedText.setText(getString(R.string.profile_killed, App.gameState.getKillCount()));
        scoreText.setText(getString(R.string.profile_score, App.gameState.getScore()));
        // The int casts truncate the float stats, so a speed of 2.4 is shown as 2.
        healthText.setText(getString(R.string.player_hp, (int) App.gameState.getHealth()));
        armorText.setText(getString(R.string.player_armor, (int) App.gameState.getArmor()));
        bonusChanceText.setText(getString(R.string.player_bonus_chance, (int) App.gameState.getBonusChance()));
        speedText.setText(getString(R.string.player_speed, (int) App.gameState.getSpeed()));
        equippedGunButton.setText(getString(R.string.uw_equipped_gun, weaponLabel(App.gameState.getSelectedWeapon())));
        equippedRifleButton.setText(getString(R.string.uw_equipped_rifle, weaponLabel(App.gameState.getSecondaryWeapon())));

        return true;
    }

    /**
     * Returns displayName, or the not-selected string when the name is null, empty or "null" in
     * any letter case such as "NULL"; the weapon itself must be non-null. The DefaultLocale
     * suppression covers toLowerCase called without a locale.
     */
    @SuppressLint("DefaultLocale")
	public String weaponLabel(Weapon w){
		String label = w.displayName;
		if(label == null || label.length() == 0 || label.toLowerCase().equals("null")){
			label = getString(R.string.uw_weapon_not_selected);
		}
        return label;
    }

    @Override
    public void onViewCreated(View v, Bundle state) {
        super.onViewCreated(v, state);
        if (!isAdded()) return;

        // The avatar is loaded only when updateStats succeeded, meaning the client was connected
        // just before the second getCurrentPlayer call.
        if (updateStats()) {
            Player p = Games.Players.getCurrentPlayer(((Profile) getActivity()).getHelper().getApiClient());
            loadAvatar((Profile) getActivity(), p);
        }

    }

	@Override
	public void onClick(View v) {
		// Each button posts a ShowEquipmentEvent with its EquipmentType; clicks from any other
		// view fall to default and do nothing.
		switch(v.getId()){
		case R.id.profile_equipped_gun:
			App.bus.post(new ShowEquipmentEvent(EquipmentType.GUN));
			break;
		case R.id.profile_equipped_rifle:
			App.bus.post(new ShowEquipmentEvent(EquipmentType.RIFLE));
			break;
		case R.id.profile_unlock_turrets:
			App.bus.post(new ShowEquipmentEvent(EquipmentType.TURRETS));
			break;
			default:
				
		}
	}
}
