/*
 * Manages one AdMob rewarded ad through a lazily created shared instance. onCreate stores the ad
 * unit key and resets state, Load_Admob asks for an ad on the main activity's UI thread, and
 * PlayAdMob shows the ad that is held. m_iAdmobLoadFlag moves from DEFAULT to REQUEST to DONE, and
 * goes back to DEFAULT when a load fails, when a show begins, and when the ad closes or fails to
 * show. Load results go to a one-shot ListenerVideoLoad and playback results to a one-shot
 * ListenerVideoAds. Whether the reward was earned is carried in m_bAdMobFullyWatched from the
 * reward listener to the dismiss callback.
 */
package com.dalrilio.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.dalrilio.assist.FB;
import com.dalrilio.framework.AppManager;

public class VideoAds {
    /**
     * Ad unit key passed to RewardedAd.load; it is static and set by onCreate, so onCreate must
     * run before any Load_Admob.
     */
    public static String 애드몹키_비디오광고_키;
    /**
     * Playback listener, held from PlayAdMob until the ad is dismissed or fails to show, then set
     * to null so its final callback fires once.
     */
    ListenerVideoAds m_ListenerVideoAds = null;
    /**
     * Load listener, used up by the first load success or failure that follows.
     */
    ListenerVideoLoad m_VideoLoadListener = null;
    /**
     * Non-null from onAdLoaded until the ad closes or fails to show; a held ad makes Load_Ads skip
     * the network request.
     */
    RewardedAd m_rewardedAd = null;
    int m_iAdmobLoadFlag = DF_VIDEO_LOAD_DEFAULT;
    /**
     * Set true only by the reward callback during a show, and read and reset when the ad closes.
     */
    boolean m_bAdMobFullyWatched = false;

    private static final String TAG = "DalriLio VideoAds";

    public static final int DF_VIDEO_LOAD_DEFAULT = 0;
    public static final int DF_VIDEO_LOAD_REQUEST = 1;
    public static final int DF_VIDEO_LOAD_DONE = 2;

    private static VideoAds m_instance;

    /**
     * Every caller shares this one instance, and with it the ad, the flag and both listeners.
     */
    public static VideoAds GetInstance() {
        if (m_instance == null) {
            m_instance = new VideoAds();
        }
        return m_instance;
    }

    private VideoAds() {

    }

    /**
     * Drops any held ad and resets the flag but leaves both listeners as they are.
     */
    public void onCreate(String strKey) {
        애드몹키_비디오광고_키 = strKey;
        m_rewardedAd = null;
        m_iAdmobLoadFlag = DF_VIDEO_LOAD_DEFAULT;
    }

    /**
     * True only after onAdLoaded and before PlayAdMob starts its show.
     */
    public boolean isLoadedVideo() {
        return m_iAdmobLoadFlag == DF_VIDEO_LOAD_DONE;
    }

    /**
     * True when no load is pending or held, so a new Load_Admob makes sense; false in both REQUEST
     * and DONE.
     */
    public boolean isReadyVideo() {
        return m_iAdmobLoadFlag == DF_VIDEO_LOAD_DEFAULT;
    }

