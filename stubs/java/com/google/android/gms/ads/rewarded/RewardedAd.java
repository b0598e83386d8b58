// Stand-in for Google Mobile Ads (an ad service, not served here): only what com.dalrilio.ads uses.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd {
    private static boolean closeNextBeforeReward = false;

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        answerLoad(adUnitId, new RewardedAd(), callback);
    }

    /** For a test: the next ad shown is closed before its reward. */
    public static void closeNextBeforeReward() {
        closeNextBeforeReward = true;
    }

    /** The ad shows and is watched to its reward, then closed. */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        fullScreenContentCallback.onAdShowedFullScreenContent();
        if (!closeNextBeforeReward)
            listener.onUserEarnedReward(new RewardItem() {});
        closeNextBeforeReward = false;
        fullScreenContentCallback.onAdDismissedFullScreenContent();
    }
}
