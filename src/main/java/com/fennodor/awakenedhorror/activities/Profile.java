/*
 * Profile screen for the player. Signed out, it shows only a sign-in button; signed in, it shows
 * an action bar whose title holds the credits, over equipment fragments. Sign-in is counted only
 * when the network is up, the API client is connected and the helper reports a signed-in user.
 * That state is rechecked on connectivity broadcasts, after sign-in and after a save conflict.
 * After sign-in, loadAppState merges the cloud save into App.gameState through LoadResultCallback.
 * saveState pushes App.gameState back, with immediate updates handled by UpdateResultCallback. Bus
 * events switch screens and trigger saves after purchases. The bus and the receiver are registered
 * in onResume and released in onPause.
 */
package com.fennodor.awakenedhorror.activities;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Subscribe;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.appstate.AppStateManager;
import com.google.android.gms.appstate.AppStateManager.StateConflictResult;
import com.google.android.gms.appstate.AppStateManager.StateLoadedResult;
import com.google.android.gms.appstate.AppStateManager.StateResult;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.games.Games;
import com.google.b.c.a.s;
import com.fennodor.awakenedhorror.App;
import com.fennodor.awakenedhorror.R;
import com.fennodor.awakenedhorror.events.EquipmentType;
import com.fennodor.awakenedhorror.events.ShowEquipmentEvent;
import com.fennodor.awakenedhorror.events.TurretPurchaseEvent;
import com.fennodor.awakenedhorror.events.WeaponPurchaseEvent;
import com.fennodor.awakenedhorror.activities.fragments.BaseFragment;
import com.fennodor.awakenedhorror.activities.fragments.GunListFragment;
import com.fennodor.awakenedhorror.activities.fragments.PlayerProfileFragment;
import com.fennodor.awakenedhorror.activities.fragments.RifleListFragment;
import com.fennodor.awakenedhorror.activities.fragments.TurretListFragment;
import com.fennodor.awakenedhorror.model.PlayerData;
import com.fennodor.awakenedhorror.storage.NetworkUtils;
import com.fennodor.awakenedhorror.storage.ObjectSerializer;
import com.fennodor.awakenedhorror.storage.SettingsStore;

public class Profile extends GameActivity2 implements View.OnClickListener {
	/**
	 * A single leaderboard, used both for submitting scores and for opening the leaderboard
	 * screen.
	 */
	public static String LEADERBOARD_ID = "CgkI-ZjE5IEBEAIQAg";
	/**
	 * A single app-state slot, used by every load and save.
	 */
	private static final int DEFAULT_STATE_KEY = 0;
	GoogleApiClient apiClient;
	boolean loggedOut = false;
	boolean resolving = false;
	private ConnectivityReceiver connectivityReceiver;
	private IntentFilter connectivityFilter;
	private SignInButton signInButton;

	public Profile() {
		// Mode 5 and auto-resolve are set before onCreate, so the helper built there starts with
		// both.
		super(5);
		setAutoResolve(true);
	}

	private void showFragment(FragmentManager fm, BaseFragment fragment, boolean isBack) {
		// Replaces whatever is in the content container. Only when isBack is true is the change
		// recorded under the fragment's name, so that Back returns to the previous screen.
		FragmentTransaction ft = fm.beginTransaction();
		ft.replace(R.id.content, fragment);
		if (isBack) ft.addToBackStack(fragment.getFragmentName());
		ft.commit();
	}

	void handleConflict(StateConflictResult conflictResult) {
		// Merges the server copy into the in-memory state, then resolves the conflict against the
		// resolved version with the merged bytes. The save version is incremented after resolve,
		// so the bytes sent still carry the earlier version.
		byte[] serverData = conflictResult.getServerData();
		Object localState = ObjectSerializer.deserialize(conflictResult.getLocalData());
		// instanceof already rejects null, so a local copy that fails to deserialize skips both
		// merge and resolve; only the screen refresh runs.
		if (localState != null && localState instanceof PlayerData) {
			boolean merged = App.gameState.mergeSave(serverData);
			AppStateManager.resolve(getApiClient(), conflictResult.getStateKey(), conflictResult.getResolvedVersion(), App.gameState.toBytes());
			if (merged)
				App.gameState.incrementSaveVersion();
		}
		refreshSignInState();
	}

	void handleLoaded(StateLoadedResult loadedResult) {
		// The version is incremented only when mergeSave reports that the merge changed something.
		boolean merged = App.gameState.mergeSave(loadedResult.getLocalData());
		if (merged)
			App.gameState.incrementSaveVersion();
	}

