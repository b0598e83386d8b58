// Stand-in for Google Mobile Ads (an ad service, not served here): only what com.dalrilio.ads uses.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** Reports on the main thread that the SDK started, with no mediation adapters. */
    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationComplete(new InitializationStatus());
            }
        });
    }

    /** Every device gets the same stand-in ads, so test devices change nothing. */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
