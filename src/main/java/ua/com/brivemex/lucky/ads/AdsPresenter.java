/*
 * Runs three ads for one activity: a banner that is only loaded and follows the activity's
 * lifecycle, an interstitial, and a rewarded video. initAds must run before showInterstitial, and
 * createVideoAds before showVideo, because those calls create the ad objects the show methods
 * read. Each show stores the caller's listener until that ad's close callback. The close callback
 * reports completion, clears the listener and loads the next ad. When no ad is loaded, the
 * listener hears adNotReady at once.
 */
package ua.com.brivemex.lucky.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import ua.com.brivemex.lucky.R;

/**
 * Banner, interstitial and rewarded video of one activity. Each ad loads again after it is shown.
 */
public class AdsPresenter {

    public interface MyAdListener {
        void onAdComplete();

        void adNotReady();
    }

    private final Activity activity;
    private AdView adView;
    private InterstitialAd interstitialAd;
    private RewardedVideoAd videoAd;
    /**
     * Set only between a show and its close, and cleared after each close, so a later close never
     * calls an earlier caller's listener.
     */
    private MyAdListener interstitialListener;
    private MyAdListener videoListener;
    /**
     * Set by onRewarded and reset on every video close, so completion is reported only when the
     * reward came before that close.
     */
    private boolean rewarded;

    public AdsPresenter(Activity activity) {
        this.activity = activity;
    }

    public void initAds() {
        MobileAds.initialize(activity, activity.getString(R.string.ads_app_id));
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(activity.getString(R.string.ads_interstitial_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                if (interstitialListener != null) interstitialListener.onAdComplete();
                interstitialListener = null;
                // A shown ad is no longer loaded, so the next one is requested at once. Until it
                // arrives, showInterstitial falls through to adNotReady.
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void loadBanner(AdView adView) {
        this.adView = adView;
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void createVideoAds() {
        videoAd = MobileAds.getRewardedVideoAdInstance(activity);
        videoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewarded(RewardItem reward) {
                rewarded = true;
            }

            @Override
            public void onRewardedVideoAdClosed() {
                // Only a video watched to its reward completes the listener.
                if (rewarded && videoListener != null) videoListener.onAdComplete();
                rewarded = false;
                videoListener = null;
                loadVideo();
            }
        });
        loadVideo();
    }

    private void loadVideo() {
        videoAd.loadAd(activity.getString(R.string.ads_video_id), new AdRequest.Builder().build());
    }

    /** The listener may be null when nothing follows the ad. */
    public void showInterstitial(MyAdListener listener) {
        // The listener is kept only when an ad will show. With no loaded ad and a null listener,
        // the call does nothing.
        if (interstitialAd.isLoaded()) {
            interstitialListener = listener;
            interstitialAd.show();
        } else if (listener != null) {
            listener.adNotReady();
        }
    }

    public void showVideo(MyAdListener listener) {
        if (videoAd.isLoaded()) {
            videoListener = listener;
            videoAd.show();
        } else {
            listener.adNotReady();
        }
    }

    public void onResume() {
        if (adView != null) adView.resume();
        if (videoAd != null) videoAd.resume(activity);
    }

    public void onPause() {
        if (adView != null) adView.pause();
        if (videoAd != null) videoAd.pause(activity);
    }

    public void onDestroy() {
        if (adView != null) adView.destroy();
        if (videoAd != null) videoAd.destroy(activity);
    }
}