	private void updateTitle(boolean signedIn) {
		// A signed-out state shows 0 rather than the stored credits; for example, 1500 credits
		// show as 1500 when signed in and as 0 when signed out.
		getSupportActionBar().setTitle(getString(R.string.profile_gold, signedIn ? App.gameState.getCredits() : 0L));
	}

	final void updateHomeButton() {
		// The up arrow appears only when the back stack has entries. For example, opening GUN from
		// MAIN gives one entry and shows the arrow; returning to MAIN empties the stack and hides
		// it.
		getSupportActionBar().setDisplayHomeAsUpEnabled(getSupportFragmentManager().getBackStackEntryCount() > 0);
	}

	final void refreshSignInState() {
		// Does nothing while the activity is finishing or restricted.
		if (isFinishing() || isRestricted())
			return;
		// Short-circuit order means the API client and helper are only queried once both network
		// checks pass.
		boolean isSignedIn = NetworkUtils.isNetworkAvailable(this) && NetworkUtils.isNetworkConnected(this) && getHelper().getApiClient().isConnected() && isSignedIn();
		if (isSignedIn)
			showSignedIn();
		else
			showSignedOut();
		// The title is refreshed for both outcomes, so signing out resets it to 0.
		updateTitle(isSignedIn);
	}

	private void showSignedIn() {
		signInButton.setVisibility(View.GONE);
		if (!getSupportActionBar().isShowing())
			getSupportActionBar().show();
		// Calls the subscriber directly instead of going through the bus. Any refresh while signed
		// in, such as a connectivity broadcast, therefore clears the back stack and returns to the
		// main profile fragment.
		onSwitchProfileFragmentEvent(new ShowEquipmentEvent(EquipmentType.MAIN));
	}

	private void showSignedOut() {
		signInButton.setVisibility(View.VISIBLE);
		if (getSupportActionBar().isShowing())
			getSupportActionBar().hide();
		// Pops every back stack entry and empties the container, so no equipment screen remains
		// visible behind the sign-in button.
		getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		((ViewGroup) findViewById(R.id.content)).removeAllViews();
	}

	@Override
	public int getOverlayColor() {
		return getResources().getColor(R.color.black_overlay);
	}

	@Override
	public void onSignedOut() {
		showSignedOut();
	}

	@Override
	public void onSignedIn() {
		if (!isFinishing()) {
			// The cloud save is loaded only when the helper confirms sign-in; the screen refresh
			// runs either way.
			if (isSignedIn())
				loadAppState();
			refreshSignInState();
			// The thresholds are checked independently, so a killCount of 250 unlocks the first
			// two achievements and 500 unlocks all four.
			if (App.gameState.killCount >= 100) Games.Achievements.unlock(getApiClient(), "CgkI-ZjE5IEBEAIQAw");
			if (App.gameState.killCount >= 200) Games.Achievements.unlock(getApiClient(), "CgkI-ZjE5IEBEAIQBA");
			if (App.gameState.killCount >= 300) Games.Achievements.unlock(getApiClient(), "CgkI-ZjE5IEBEAIQBQ");
			if (App.gameState.killCount >= 500) Games.Achievements.unlock(getApiClient(), "CgkI-ZjE5IEBEAIQBg");
		}
	}

