/*
 * Checks that starting the app, given as act by AppTestBase, made act AppManager's main activity,
 * set AppActivity's native handler and left VideoAds with a loaded video.
 */
package com.dalrilio.assist;

import com.dalrilio.ads.VideoAds;
import com.dalrilio.framework.AppManager;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestBase {
    @Test
    public void startRegistersTheActivityAndHandlerAndLoadsARewardedAd() {
        assertSame(act, AppManager.GetMainActivity());
        assertNotNull(AppActivity.m_NativeHandler);
        assertTrue(VideoAds.GetInstance().isLoadedVideo());
    }
}
