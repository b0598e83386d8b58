/*
 * Outcome of one rewarded video load: loaded or failed.
 */
package com.dalrilio.ads;

public abstract class ListenerVideoLoad {
    public abstract  void onLoaded();
    public abstract  void onLoadFail();
}
