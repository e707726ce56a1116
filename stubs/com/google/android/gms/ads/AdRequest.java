// Stand-in for Google Mobile Ads: an ad request. It carries nothing; no ad is ever fetched.
package com.google.android.gms.ads;

public final class AdRequest {
	private AdRequest() {
	}

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
