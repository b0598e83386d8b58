package com.dalrilio.assist;

import android.content.Context;
import android.net.ConnectivityManager;

import com.dalrilio.ads.Ads;
import com.dalrilio.ads.ListenerInterstitalAds;
import com.dalrilio.ads.ListenerVideoAds;
import com.dalrilio.ads.VideoAds;
import com.dalrilio.stub.CaulyExample;
import com.dalrilio.stub.ShadowG;
import com.dalrilio.stub.StartApp;
import com.google.android.gms.ads.rewarded.RewardedAd;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AdsTest extends AppTestBase {
    @Test
    public void interstitialLoadsShowsAndCloses() throws Exception {
        G.LoadADFront(0);
        StartApp.settle();
        assertTrue(G.isADFront());
        G.ShowADFront();
        assertArrayEquals(new Object[]{0}, received("nativeOnInerstialAds"));
        assertFalse(G.isADFront());
    }

    @Test
    public void interstitialLoadAskedWhileOneIsOnScreenLoadsAfterItCloses() throws Exception {
        G.LoadADFront(0);
        StartApp.settle();
        Ads.GetInstance().ShowInterstital(new ListenerInterstitalAds() {
            @Override public void onClosed() {}
            @Override public void onShowAds() { Ads.GetInstance().LoadInterstital(0); }
        });
        StartApp.settle();
        assertFalse(G.isADFront());
        G.LoadADFront(0);
        StartApp.settle();
        assertTrue(G.isADFront());
    }

    @Test
    public void interstitialShowWithoutAnAdStillReportsTheClose() throws Exception {
        G.ShowADFront();
        assertArrayEquals(new Object[]{0}, received("nativeOnInerstialAds"));
    }

    @Test
    public void rewardedVideoPaysAfterAWatchedAdAndLoadsTheNext() throws Exception {
        G.ShowVideoAD(0);
        assertArrayEquals(new Object[]{0}, received("nativeOnRewardAds"));
        StartApp.settle();
        assertTrue(VideoAds.GetInstance().isLoadedVideo());
    }

    @Test
    public void rewardedVideoLoadAskedWhileOneIsOnScreenLoadsAfterItCloses() throws Exception {
        G.LoadVideoAD(0);
        StartApp.settle();
        Ads.GetInstance().showVideoAD(new ListenerVideoAds() {
            @Override public void onVideoView(boolean bShowResult) {}
            @Override public void onAdFailedToShow(int iErrorCode) {}
            @Override public void onVideoStart() { Ads.GetInstance().LoadVideoAds(); }
        });
        StartApp.settle();
        G.LoadVideoAD(0);
        StartApp.settle();
        G.ShowVideoAD(0);
        assertArrayEquals(new Object[]{Ads.REWARD_COMPLETED}, received("nativeOnRewardAds"));
    }

    @Test
    public void rewardedVideoClosedBeforeItsRewardIsASkip() throws Exception {
        RewardedAd.closeNextBeforeReward();
        G.ShowVideoAD(0);
        assertArrayEquals(new Object[]{Ads.REWARD_SKIP}, received("nativeOnRewardAds"));
    }

    @Test
    public void rewardedVideoWithNoneLoadedReports10AndAFailedLoadLetsALaterOneRetry() throws Exception {
        VideoAds.GetInstance().onCreate("");
        G.ShowVideoAD(0);
        assertArrayEquals(new Object[]{Ads.REWARD_NO_ADS}, received("nativeOnRewardAds"));
        StartApp.settle();
        assertFalse(VideoAds.GetInstance().isLoadedVideo());
        VideoAds.GetInstance().onCreate(Ads.애드몹_비디오광고키);
        G.LoadVideoAD(0);
        StartApp.settle();
        assertTrue(VideoAds.GetInstance().isLoadedVideo());
    }

    @Test
    public void rewardedVideoWithoutNetworkReports100() throws Exception {
        shadowOf((ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        G.ShowVideoAD(0);
        assertArrayEquals(new Object[]{Ads.NETWORK_ERROR}, received("nativeOnRewardAds"));
    }

    @Test
    public void caulyAdapterReachesTheMediationCallbacks() throws Exception {
        CaulyExample.loadAndShow(act);
        assertEquals(Arrays.asList("initialized", "success", "impression", "opened", "closed"), CaulyExample.arrived);
        Ads.카울리_전면광고키 = "";
        CaulyExample.loadAndShow(act);
        assertEquals(Arrays.asList("initialized", "failure 400 no app code"), CaulyExample.arrived);
    }
}
