/*
 * Plain stand-in for the mobile ads SDK, an ad service that is not rebuilt here (it is served only
 * from Google's own repository).
 */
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
