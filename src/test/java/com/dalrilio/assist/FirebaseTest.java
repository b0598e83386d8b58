package com.dalrilio.assist;

import com.dalrilio.stub.StartApp;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertTrue;

public class FirebaseTest extends AppTestBase {
    static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.equals(text));
    }

    @Test
    public void startFireBaseAsksForTheTokenAndTurnsAutoInitOn() throws Exception {
        G.StartFireBase();
        StartApp.settle();
        assertTrue(logged("Dalrilio", "FCM token : ===============> received"));
        assertTrue(FirebaseMessaging.getInstance().isAutoInitEnabled());
    }

    @Test
    public void anAdJobsEventIsLogged() throws Exception {
        G.LoadADFront(0);
        StartApp.settle();
        assertTrue(logged("FirebaseAnalytics", "event load_done_interstital_admob null"));
    }
}
