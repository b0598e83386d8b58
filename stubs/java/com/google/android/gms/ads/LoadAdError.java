// Stand-in for Google Mobile Ads (an ad service, not served here): only what com.dalrilio.ads uses.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
