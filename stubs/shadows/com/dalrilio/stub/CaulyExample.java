// The Cauly mediation adapter's example: the ads SDK's mediation is the adapter's host and is not
// rebuilt, so this does the host's part and no more. After AppActivity has started (it sets
// Ads.카울리_전면광고키), it initializes CustomEventCaulyAdapter, loads an interstitial through it
// and shows it, printing each mediation callback that arrives.
package com.dalrilio.stub;

import android.content.Context;

import com.dalrilio.ads.CustomEventCaulyAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Under Robolectric, starts AppActivity via StartApp with an empty map, then clears arrived,
 * initializes CustomEventCaulyAdapter with no configurations and requests an interstitial.
 * onSuccess keeps the ad and returns a callback that records each event in arrived. The ad is
 * shown only if one loaded, and StartApp.settle runs after both the load and the show.
 */
@RunWith(RobolectricTestRunner.class)
public class CaulyExample {
    /** What reached the mediation callbacks, in order. */
    public static final List<String> arrived = new ArrayList<>();

    @Test
    public void run() throws Exception {
        AppActivity act = StartApp.launch(Collections.emptyMap());
        loadAndShow(act);
    }

    public static void loadAndShow(Context context) throws Exception {
        arrived.clear();
        CustomEventCaulyAdapter adapter = new CustomEventCaulyAdapter();
        adapter.initialize(context, () -> print("initialized"), new ArrayList<MediationConfiguration>());
        MediationInterstitialAd[] loaded = new MediationInterstitialAd[1];
        adapter.loadInterstitialAd(new MediationInterstitialAdConfiguration(),
                new MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>() {
                    @Override
                    public MediationInterstitialAdCallback onSuccess(MediationInterstitialAd ad) {
                        print("success");
                        loaded[0] = ad;
                        return new MediationInterstitialAdCallback() {
                            @Override public void reportAdImpression() { print("impression"); }
                            @Override public void onAdOpened() { print("opened"); }
                            @Override public void onAdClosed() { print("closed"); }
                            @Override public void reportAdClicked() { print("clicked"); }
                            @Override public void onAdLeftApplication() { print("left application"); }
                        };
                    }

                    @Override
                    public void onFailure(AdError adError) {
                        print("failure " + adError.getCode() + " " + adError.getMessage());
                    }
                });
        StartApp.settle();
        if (loaded[0] != null) loaded[0].showAd(context);
        StartApp.settle();
    }

    private static void print(String what) {
        System.out.println("mediation: " + what);
        arrived.add(what);
    }
}
