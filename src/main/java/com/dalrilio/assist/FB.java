/*
 * Wraps Firebase setup and analytics logging behind a lazily created singleton. _StartFireBase
 * initializes the Firebase app and analytics, then posts the messaging token request and auto-init
 * to the UI thread, and then starts the remote-config fetch. fbEvent posts analytics events to the
 * UI thread. These paths dereference the activity returned by AppManager.GetMainActivity, so that
 * activity must be non-null before they are called.
 */
package com.dalrilio.assist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.buzzpowder.gostop_2018.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.dalrilio.framework.AppManager;

import org.cocos2dx.cpp.AppActivity;

public final class FB {
    private static FB m_instance = null;
    /**
     * Creates the instance on the first call and returns that same object until Destroy clears it.
     */
    public static FB GetInstance() {
        if (null == m_instance) {
            m_instance = new FB();
        }
        return m_instance;
    }

    private FB() {

    }

    /**
     * Only drops the static reference, so the next GetInstance builds a fresh FB. Firebase state
     * that was set up earlier is not touched here.
     */
    public void Destroy() {
        m_instance = null;
    }

    public void _StartFireBase(Context context) {
        final AppActivity act = AppManager.GetMainActivity();
        // Initializes the default Firebase app before the getInstance calls below, which rely on
        // it existing.
        FirebaseApp.initializeApp(context);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);
        FirebaseDynamicLinks.getInstance().getDynamicLink(act.getIntent());


        // The token request and auto-init run inside the posted Runnable, so they can happen after
        // this method returns. remote_config below starts right away on the calling thread.
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FirebaseMessaging.getInstance().getToken()
                        .addOnCompleteListener(new OnCompleteListener<String>() {
                            @Override
                            public void onComplete(Task<String> task) {
                                // A failed token request ends silently, with no retry and no log
                                // entry.
                                if (!task.isSuccessful()) {
                                    return;
                                }

                                // The token itself is not written to the log
                                Log.d("Dalrilio", "FCM token : ===============> received");
                            }
                        });
                runtimeEnableAutoInit();
            }
        });

        remote_config();

    }

    /**
     * Sets a one-hour minimum fetch interval and in-app defaults from an XML resource, then
     * fetches. The completion listener is bound to the activity, so Firebase drops it if that
     * activity stops before the fetch completes.
     */
    public void remote_config(){
        final AppActivity act = AppManager.GetMainActivity();
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        long cacheExpiration = 3600; // 1 hour in seconds
        remoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener(act, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        // On failure nothing is activated, so readers keep seeing the values they
                        // had before this fetch.
                        if (task.isSuccessful()) {
                            // After config data is successfully fetched, it must be activated before newly fetched
                            // values are returned.
                            FirebaseRemoteConfig.getInstance().fetchAndActivate();
                        }
                    }
                });

    }

    public void runtimeEnableAutoInit() {
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
    }

    /**
     * Logging runs on the UI thread, so the event may be recorded after this call returns. Both
     * arguments are final so that the Runnable can capture them.
     */
    public void fbEvent(final String eventName, final Bundle params) {
        final Activity activity = AppManager.GetMainActivity();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(AppManager.GetMainContext());
                firebaseAnalytics.logEvent(eventName,params);
            }
        });
    }

    /**
     * Logs the event with a null parameter bundle, which records only the event name.
     */
    public void fbEvent(final String eventName) {
        this.fbEvent(eventName,null);
    }
}
