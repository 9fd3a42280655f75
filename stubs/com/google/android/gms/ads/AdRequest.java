/* Stand-in for Google Mobile Ads (see README): no ad service, nothing is shown. */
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
