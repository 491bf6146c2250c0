/*
 * Plain stand-in for the mobile ads SDK, an ad service that is not rebuilt here (the registry
 * does not serve it). What a full screen ad reports.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
