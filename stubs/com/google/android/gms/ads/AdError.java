/*
 * Plain stand-in for the mobile ads SDK, an ad service that is not rebuilt here (it is served only
 * from Google's own repository).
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
