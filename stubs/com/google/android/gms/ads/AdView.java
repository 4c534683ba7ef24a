// Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: the banner view checks
// that it is set up, logs the load and its destruction and fetches or draws nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest adRequest) {
        if (adUnitId == null || adSize == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        Log.i("Ads", "Banner " + adUnitId + " " + adSize + " loaded");
    }

    public void destroy() {
        Log.i("Ads", "Banner destroyed");
    }
}
