// Stand-in for Firebase (its work is done on Google servers, not reached here): only what FB uses.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private boolean collectionEnabled = true;

    public static FirebaseAnalytics getInstance(Context context) {
        if (instance == null)
            instance = new FirebaseAnalytics();
        return instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    /** While collection is on, each event is logged with its parameters. */
    public void logEvent(String name, Bundle params) {
        if (collectionEnabled)
            Log.i("FirebaseAnalytics", "event " + name + " " + params);
    }
}
