// Stand-in for Google Mobile Ads (an ad service, not served here): only what com.dalrilio.ads uses.
package com.google.android.gms.ads;

public class AdRequest {
    /** The error code for a request whose ad unit id is empty. */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    /** The error code for a request that no ad filled. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
