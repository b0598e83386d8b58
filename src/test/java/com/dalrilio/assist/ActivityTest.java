package com.dalrilio.assist;

import android.Manifest;

import com.dalrilio.stub.ShadowG;
import com.dalrilio.stub.StartApp;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ActivityTest extends AppTestBase {
    @Test
    public void appFinishTellsTheNativeSideAndFinishes() throws Exception {
        G.AppFinishRequest();
        assertNotNull(received("nativeAppFinish"));
        assertTrue(act.isFinishing());
    }

    @Test
    public void notificationPermissionIsAskedOnlyWhenNotGranted() throws Exception {
        G.AskNotificationPermission();
        StartApp.settle();
        ShadowActivity.PermissionsRequest asked = shadowOf(act).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS}, asked.requestedPermissions);

        act = StartApp.launch(files());
        shadowOf(act.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        G.AskNotificationPermission();
        StartApp.settle();
        assertNull(shadowOf(act).getLastRequestedPermission());
    }

    @Test
    public void purchaseIsOffAndReports300() throws Exception {
        G.StartPurchase(3);
        assertArrayEquals(new Object[]{G.m_iPurchaseIndex, -300, G.m_sPurchaseID, G.m_bAlreadyBuy}, received("nativeEndPurchase"));
        ShadowG.calls.clear();
        G.StartPurchase("gold_100");
        assertArrayEquals(new Object[]{G.m_iPurchaseIndex, -300, G.m_sPurchaseID, G.m_bAlreadyBuy}, received("nativeEndPurchase"));
    }
}
