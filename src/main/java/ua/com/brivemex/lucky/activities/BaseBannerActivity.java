/*
 * Shared base for the app's screens. It creates one AdsPresenter per activity in onCreate,
 * forwards resume, pause and destroy to it, and exposes thin wrappers for banner, interstitial and
 * rewarded ads. Subclasses must call super.onCreate before using any wrapper, because every
 * wrapper uses the presenter that is set there.
 */
package ua.com.brivemex.lucky.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

import ua.com.brivemex.lucky.ads.AdsPresenter;

public class BaseBannerActivity extends AppCompatActivity {
    private AdsPresenter ads;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ads = new AdsPresenter(this);
        ads.initAds();
    }

    public void showInterstitial(AdsPresenter.MyAdListener listener) {
        ads.showInterstitial(listener);
    }

    public void createBanner(AdView mAdView) {
        ads.loadBanner(mAdView);
    }

    public void createRewarded() {
        ads.createVideoAds();
    }

    public void showRewarded(AdsPresenter.MyAdListener listener) {
        ads.showVideo(listener);
    }


    @Override
    public void onResume() {
        ads.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        ads.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        ads.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The default back action runs first, then an interstitial is requested with a null
        // listener, so no callback of this class follows the ad.
        super.onBackPressed();
        ads.showInterstitial(null);
    }
}
