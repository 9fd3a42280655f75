/* Stand-in for Google Mobile Ads (see README): no ad service, nothing is shown. */
package com.google.android.gms.ads;

/** Only declared as a field type by the game, never created. */
public class InterstitialAd {
}
