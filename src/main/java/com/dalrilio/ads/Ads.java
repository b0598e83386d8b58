/*
 * Front door for ads. The app calls onCreate once, then loads and shows AdMob interstitial and
 * rewarded video ads through the InterstitialAds and VideoAds singletons. The load and show entry
 * points check NetworkStatus.isConnected first and pass an event name to FB.fbEvent at each step.
 * Show outcomes go back to native code through G on the main activity's UI thread. Interstitials
 * use 0, and rewarded videos use the codes below. With the default listener, a rewarded video is
 * requested again after SDK init and after every show, except on network loss.
 */
package com.dalrilio.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.dalrilio.assist.FB;
import com.dalrilio.assist.G;
import com.dalrilio.framework.AppManager;
import com.dalrilio.framework.NetworkStatus;

import java.util.Arrays;
import java.util.List;

public class Ads {
    private static final String TAG = "DalriLio Ads";
    //=================================
    //광고 결과 코드
    //=================================
    public static final int REWARD_COMPLETED = 0; //정상 완료 (이거로만 보상 주기)
    public static final int REWARD_NO_ADS = 10; //광고 없음
    public static final int REWARD_SHOW_FAIL = 10; //로드된 광고가 없어 보여주기 실패
    public static final int REWARD_SKIP = 1; //시청중에 중간에 닫아버림
    public static final int NETWORK_ERROR = 100; //네트워크 에러로 광고 시작조차 못함

    private static Ads m_instance = null;
    public static Ads GetInstance() {
        if(m_instance == null)
            m_instance = new Ads();
        return m_instance;
    }
    private Ads() {}

    //=================================
    //광고 키
    //=================================
    public static String 애드몹_앱아이디;
    /**
     * These static keys stay null until onCreate assigns them. InterstitialAds reads 애드몹_전면광고키
     * through getAdsABKey, and CustomEventCaulyInterstitial reads 카울리_전면광고키 directly, both when a
     * request is sent.
     */
    public static String 애드몹_전면광고키;
    public static String 애드몹_비디오광고키;
    public static String 애드몹_배너광고키;
    public static String 카울리_전면광고키;
    public static String 팽글_아이디;
    public static String 팽글_전면광고키;
    public static String 팽글_비디오광고키;
    //=========================================

    public  boolean m_b로그 = false;
    /**
     * Read in onCreate and in the SDK init callback, so it must be set before onCreate for the
     * test keys and test device list to apply.
     */
    public boolean m_bAd_테스트 = false;

    /**
     * Test mode overwrites every key except 애드몹_앱아이디. The keys must be final before the last three
     * calls, because VideoAds receives its key as a value here.
     */
    public void onCreate() {
        애드몹_앱아이디 = "ca-app-pub-0000000000000000~0000000000";
        애드몹_전면광고키 = "ca-app-pub-0000000000000000/0000000001";
        애드몹_비디오광고키 = "ca-app-pub-0000000000000000/0000000002";
        애드몹_배너광고키 = "";
        카울리_전면광고키 = "YOUR_CAULY_APP_CODE";
        팽글_아이디 = "";
        팽글_전면광고키 = "";
        팽글_비디오광고키 = "";

        if(m_bAd_테스트) {
            애드몹_전면광고키 = "ca-app-pub-3940256099942544/1033173712";
            애드몹_비디오광고키 = "ca-app-pub-3940256099942544/5224354917";
            애드몹_배너광고키 = "";
            카울리_전면광고키 = "CAULY";
            팽글_아이디 = "8025677";
            팽글_전면광고키 = "980088186";
            팽글_비디오광고키 = "980088190";
        }

        InterstitialAds.GetInstance().onCreate();
        VideoAds.GetInstance().onCreate(애드몹_비디오광고키);
        initializeMobileAdsSdk();
    }

    public void onDestroy() {
    }
    public void onPause() {
    }
    public void onResume() {
    }

