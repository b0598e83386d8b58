// Stand-in for Google Mobile Ads mediation (an ad service, not served here): only what com.dalrilio.ads uses.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialAdCallback {
    void reportAdImpression();

    void onAdOpened();

    void onAdClosed();

    void reportAdClicked();

    void onAdLeftApplication();
}
