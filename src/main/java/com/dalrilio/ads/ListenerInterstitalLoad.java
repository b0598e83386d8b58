/*
 * Outcome of one interstitial load request: loaded or failed.
 */
package com.dalrilio.ads;

public abstract class ListenerInterstitalLoad {
    public abstract  void onLoaded();
    public abstract  void onFailedToLoad();
}