    /**
     * Test device IDs are applied in the completion listener, before the first load request. After
     * that a rewarded video load starts, while interstitials wait for an explicit LoadInterstital.
     */
    private void initializeMobileAdsSdk() {
        MobileAds.initialize(AppManager.GetMainActivity(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                if(m_bAd_테스트) {
                    List<String> testDeviceIds = Arrays.asList("9C5D1AE4D2913E58CF1733AF38F014DE");
                    RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
                    MobileAds.setRequestConfiguration(configuration);
                }

                //초기화 완료후 바로 로딩 시작
                LoadVideoAds();
            }
        });
    }

    /**
     * Returns 애드몹_전면광고키 for any iCsr. InterstitialAds calls this for each new request, so a
     * changed key applies from the next load.
     */
    public String getAdsABKey(int iCsr) {
        return 애드몹_전면광고키;
    }

    //=========================================
    //전면 광고
    //=========================================
    public void LoadInterstital(int iCsr) { //광고 로딩
        {
            // Loads only when the network is up and InterstitialAds is in DEFAULT. While a request
            // is pending or a loaded ad waits, the call only records a failure event.
            Log.d(TAG, "전면 광고 로드 요청 시작");
            FB.GetInstance().fbEvent("load_interstital_start", null);

            //네트워크 체크
            if (NetworkStatus.isConnected() == false) {
                FB.GetInstance().fbEvent("load_interstital_net_failed", null);
                return;
            }

            if (InterstitialAds.GetInstance().isReadyAds() == false) {
                Log.d(TAG, "전면 광고 request 진행중 혹은 로드된 광고 있음");
                FB.GetInstance().fbEvent("load_interstital_request_failed", null);
                return;
            }

            LoadInterstitalAdmob(iCsr);
        }
    }

    public void LoadInterstitalAdmob(int iCsr) { //광고 로딩 admob
        InterstitialAds.GetInstance().Load_Admob(iCsr, new ListenerInterstitalLoad() {
            @Override
            public void onFailedToLoad() { //로딩 실패
            }

            @Override
            public void onLoaded() { //로딩 완료
            }
        });
    }

    /**
     * Default show path. Closing, failing to show, network loss and no loaded ad each lead to
     * onResultInterstital, so native code hears exactly one result per attempt.
     */
    public void ShowInterstital() { //광고 보여주기
        ShowInterstital(new ListenerInterstitalAds() {
            @Override
            public void onClosed() { //광고 닫으면 리스너 호출됨
                Ads.this.onResultInterstital();
            }
            @Override
            public void onShowAds() {
            }
        });
    }

    /**
     * With a caller's listener, a shown ad reports only to that listener. The network and no-ad
     * paths below still call onResultInterstital and never call the listener.
     */
    public void ShowInterstital(ListenerInterstitalAds listener) { //광고 보여주기 + 닫은후 리스너 처리
        Log.d(TAG, "전면 광고 show 시작");
        FB.GetInstance().fbEvent("show_interstital_start", null);

        //네트워크 체크
        if (NetworkStatus.isConnected() == false) {
            FB.GetInstance().fbEvent("show_interstital_net_failed", null);
            onResultInterstital();
            return;
        }

        // isLoadedAds is true only in DONE, which ShowAD clears when it displays the ad, so a
        // repeat show before the next load ends up in the else branch.
        if (InterstitialAds.GetInstance().isLoadedAds() == true) {
            InterstitialAds.GetInstance().ShowAD(listener);
        } else {
            Log.d(TAG, "전면 광고 show 실패 - 로드된 광고 없음");
            FB.GetInstance().fbEvent("show_interstital_fail_load", null);
            onResultInterstital();
        }
    }

    /**
     * Always passes 0, whether the ad was seen, failed or never shown.
     */
    public void onResultInterstital() {
        Activity act = AppManager.GetMainActivity();
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                G.nativeOnInerstialAds(0);
            }
        });
    }


    //=========================================
    //리워드 비디오 광고
    //=========================================
    public void LoadVideoAds() { //광고 로딩
        {
            // Called after SDK init and after each default-listener show, so it is often reached
            // while a video is pending or loaded; those calls stop at the guard below.
            Log.d(TAG, "리워드 광고 로드 요청");
            FB.GetInstance().fbEvent("load_reward_start", null);

            //네트워크 체크
            if (NetworkStatus.isConnected() == false) {
                FB.GetInstance().fbEvent("load_reward_net_failed", null);
                return;
            }

            //요청 진행중이거나 이미 광고 로딩완료이면 RETURN
            if (VideoAds.GetInstance().isReadyVideo() == false) {
                Log.d(TAG, "리워드 광고 request 진행중 혹은 로드된 광고 있음");
                FB.GetInstance().fbEvent("load_reward_request_failed", null);
                return;
            }
            LoadVideoAdsAdmob();
        }
    }
    public void LoadVideoAdsAdmob() { //광고 로딩 admob
        VideoAds.GetInstance().Load_Admob(new ListenerVideoLoad() {
            @Override
            public void onLoaded() {
            }

            @Override
            public void onLoadFail() {
            }
        });
    }
    /**
     * A finished view sends 0 and an early close sends 1. A new video is then requested so one can
     * be ready for the next show.
     */
    public void showVideoAD() {
        showVideoAD(new ListenerVideoAds() {
            @Override
            public void onVideoView(boolean bShowResult) {
                Log.d(TAG, "리워드 광고 완료");
                if(bShowResult) {
                    G.nativeOnRewardAds(REWARD_COMPLETED);
                }
                else {
                    G.nativeOnRewardAds(REWARD_SKIP);
                }
                LoadVideoAds();
            }

            @Override
            public void onAdFailedToShow(int iErrorCode) {
                Ads.this.onResultVideoAds(iErrorCode);
                LoadVideoAds();
            }

            @Override
            public void onVideoStart() {
            }
        });
    }

    /**
     * Network loss sends 100 without a reload, since LoadVideoAds would stop at the same check. No
     * loaded video sends 10 and requests one at once.
     */
    public void showVideoAD(ListenerVideoAds listener) {
        Log.d(TAG, "리워드 광고 show 시작");
        FB.GetInstance().fbEvent("show_reward_start", null);

        //네트워크 체크
        if(NetworkStatus.isConnected() == false) {
            FB.GetInstance().fbEvent("show_reward_net_failed", null);
            onResultVideoAds(NETWORK_ERROR);
            return;
        }

        if(VideoAds.GetInstance().isLoadedVideo()) {
            VideoAds.GetInstance().PlayAdMob(listener);
        }
        else {
            Log.d(TAG, "리워드 광고 show 실패 - 로드된 광고 없음");
            FB.GetInstance().fbEvent("show_reward_fail_load", null);
            onResultVideoAds(REWARD_SHOW_FAIL);
            LoadVideoAds();
        }
    }

    public void onResultVideoAds(int iResult ) {
        Activity act = AppManager.GetMainActivity();
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                G.nativeOnRewardAds(iResult);
            }
        });
    }
}
