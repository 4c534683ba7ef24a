// Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: every load succeeds at once,
// and showing an ad only logs it. An ad shows once: showing it again shows nothing.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {
    private boolean shown;

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        loadCallback.onAdLoaded(new InterstitialAd());
    }

    public void show(Activity activity) {
        if (shown) {
            return;
        }
        shown = true;
        Log.i("Ads", "Interstitial shown");
    }
}
