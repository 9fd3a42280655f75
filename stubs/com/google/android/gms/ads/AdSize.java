/* Stand-in for Google Mobile Ads (see README): no ad service, nothing is shown. */
package com.google.android.gms.ads;

public final class AdSize {
	public static final AdSize SMART_BANNER = new AdSize();

	private AdSize() {
	}
}
