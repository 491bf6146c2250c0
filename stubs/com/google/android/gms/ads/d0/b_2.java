/*
 * Plain stand-in for the mobile ads SDK, an ad service that is not rebuilt here (it is served only
 * from Google's own repository). The interstitial's load callback.
 */
package com.google.android.gms.ads.d0;

import com.google.android.gms.ads.LoadAdError;

public abstract class b_2 {
    /** Loading failed. */
    public void a(LoadAdError loadAdError) {
    }

    /** The ad loaded. */
    public void b(a ad) {
    }
}
