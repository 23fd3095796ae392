// Stand-in for the ads SDK's reward (the SDK is not served here).
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
