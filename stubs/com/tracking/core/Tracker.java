// Stand-in for the app's obfuscated event bus: a thin Otto Bus under the names the code calls.
// a registers, b unregisters, c and track post. Any thread may post, the game's update thread too.
package com.tracking.core;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

public class Tracker extends Bus {

	public Tracker(TrackerMode mode) {
		super(ThreadEnforcer.ANY, mode.name());
	}

	public void a(Object subscriber) {
		register(subscriber);
	}

	public void b(Object subscriber) {
		unregister(subscriber);
	}

	public void c(Object event) {
		post(event);
	}

	public void track(Object event) {
		post(event);
	}
}
