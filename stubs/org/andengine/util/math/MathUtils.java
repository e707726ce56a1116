// Stand-in for AndEngine's org.andengine.util.math.MathUtils: random numbers and angle conversion.
package org.andengine.util.math;

import java.util.Random;

public final class MathUtils {
	private static final Random RANDOM = new Random();

	private MathUtils() {
	}

	/** 0 to pNumber - 1. */
	public static int random(final int pNumber) {
		return RANDOM.nextInt(pNumber);
	}

	/** pMin to pMax, both included. */
	public static int random(final int pMin, final int pMax) {
		return pMin + RANDOM.nextInt(pMax - pMin + 1);
	}

	public static float random(final float pMin, final float pMax) {
		return pMin + RANDOM.nextFloat() * (pMax - pMin);
	}

	public static float radToDeg(final float pRad) {
		return pRad * (180f / (float) Math.PI);
	}

	public static float degToRad(final float pDegree) {
		return pDegree * ((float) Math.PI / 180f);
	}
}
