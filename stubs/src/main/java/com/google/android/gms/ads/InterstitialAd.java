// Stand-in for the ads SDK's interstitial (the SDK is not served here): see StandInAd; once
// watched it reports the ad closed.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd extends StandInAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        load();
    }

    @Override
    protected void watched() {
        if (listener != null) listener.onAdClosed();
    }
}
