// Stand-in for Google Mobile Ads (an ad service, not served here): only what com.dalrilio.ads uses.
package com.google.android.gms.ads;

public class AdapterResponseInfo {
    private final String adapterClassName;

    public AdapterResponseInfo(String adapterClassName) {
        this.adapterClassName = adapterClassName;
    }

    public String getAdapterClassName() {
        return adapterClassName;
    }
}
