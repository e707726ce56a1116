// Stand-in for Google Play services: cloud save (app state) slots. The copy lives on the device in
// SharedPreferences, one entry per state key. A server copy exists only when a test puts one in
// place with setServerCopy; until resolved, load and updateImmediate answer a conflict.
package com.google.android.gms.appstate;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

import java.util.Arrays;

public final class AppStateManager {
	private static final String PREFS = "app_state";

	public static PendingResult<StateResult> load(GoogleApiClient client, int stateKey) {
		return new PendingResult<StateResult>(answer(client.getContext(), stateKey));
	}

	public static void update(GoogleApiClient client, int stateKey, byte[] data) {
		put(client.getContext(), "local" + stateKey, data);
	}

	public static PendingResult<StateResult> updateImmediate(GoogleApiClient client, int stateKey, byte[] data) {
		update(client, stateKey, data);
		return load(client, stateKey);
	}

	/** Stores data as the one copy of the slot and drops the server copy. */
	public static void resolve(GoogleApiClient client, int stateKey, String resolvedVersion, byte[] data) {
		update(client, stateKey, data);
		setServerCopy(client.getContext(), stateKey, null);
	}

	/** Test hook: puts a different server copy in place (null removes it). */
	public static void setServerCopy(Context context, int stateKey, byte[] data) {
		put(context, "server" + stateKey, data);
	}

	private static StateResult answer(Context context, int stateKey) {
		byte[] local = get(context, "local" + stateKey);
		byte[] server = get(context, "server" + stateKey);
		if (server == null)
			return new StateResult(new StateLoadedResult(stateKey, local), null);
		// The version names the server copy being resolved.
		String version = Integer.toString(Arrays.hashCode(server));
		return new StateResult(null, new StateConflictResult(stateKey, version, local, server));
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	private static byte[] get(Context context, String name) {
		String value = prefs(context).getString(name, null);
		return value == null ? null : Base64.decode(value, Base64.DEFAULT);
	}

	private static void put(Context context, String name, byte[] data) {
		prefs(context).edit().putString(name, data == null ? null : Base64.encodeToString(data, Base64.DEFAULT)).commit();
	}

	/** Holds either a loaded result or a conflict. */
	public static final class StateResult implements Result {
		private final StateLoadedResult loaded;
		private final StateConflictResult conflict;

		StateResult(StateLoadedResult loaded, StateConflictResult conflict) {
			this.loaded = loaded;
			this.conflict = conflict;
		}

		public StateLoadedResult getLoadedResult() {
			return loaded;
		}

		public StateConflictResult getConflictResult() {
			return conflict;
		}
	}

	public static final class StateLoadedResult {
		private final int stateKey;
		private final byte[] localData;

		StateLoadedResult(int stateKey, byte[] localData) {
			this.stateKey = stateKey;
			this.localData = localData;
		}

		public int getStateKey() {
			return stateKey;
		}

		public byte[] getLocalData() {
			return localData;
		}
	}

	public static final class StateConflictResult {
		private final int stateKey;
		private final String resolvedVersion;
		private final byte[] localData;
		private final byte[] serverData;

		StateConflictResult(int stateKey, String resolvedVersion, byte[] localData, byte[] serverData) {
			this.stateKey = stateKey;
			this.resolvedVersion = resolvedVersion;
			this.localData = localData;
			this.serverData = serverData;
		}

		public int getStateKey() {
			return stateKey;
		}

		public String getResolvedVersion() {
			return resolvedVersion;
		}

		public byte[] getLocalData() {
			return localData;
		}

		public byte[] getServerData() {
			return serverData;
		}
	}
}
