/*
 * Carries an interstitial request from the Mobile Ads mediation layer to Cauly and reports back.
 * loadAd asks Cauly for an ad on the main activity, using the key from Ads, with this object as
 * the listener. On receipt the Cauly ad is stored and exchanged for the SDK's ad callback, which
 * then carries impression, open, click, leave and close reports. A failed receipt goes to the load
 * callback as an AdError.
 */
package com.dalrilio.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.fsn.cauly.CaulyAdInfo;
import com.fsn.cauly.CaulyAdInfoBuilder;
import com.fsn.cauly.CaulyInterstitialAd;
import com.fsn.cauly.CaulyInterstitialAdListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.dalrilio.framework.AppManager;

/** Inline adapter for sending the interstitial ad request to Cauly. */
public class CustomEventCaulyInterstitial implements CaulyInterstitialAdListener, MediationInterstitialAd {
    private static final String TAG = "DalriLio CaulyInterstitial";
    public static final String CAULY_SDK_DOMAIN = "com.dalrilio.ads.CustomEventCaulyInterstitial";

    private final MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration;
    private final MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> mediationAdLoadCallback;
    /**
     * Null until Cauly delivers an ad, so each report below is dropped if it arrives before a
     * successful load.
     */
    private MediationInterstitialAdCallback interstitialAdCallback;

    private CaulyInterstitialAd caulyInterstitialAd = null;
    private Activity interstitialActivity = null;

    public CustomEventCaulyInterstitial(MediationInterstitialAdConfiguration configuration, MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> adLoadCallback) {
        this.mediationInterstitialAdConfiguration = configuration;
        this.mediationAdLoadCallback = adLoadCallback;
    }

    public void loadAd() {
        interstitialActivity = AppManager.GetMainActivity();

        // Reads Ads.카울리_전면광고키 at request time, so Ads.onCreate must already have run.
        CaulyAdInfo adInfo = new CaulyAdInfoBuilder(Ads.카울리_전면광고키)
                    .build();

        // 수신 전까지는 필드에 두지 않음 (onReceiveInterstitialAd 에서 설정)
        CaulyInterstitialAd interstitialAd = new CaulyInterstitialAd();
        interstitialAd.setAdInfo(adInfo);
        interstitialAd.setInterstialAdListener(this);
        interstitialAd.requestInterstitialAd(interstitialActivity);

        Log.d(TAG, "커스텀 카울리 CPM 광고 요청");
    }

    @Override
    public void showAd(Context context) {
        // Without a received ad, showAd returns without showing anything or reporting to the SDK.
        if (caulyInterstitialAd != null) {
            caulyInterstitialAd.show();
            if(interstitialAdCallback != null) {
                // Impression and open are reported right after show() returns, not from a Cauly
                // callback.
                interstitialAdCallback.reportAdImpression();
                interstitialAdCallback.onAdOpened();
            }
            Log.d(TAG, "커스텀 카울리 show");
        }
    }

    /* interstitial 광고 수신 정상 */
    @Override
    public void onReceiveInterstitialAd( CaulyInterstitialAd caulyInterstitialAd,  boolean isChargeableAd ) {
        if ( !isChargeableAd ) {
            Log.d(TAG,"free interstitial AD received.");
        } else {
            Log.d(TAG,"normal interstitial AD received.");
        }

        this.caulyInterstitialAd = caulyInterstitialAd;

        // The callback returned here is the one every later report in this class goes to.
        interstitialAdCallback = mediationAdLoadCallback.onSuccess(this);
    }

    /* interstitial 광고 수신 실패 */
    @Override
    public void onFailedToReceiveInterstitialAd( CaulyInterstitialAd caulyInterstitialAd, int errorCode,  String errorMsg ) {
        // Cauly's code and message pass through unchanged, with CAULY_SDK_DOMAIN as the error
        // domain.
        AdError adError = new AdError(errorCode, errorMsg, CAULY_SDK_DOMAIN);

        mediationAdLoadCallback.onFailure(adError);
        Log.d(TAG, "cauly 커스텀 카울리 CPM 광고 요청 실패 : " + errorMsg);
    }

    /* interstitial 닫힘 */
    @Override
    public void onClosedInterstitialAd( CaulyInterstitialAd caulyInterstitialAd ) {
        if(interstitialAdCallback != null) {
            // The SDK delivers this as the full-screen dismissal that InterstitialAds handles.
            interstitialAdCallback.onAdClosed();
        }
    }

    /* interstitial 이탈 */
    @Override
    public void onLeaveInterstitialAd( CaulyInterstitialAd caulyInterstitialAd ) {
        // The user tapped the ad and left the app; onClosedInterstitialAd reports the close.
        if(interstitialAdCallback != null) {
            interstitialAdCallback.reportAdClicked();
            interstitialAdCallback.onAdLeftApplication();
        }
    }
}
