// Stand-in for Google Mobile Ads (an ad service, not served here): only what com.dalrilio.ads uses.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** What the interstitial and rewarded ads share: their load, response and callbacks. */
public abstract class FullScreenAd {
    private final ResponseInfo responseInfo = new ResponseInfo(getClass().getName());
    protected FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback();
    protected OnPaidEventListener onPaidEventListener;

    /** Answers a load on the main thread: the ad for an ad unit id, an error without one. */
    protected static <AdT> void answerLoad(String adUnitId, final AdT ad, final AdLoadCallback<AdT> callback) {
        final boolean loaded = adUnitId != null && !adUnitId.isEmpty();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (loaded) callback.onAdLoaded(ad);
                else callback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Invalid ad unit id", "com.google.android.gms.ads"));
            }
        });
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }
}
