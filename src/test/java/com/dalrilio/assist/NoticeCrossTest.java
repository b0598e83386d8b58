package com.dalrilio.assist;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.buzzpowder.gostop_2018.R;
import com.dalrilio.stub.StartApp;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The assets server serves the example notice, cross settings and promo images of stubs/assets. */
public class NoticeCrossTest extends AppTestBase {
    @Override
    protected Map<String, byte[]> files() throws Exception {
        return StartApp.read("stubs/assets");
    }

    private static AlertDialog notice() throws InterruptedException {
        G.CallNotice();
        StartApp.settle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void noticeShowsOnceWithTwoButtonsAndTheSecondOpensItsLink() throws Exception {
        AlertDialog dialog = notice();
        assertEquals("새 버전 안내", shadowOf(dialog).getTitle().toString());
        assertEquals("새 버전이 나왔습니다.", shadowOf(dialog).getMessage().toString());
        assertEquals("닫기", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.settle();
        assertEquals(Uri.parse(AppSet.GetInstance().버튼2링크), shadowOf(act).getNextStartedActivity().getData());
        ShadowAlertDialog.reset();
        assertNull(notice());
    }

    @Test
    public void noticeRules() throws Exception {
        AppSet set = AppSet.GetInstance();
        set.버튼개수 = "1";
        AlertDialog dialog = notice();
        assertEquals("닫기", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        for (String[] off : new String[][]{{"0", "160", "공지"}, {"1", "159", "공지"}, {"1", "160", null}}) {
            ShadowAlertDialog.reset();
            set.m_b공지사항 = false;
            set.노출 = off[0];
            set.버전 = off[1];
            set.제목 = off[2];
            assertNull(notice());
        }
    }

    @Test
    public void crossCursorWalksTheUnitsSkippingInstalledApps() throws Exception {
        assertEquals(160, G.GetAppVer());
        assertEquals(1, G.GetCrossCursor(0));
        assertEquals(-1, G.GetCrossID());
        assertEquals(0, G.GetCrossCursor(2));
        assertEquals(2, G.GetCrossCursor(4));
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.matgo";
        shadowOf(act.getPackageManager()).installPackage(installed);
        assertEquals(2, G.GetCrossCursor(0));
        assertEquals(1, AppSet.GetInstance().m_iCrossID);
        installed.packageName = "com.example.baduk";
        shadowOf(act.getPackageManager()).installPackage(installed);
        assertEquals(-1, G.GetCrossCursor(0));
    }

    @Test
    public void crossByRateNeverPicksThisApp() {
        AppSet set = AppSet.GetInstance();
        set.m_iCrossDsp = 1;
        set.m_sCrossAppPackage[0] = "com.example.gostop_2018";
        for (int i = 0; i < 20; i++) {
            assertEquals(0, G.GetCrossCursor(0));
            assertEquals(1, set.m_iCrossID);
        }
    }

    @Test
    public void crossPopupLoadsItsImageAndOpensTheLinkOrCloses() throws Exception {
        AppSet set = AppSet.GetInstance();
        G.GetCrossCursor(0);
        G.CallCrossPop();
        StartApp.waitFor(() -> set.m_bLoadCross);
        set.m_popupWindow.getContentView().findViewById(R.id.image_top).performClick();
        assertFalse(set.m_popupWindow.isShowing());
        assertTrue(FirebaseTest.logged("FirebaseAnalytics", "event Cross null"));
        assertTrue(FirebaseTest.logged("FirebaseAnalytics", "event cross_matgo null"));
        G.CallCrossPop();
        StartApp.settle();
        set.m_popupWindow.getContentView().findViewById(R.id.image).performClick();
        assertEquals(Uri.parse(set.m_sAppLink[0]), shadowOf(act).getNextStartedActivity().getData());
    }

    @Test
    public void aMissingCrossImageClosesThePopup() throws Exception {
        AppSet set = AppSet.GetInstance();
        set.m_sAppBanner[0] = "missing.png";
        G.GetCrossCursor(0);
        G.CallCrossPop();
        StartApp.waitFor(() -> set.m_popupWindow != null && !set.m_popupWindow.isShowing());
        assertFalse(set.m_popupWindow.isShowing());
        assertFalse(set.m_bLoadCross);
    }
}
