/*
 * Handles the result of Profile's immediate save, routed the same way as a load result. Loaded
 * data is merged through handleLoaded and a conflict is resolved through handleConflict; either
 * one hides the spinner. A result with neither leaves the spinner on until Profile's next
 * onResume.
 */
package com.fennodor.awakenedhorror.activities;

import com.google.android.gms.appstate.AppStateManager.StateConflictResult;
import com.google.android.gms.appstate.AppStateManager.StateLoadedResult;
import com.google.android.gms.appstate.AppStateManager.StateResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

class UpdateResultCallback implements ResultCallback {

	final Profile profile;

	UpdateResultCallback(Profile profile) {
		this.profile = profile;
	}

	public void handleResult(StateResult stateResult) {
		// Loaded data wins, so the conflict branch runs only when no loaded result is present.
		StateConflictResult conflictResult = stateResult.getConflictResult();
		StateLoadedResult loadedResult = stateResult.getLoadedResult();
		if (loadedResult != null) {
			profile.handleLoaded(loadedResult);
			profile.setProgressBarIndeterminateVisibility(false);
		} else if (conflictResult != null) {
			profile.handleConflict(conflictResult);
			profile.setProgressBarIndeterminateVisibility(false);
		}
	}

	@Override
	public void onResult(Result result) {
		// The cast expects only StateResult values, such as those from
		// AppStateManager.updateImmediate.
		handleResult((StateResult) result);
	}
}
