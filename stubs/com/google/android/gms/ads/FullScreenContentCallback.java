/*
 * Plain stand-in for the mobile ads SDK, an ad service that is not rebuilt here (it is served only
 * from Google's own repository). What a full screen ad reports.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    /** The ad was dismissed. */
    public void a() {
    }

    /** The ad was shown. */
    public void d() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
