// Stand-in for Google Play services: the games APIs (players, achievements, leaderboards). Unlocks
// and scores stay in memory, where tests read them.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Games {
	public static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";
	public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";

	/** Forgets all unlocks and scores. */
	public static void reset() {
		Achievements.unlocked.clear();
		Leaderboards.scores.clear();
	}

	public static final class Players {
		private static final Player LOCAL = new Player("Player");

		/**
		 * Ignores the client and returns the same player named Player, whereas the real API gives
		 * the signed-in player.
		 */
		public static Player getCurrentPlayer(GoogleApiClient client) {
			return LOCAL;
		}
	}

	public static final class Achievements {
		static final Set<String> unlocked = new HashSet<String>();

		public static void unlock(GoogleApiClient client, String id) {
			unlocked.add(id);
		}

		public static Intent getAchievementsIntent(GoogleApiClient client) {
			return new Intent(ACTION_SHOW_ACHIEVEMENTS);
		}

		public static Set<String> getUnlocked() {
			return unlocked;
		}
	}

	public static final class Leaderboards {
		static final Map<String, List<Long>> scores = new HashMap<String, List<Long>>();

		/**
		 * Ignores the client and only appends the score to an in-memory list, keeping every
		 * submission, while the real call sends it to the leaderboard service.
		 */
		public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
			if (!scores.containsKey(leaderboardId))
				scores.put(leaderboardId, new ArrayList<Long>());
			scores.get(leaderboardId).add(score);
		}

		public static Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
			return new Intent(ACTION_SHOW_LEADERBOARD);
		}

		/** Scores submitted to the board, oldest first; empty if none. */
		public static List<Long> getSubmittedScores(String leaderboardId) {
			List<Long> list = scores.get(leaderboardId);
			return list != null ? list : new ArrayList<Long>();
		}
	}
}