    /**
     * The listener is stored at once, but the load runs later on the UI thread. A second call
     * before the first result replaces the listener, so only the latest one hears the outcome.
     */
    public void Load_Admob(ListenerVideoLoad listener) {
        this.m_VideoLoadListener = listener;

        AppManager.GetMainActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Load_Ads();
            }
        });
    }

    private void Load_Ads() {
        if (m_rewardedAd == null) {
            Log.d(TAG, "리워드 광고 애드몹 로드 요청");
            FB.GetInstance().fbEvent("request_reward_admob_load", null);
            // REQUEST makes both isLoadedVideo and isReadyVideo false until a load callback
            // arrives.
            m_iAdmobLoadFlag = DF_VIDEO_LOAD_REQUEST;

            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(AppManager.GetMainActivity(), 애드몹키_비디오광고_키,
                    adRequest, new RewardedAdLoadCallback() {
                        @Override
                        public void onAdLoaded(RewardedAd rewardedAd) {
                            super.onAdLoaded(rewardedAd);
                            Log.d(TAG, "리워드 광고 애드몹 로드 성공");
                            FB.GetInstance().fbEvent("load_done_reward_admob", null);
                            // The flag and the ad are set before onLoaded runs, so the listener
                            // can call PlayAdMob straight away.
                            m_iAdmobLoadFlag = DF_VIDEO_LOAD_DONE;
                            m_rewardedAd = rewardedAd;
                            if (m_VideoLoadListener != null) {
                                m_VideoLoadListener.onLoaded();
                                m_VideoLoadListener = null;
                            }

                            m_rewardedAd.setOnPaidEventListener(new OnPaidEventListener() {
                                @Override
                                public void onPaidEvent(AdValue adValue) {

                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            Log.d(TAG, "리워드 광고 애드몹 로드 실패" + loadAdError.toString());
                            FB.GetInstance().fbEvent("load_fail_reward_admob", null);
                            m_rewardedAd = null;
                            m_iAdmobLoadFlag = DF_VIDEO_LOAD_DEFAULT;
                            if (m_VideoLoadListener != null) {
                                m_VideoLoadListener.onLoadFail();
                                m_VideoLoadListener = null;
                            }
                        }
                    });
        } else {
            // An ad is already held, so no request is made, and the waiting load listener is
            // cleared without onLoaded or onLoadFail being called.
            m_iAdmobLoadFlag = DF_VIDEO_LOAD_DONE;
            if (m_VideoLoadListener != null) {
                m_VideoLoadListener = null;
            }
        }
    }

    /**
     * The listener then gets either onVideoStart followed by onVideoView, or onAdFailedToShow.
     */
    public void PlayAdMob(ListenerVideoAds listener) {
        this.m_ListenerVideoAds = listener;

        if (m_rewardedAd != null) {
            AppManager.GetMainActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "리워드 광고 애드몹 ShowAD");
                    FB.GetInstance().fbEvent("show_reward_admob", null);
                    // The shared callback is set before show so that start, dismissal and failure
                    // reach m_ListenerVideoAds.
                    m_rewardedAd.setFullScreenContentCallback(adCallback);
                    // The flag drops to DEFAULT as the show starts, so isLoadedVideo is false
                    // while the ad is on screen, though m_rewardedAd stays set until a callback
                    // clears it.
                    m_iAdmobLoadFlag = DF_VIDEO_LOAD_DEFAULT;
                    m_rewardedAd.show(AppManager.GetMainActivity(), new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            Log.d(TAG, "리워드 광고 애드몹 보상 지급");
                            m_bAdMobFullyWatched = true;
                        }
                    });
                }
            });
        } else {
            Log.d(TAG, "비디오 광고 애드몹 ShowAD 실패 - 로드된 광고 없음");
            FB.GetInstance().fbEvent("show_fail_load_reward_admob", null);
            m_iAdmobLoadFlag = DF_VIDEO_LOAD_DEFAULT;
            // 애드몹 실패 콜백 호출
            if (this.m_ListenerVideoAds != null) {
                // With no held ad, REWARD_SHOW_FAIL is reported synchronously on the caller's
                // thread.
                this.m_ListenerVideoAds.onAdFailedToShow(Ads.REWARD_SHOW_FAIL);
                this.m_ListenerVideoAds = null;
            }
        }
    }

    private final FullScreenContentCallback adCallback = new FullScreenContentCallback() {
        @Override
        public void onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent();
            Log.d(TAG, "리워드 광고 애드몹 닫기");
            FB.GetInstance().fbEvent("show_dismissed_reward_admob", null);
            // A rewarded ad is shown only once, so the next PlayAdMob needs a new load. A load
            // asked for while it was on screen set DONE, so the flag goes back to DEFAULT too.
            m_rewardedAd = null;
            m_iAdmobLoadFlag = DF_VIDEO_LOAD_DEFAULT;
            if (m_ListenerVideoAds != null) {
                // Example: the reward is earned and then the ad is closed, so onVideoView(true) is
                // called; if the ad is closed before the reward, it is called with false.
                m_ListenerVideoAds.onVideoView(m_bAdMobFullyWatched);
                m_ListenerVideoAds = null;
            }
            // Reset after the listener call so the next show starts from false.
            m_bAdMobFullyWatched = false;
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            super.onAdFailedToShowFullScreenContent(adError);
            Log.d(TAG, "리워드 광고 애드몹 보여주기 실패");
            FB.GetInstance().fbEvent("show_fail_reward_admob", null);
            // A failed show also drops the ad, so a new Load_Admob is needed before the next try.
            m_rewardedAd = null;
            m_iAdmobLoadFlag = DF_VIDEO_LOAD_DEFAULT;
            // 애드몹 실패 콜백 호출
            if (m_ListenerVideoAds != null) {
                m_ListenerVideoAds.onAdFailedToShow(Ads.REWARD_SHOW_FAIL);
                m_ListenerVideoAds = null;
            }
            m_bAdMobFullyWatched = false;
        }

        @Override
        public void onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent();
            Log.d(TAG, "리워드 광고 애드몹 보여주기 시작");
            // The listener is kept here because the dismiss or failure callback still has to
            // report the outcome.
            if (m_ListenerVideoAds != null) {
                m_ListenerVideoAds.onVideoStart();
            }
        }
    };
}
