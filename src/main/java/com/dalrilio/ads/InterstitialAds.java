/*
 * Holds the single AdMob interstitial, plus a three-state flag that Ads reads to decide whether to
 * load or show. A load posts to the UI thread and sets REQUEST. Success stores the ad, sets DONE
 * and attaches full-screen callbacks, while failure returns to DEFAULT. A show sets DEFAULT but
 * keeps the ad until it is dismissed or fails to show. At that point the show listener gets
 * onClosed and both fields reset. Each listener lives in a field and is cleared after its closing
 * or result callback.
 */
package com.dalrilio.ads;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.dalrilio.assist.FB;
import com.dalrilio.framework.AppManager;

import java.util.Objects;

public class InterstitialAds {
    private static final String TAG = "DalriLio InterstitialAds";
    private static InterstitialAds m_instance = null;
    public static InterstitialAds GetInstance() {
        if(m_instance == null)
            m_instance = new InterstitialAds();
        return m_instance;
    }
    private InterstitialAds() {}

    /**
     * Set by ShowAD and Load_Admob. A new call replaces a listener that is still waiting, so only
     * the latest caller hears the result.
     */
    ListenerInterstitalAds m_AdsListener = null;
    ListenerInterstitalLoad m_LoadListener = null;

    //애드몹
    InterstitialAd m_Admob = null;
    public String m_sSendKey;

    public static final int DF_ADS_LOAD_DEFAULT = 0;
    public static final int DF_ADS_LOAD_REQUEST = 1;
    public static final int DF_ADS_LOAD_DONE = 3;
    /**
     * DEFAULT means free to load, REQUEST means a load is pending, and DONE means an ad waits to
     * be shown.
     */
    int m_iAdmobLoadFlag = DF_ADS_LOAD_DEFAULT;//0-없음, 1-로딩중, 3-성공

    /**
     * Called from Ads.onCreate before any load; the listeners are left as they are.
     */
    public void onCreate() {
        //애드몹
        m_iAdmobLoadFlag = DF_ADS_LOAD_DEFAULT;
        m_Admob = null;
    }

