// Stand-in for the ad SDK's InterstitialAd: no network; loadAd makes it loaded at once, and show()
// logs that the interstitial was shown and makes it unloaded again.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

	private String adUnitId;
	private boolean loaded;

	/**
	 * The context is ignored here; the SDK uses it to show ads.
	 */
	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		Log.i("InterstitialAd", "interstitial shown: " + adUnitId);
		loaded = false;
	}
}
