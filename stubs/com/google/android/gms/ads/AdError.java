/*
 * Plain stand-in for the mobile ads SDK, an ad service that is not rebuilt here (the registry
 * does not serve it).
 */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError " + code + ": " + message;
    }
}