    public boolean isLoadedAds() {
        boolean bRet = false;
        if(m_iAdmobLoadFlag ==  DF_ADS_LOAD_DONE)
            bRet = true;
        return bRet;
    }
    /**
     * True only in DEFAULT, so Ads starts no load while one is pending or a loaded ad waits.
     */
    public boolean isReadyAds() {
        boolean bRet = false;
        if(m_iAdmobLoadFlag == DF_ADS_LOAD_DEFAULT)
            bRet = true;
        return bRet;
    }
    public void ShowAD(ListenerInterstitalAds listener) {
        m_AdsListener = listener; //광고 보여주기전에 항상 세팅!!

        // In both branches the outcome reaches the listener: through the full-screen callbacks
        // after a show, or by an immediate onClosed in the else branch.
        if(m_Admob != null) {
            Activity act = AppManager.GetMainActivity();
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "전면 광고 애드몹 ShowAD");
                    FB.GetInstance().fbEvent("show_interstital_admob", null);
                    // Cleared before show, so isLoadedAds turns false while m_Admob stays set
                    // until dismissal.
                    m_iAdmobLoadFlag = DF_ADS_LOAD_DEFAULT;
                    m_Admob.show(AppManager.GetMainActivity());
                }
            });
        }
        else {
            Log.d(TAG, "전면 광고 애드몹 ShowAD 실패 - 로드된 광고 없음");
            FB.GetInstance().fbEvent("show_fail_load_interstital_admob",null);

            m_iAdmobLoadFlag = DF_ADS_LOAD_DEFAULT;
            if(m_AdsListener != null) {
                m_AdsListener.onClosed();
                m_AdsListener = null;
            }
        }
    }

    /**
     * Stores the listener now but posts the request; the flag becomes REQUEST only when Load_Ads
     * runs on the UI thread.
     */
    public void Load_Admob(int iCsr, ListenerInterstitalLoad listener) {
        m_LoadListener = listener;

        AppManager.GetMainActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Load_Ads(iCsr);
            }
        });
    }

    /**
     * Example: with m_Admob null, the flag goes to REQUEST and a request is sent. If a call
     * arrives while a shown ad is still stored, the else branch sets DONE and sends nothing.
     */
    public void Load_Ads(int iCsr) {
        if(m_Admob == null) {
            AdRequest adRequestAdmob = new AdRequest.Builder().build();
            m_iAdmobLoadFlag = DF_ADS_LOAD_REQUEST;
            m_sSendKey = Ads.GetInstance().getAdsABKey(iCsr);
            Log.d(TAG, "전면광고 애드몹 로드 요청");
            FB.GetInstance().fbEvent("request_interstital_admob_load", null);

            InterstitialAd.load(AppManager.GetMainActivity(), m_sSendKey, adRequestAdmob, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    super.onAdLoaded(interstitialAd);
                    Log.d(TAG, "전면광고 애드몹 로드 성공" + Objects.requireNonNull(interstitialAd.getResponseInfo().getLoadedAdapterResponseInfo()).getAdapterClassName());

                    FB.GetInstance().fbEvent("load_done_interstital_admob", null);
                    m_iAdmobLoadFlag = DF_ADS_LOAD_DONE;
                    m_Admob = interstitialAd;
                    m_Admob.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            Log.d(TAG, "전면 광고 애드몹 닫기");
                            if (m_AdsListener != null) {
                                m_AdsListener.onClosed();
                                m_AdsListener = null;
                            }
                            // Cleared so the next Load_Ads sends a new request; a load asked for
                            // while the ad was on screen set DONE, so the flag goes back to idle.
                            m_Admob = null;
                            m_iAdmobLoadFlag = DF_ADS_LOAD_DEFAULT;
                        }
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            Log.d(TAG, "전면 광고 애드몹 보여주기 실패");
                            FB.GetInstance().fbEvent("show_fail_full_interstital_admob", null);

                            // A failure to show is reported as a close, so Ads' default listener
                            // still sends the interstitial result.
                            if (m_AdsListener != null) {
                                m_AdsListener.onClosed();
                                m_AdsListener = null;
                            }
                            m_Admob = null;
                            m_iAdmobLoadFlag = DF_ADS_LOAD_DEFAULT;
                        }
                        @Override
                        public void onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent();
                            Log.d(TAG, "전면 광고 애드몹 보여주기 시작");
                            // The listener is kept because onClosed still follows.
                            if (m_AdsListener != null) m_AdsListener.onShowAds();
                        }
                    });

                    m_Admob.setOnPaidEventListener(new OnPaidEventListener() {
                        @Override
                        public void onPaidEvent(@NonNull AdValue adValue) {
                        }
                    });

                    if (m_LoadListener != null) {
                        m_LoadListener.onLoaded();
                        m_LoadListener = null;
                    }
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Log.d(TAG, "전면광고 애드몹 로드 실패 - " + loadAdError.getMessage());
                    // No fill is logged under its own event name.
                    if (loadAdError.getCode() == AdRequest.ERROR_CODE_NO_FILL)
                        FB.GetInstance().fbEvent("load_fail_interstital_admob_3", null);
                    else
                        FB.GetInstance().fbEvent("load_fail_interstital_admob", null);

                    // Back to DEFAULT, so the next LoadInterstital passes isReadyAds and retries.
                    m_iAdmobLoadFlag = DF_ADS_LOAD_DEFAULT;
                    m_Admob = null;
                    if (m_LoadListener != null) {
                        m_LoadListener.onFailedToLoad();
                        m_LoadListener = null;
                    }
                }
            });
        }
        else {
            // No request is sent, and the load listener is dropped without either callback.
            m_iAdmobLoadFlag = DF_ADS_LOAD_DONE;

            if(m_LoadListener != null)
                m_LoadListener = null;
        }
    }
}
