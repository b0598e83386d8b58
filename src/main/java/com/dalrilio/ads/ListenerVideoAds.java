/*
 * Rewarded video show callbacks; onVideoView's flag separates completed from skipped.
 */
package com.dalrilio.ads;

public abstract class ListenerVideoAds {
    public abstract  void onVideoView(boolean bResult);
    public abstract  void onAdFailedToShow(int iError);
    public abstract void onVideoStart();
}
