// Stand-in for the ad SDK's MobileAds: the ad service is not part of this app, so nothing is
// initialised and no network is used.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

	/**
	 * Both arguments are ignored, unlike the SDK.
	 */
	public static void initialize(Context context, String applicationId) {
	}
}
