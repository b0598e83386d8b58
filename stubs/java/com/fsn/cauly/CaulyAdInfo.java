// Stand-in for the Cauly ads SDK (an ad service, not served here): only what com.dalrilio.ads uses.
package com.fsn.cauly;

public class CaulyAdInfo {
    final String appCode;

    CaulyAdInfo(String appCode) {
        this.appCode = appCode;
    }
}
