package com.fennodor.awakenedhorror;

/** Build configuration flags. */
public final class FeatureFlags {
    /**
     * This is a compile-time constant that callers inline, so changing it needs a full rebuild.
     */
    public static final boolean DEBUG = false;
}
