/*
 * Mediation adapter that lets the Google Mobile Ads SDK route interstitial requests to Cauly.
 * initialize reports success at once without calling Cauly. Each loadInterstitialAd call builds a
 * fresh CustomEventCaulyInterstitial, which takes over the SDK's load callback and later reports
 * success or failure through it.
 */
package com.dalrilio.ads;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.VersionInfo;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;

import java.util.List;

public class CustomEventCaulyAdapter extends Adapter {
    private static final String TAG = "DalriLio CustomEventCaulyAdapter";

    private static final String SAMPLE_AD_UNIT_KEY = "parameter";

    /**
     * Holds only the latest loader; each request replaces it.
     */
    @Nullable private CustomEventCaulyInterstitial interstitialLoader;

    @Override
    public void initialize(
            @NonNull Context context,
            @NonNull InitializationCompleteCallback initializationCompleteCallback,
            @NonNull List<MediationConfiguration> mediationConfigurations) {
        // 별도 초기화 없이 바로 성공을 알림
        initializationCompleteCallback.onInitializationSucceeded();
    }

    @Override
    public VersionInfo getVersionInfo() {
        // Both version methods return the same fixed triple.
        return new VersionInfo(3, 5, 27);
    }

    @Override
    public VersionInfo getSDKVersionInfo() {
        return new VersionInfo(3, 5, 27);
    }

    @Override
    public void loadInterstitialAd(
            @NonNull MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration,
            @NonNull
    MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>
            callback) {
        interstitialLoader = new CustomEventCaulyInterstitial(mediationInterstitialAdConfiguration, callback);
        interstitialLoader.loadAd();
    }
}
