package com.dalrilio.assist;

import com.ace.googleplayservice.GooglePlayGameService;
import com.dalrilio.ads.Ads;
import com.dalrilio.ads.InterstitialAds;
import com.dalrilio.ads.VideoAds;
import com.dalrilio.stub.ShadowG;
import com.dalrilio.stub.StartApp;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/** Starts AppActivity afresh for each test, as StartApp does, after dropping the singletons an earlier test left. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected AppActivity act;

    /** What the local assets server serves during the test. */
    protected Map<String, byte[]> files() throws Exception {
        return new HashMap<>();
    }

    @Before
    public void start() throws Exception {
        for (Class<?> c : new Class<?>[]{AppSet.class, Ads.class, InterstitialAds.class, VideoAds.class, Achievement.class, FB.class}) {
            Field f = c.getDeclaredField("m_instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        GooglePlayGameService.LogOut();
        ShadowG.calls.clear();
        act = StartApp.launch(files());
    }

    protected static Object[] received(String name) throws InterruptedException {
        StartApp.waitFor(() -> ShadowG.last(name) != null);
        return ShadowG.last(name);
    }
}
