package com.tracking.core;

/** Stand-in: the event bus's mode, used as its name. */
public enum TrackerMode {
	DEFAULT
}
