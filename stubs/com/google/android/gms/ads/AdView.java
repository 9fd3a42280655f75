/* Stand-in for Google Mobile Ads (see README): no ad service, nothing is shown. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** An empty banner view: it keeps its unit id, size and last request. */
public class AdView extends View {
	private String mAdUnitId;
	private AdSize mAdSize;
	private AdRequest mAdRequest;

	public AdView(final Context pContext) {
		super(pContext);
	}

	public void setAdUnitId(final String pAdUnitId) {
		mAdUnitId = pAdUnitId;
	}

	public void setAdSize(final AdSize pAdSize) {
		mAdSize = pAdSize;
	}

	public void loadAd(final AdRequest pAdRequest) {
		mAdRequest = pAdRequest;
	}
}
