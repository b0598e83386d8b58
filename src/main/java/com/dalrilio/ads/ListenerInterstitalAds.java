/*
 * Show callbacks: on screen, then closed or failed to show.
 */
package com.dalrilio.ads;

public abstract class ListenerInterstitalAds {
    public abstract void onShowAds();
    public abstract void onClosed();
}
