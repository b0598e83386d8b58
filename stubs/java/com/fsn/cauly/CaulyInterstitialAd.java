// Stand-in for the Cauly ads SDK (an ad service, not served here): only what com.dalrilio.ads uses.
package com.fsn.cauly;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class CaulyInterstitialAd {
    /** The error code for a request without an app code. */
    public static final int ERROR_NO_APP_CODE = 400;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private CaulyAdInfo adInfo;
    private CaulyInterstitialAdListener listener;

    public void setAdInfo(CaulyAdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public void setInterstialAdListener(CaulyInterstitialAdListener listener) {
        this.listener = listener;
    }

    /** Answers on the main thread: an ad for an app code, a failure without one. */
    public void requestInterstitialAd(Activity activity) {
        final boolean hasCode = adInfo != null && adInfo.appCode != null && !adInfo.appCode.isEmpty();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (hasCode) listener.onReceiveInterstitialAd(CaulyInterstitialAd.this, true);
                else listener.onFailedToReceiveInterstitialAd(CaulyInterstitialAd.this, ERROR_NO_APP_CODE, "no app code");
            }
        });
    }

    /** The ad shows; once the user has watched it, it closes. */
    public void show() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onClosedInterstitialAd(CaulyInterstitialAd.this);
            }
        });
    }
}