	void loadAppState() {
		if (isFinishing())
			return;
		// The spinner turned on here is hidden by LoadResultCallback once a loaded or conflict
		// result arrives, or by the next onResume.
		setProgressBarIndeterminateVisibility(true);
		PendingResult<StateResult> result = AppStateManager.load(getApiClient(), DEFAULT_STATE_KEY);
		result.setResultCallback(new LoadResultCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.sign_in_button:
				signIn();
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// super.onCreate builds and sets up the sign-in helper before this layout exists.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_profile);
		// Must be assigned before any refreshSignInState, because both showSignedIn and
		// showSignedOut dereference it.
		signInButton = (SignInButton) findViewById(R.id.sign_in_button);
		connectivityFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
		connectivityReceiver = new ConnectivityReceiver(this);
		signInButton.setOnClickListener(this);
		getSupportActionBar().setDisplayShowTitleEnabled(true);
		getSupportActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		// Keeps the up arrow in step with later back stack changes; the next call sets its initial
		// state.
		getSupportFragmentManager().addOnBackStackChangedListener(new BackStackListener(this));
		updateHomeButton();
		((AdView) findViewById(R.id.game_screen_ads)).loadAd(new AdRequest.Builder().build());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_profile, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// The home arrow and the back action both pop the current screen.
			case android.R.id.home:
				onBackPressed();
				break;
			case R.id.action_back:
				onBackPressed();
				break;
			case R.id.action_save:
				// Pushes the save first, then leaves the screen.
				saveState();
				onBackPressed();
				break;
			case R.id.action_leaders:
				// The current score is submitted first, then the leaderboard screen is opened with
				// request code 0.
				Games.Leaderboards.submitScore(getApiClient(), LEADERBOARD_ID, App.gameState.getScore());
				startActivityForResult(Games.Leaderboards.getLeaderboardIntent(getApiClient(), LEADERBOARD_ID), 0);
				break;
			case R.id.action_achievements:
				startActivityForResult(Games.Achievements.getAchievementsIntent(getApiClient()), 0);
				break;
			case R.id.action_logout:
				// Clears the remembered sign-in and switches to the signed-out view.
				forgetSignIn();
				onSignedOut();
				showSignedOut();
				loggedOut = true;
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		super.onPause();
		App.pauseMusic();
		// Pairs with registerReceiver in onResume; unregistering a receiver that is not registered
		// throws IllegalArgumentException.
		unregisterReceiver(connectivityReceiver);
		// The game state is saved asynchronously on every pause, even when signed out.
		App.saveStateAsync(this);
		// Subscribers stop receiving bus events while the screen is paused.
		App.bus.unregister(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		setProgressBarIndeterminateVisibility(false);
		App.bus.register(this);
		registerReceiver(connectivityReceiver, connectivityFilter);
		App.resumeMusic();
	}

	@Override
	public void onStart() {
		super.onStart();
		s.a(this).a(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		s.a(this).b(this);
	}

	@Subscribe
	public void onSwitchProfileFragmentEvent(ShowEquipmentEvent event) {
		if (isFinishing())
			return;
		FragmentManager fm = getSupportFragmentManager();
		switch (event.screen) {
			case MAIN:
				fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
				showFragment(fm, PlayerProfileFragment.newInstance(), false);
				break;
			case GUN:
				showFragment(fm, GunListFragment.newInstance(), true);
				break;
			case RIFLE:
				showFragment(fm, RifleListFragment.newInstance(), true);
				break;
			case TURRETS:
				showFragment(fm, TurretListFragment.newInstance(), true);
				break;
		}
	}

	public void saveState() {
		SettingsStore store = App.getSettings();
		// Despite its name, this flag is the wifi-only setting from the settings store.
		boolean syncOverWifi = store.isUseOnlyWifi();
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		// True only when the active network is connected wifi and the wifi-only setting is on. For
		// example, setting on with mobile data gives false, and setting off on wifi also gives
		// false.
		boolean isWifi = activeNetwork != null && activeNetwork.isConnected() && (syncOverWifi && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI);
		if (isWifi) {
			setProgressBarIndeterminateVisibility(true);
			// Only this immediate path shows the spinner and attaches a callback, which hides it
			// on a loaded or conflict result.
			PendingResult<StateResult> result = AppStateManager.updateImmediate(getApiClient(), DEFAULT_STATE_KEY, App.gameState.toBytes());
			result.setResultCallback(new UpdateResultCallback(this));
		} else {
			// Every other case queues the update with no callback.
			AppStateManager.update(getApiClient(), DEFAULT_STATE_KEY, App.gameState.toBytes());
		}
		// The score is submitted on every save, whichever branch ran.
		Games.Leaderboards.submitScore(getApiClient(), LEADERBOARD_ID, App.gameState.getScore());
	}

	@Subscribe
	public void onTurretPurchase(TurretPurchaseEvent turretPurchaseEvent) {
		// Recomputes sign-in so the title shows the post-purchase credits (or 0), then saves.
		boolean isSignedIn = NetworkUtils.isNetworkAvailable(this) && NetworkUtils.isNetworkConnected(this) && getHelper().getApiClient().isConnected() && isSignedIn();
		updateTitle(isSignedIn);
		saveState();
	}

	@Subscribe
	public void onWeaponPurchase(WeaponPurchaseEvent weaponPurchaseEvent) {
		// Same handling as a turret purchase; the event's weapon is not read.
		boolean isSignedIn = NetworkUtils.isNetworkAvailable(this) && NetworkUtils.isNetworkConnected(this) && getHelper().getApiClient().isConnected() && isSignedIn();
		updateTitle(isSignedIn);
		saveState();
	}
}
