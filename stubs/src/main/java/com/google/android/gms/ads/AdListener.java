// Stand-in for the ads SDK's interstitial listener (the SDK is not served here).
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
