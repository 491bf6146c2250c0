/*
 * Plain stand-in for the mobile ads SDK, an ad service that is not rebuilt here (it is served only
 * from Google's own repository). An interstitial that shows no ad: loading delivers it on the main
 * thread, and showing it reports it shown and dismissed.
 */
package com.google.android.gms.ads.d0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class a {
    private FullScreenContentCallback callback;

    /** Loads an interstitial for the ad unit and hands it to the callback. */
    public static void a(Context context, String adUnitId, AdRequest request, final b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                loadCallback.b(new a());
            }
        });
    }

    /** Sets the callback for what the shown ad reports. */
    public void b(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Shows the ad over the activity. */
    public void c(Activity activity) {
        if (callback != null) {
            callback.d();
            callback.a();
        }
    }
}
