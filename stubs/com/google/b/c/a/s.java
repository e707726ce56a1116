// Stand-in for the analytics tracker: takes activity starts and stops and sends nothing.
// s.a(Context) hands out the one Tracker. Starts and stops live on Tracker, not on s, because
// callers pass an activity to both: s.a(this).a(this).
package com.google.b.c.a;

import android.app.Activity;
import android.content.Context;

public final class s {
	private static final Tracker TRACKER = new Tracker();

	private s() {
	}

	public static Tracker a(Context context) {
		return TRACKER;
	}

	public static final class Tracker {
		/** Activity start. */
		public void a(Activity activity) {
		}

		/** Activity stop. */
		public void b(Activity activity) {
		}
	}
}
