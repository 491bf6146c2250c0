/*
 * Plain stand-in for the mobile ads SDK, an ad service that is not rebuilt here (the registry
 * does not serve it).
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
