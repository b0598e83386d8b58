package com.dalrilio.assist;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;

import com.buzzpowder.gostop_2018.R;
import com.dalrilio.framework.TextPref_UTF8;
import com.dalrilio.framework.WebTask;
import com.dalrilio.stub.ShadowG;
import com.dalrilio.stub.StartApp;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BridgeTest extends AppTestBase {
    private Intent started() throws InterruptedException {
        StartApp.settle();
        return shadowOf(act).getNextStartedActivity();
    }

    @Test
    public void appInfoIsSentDirectlyAndFromTheHandlersThread() throws Exception {
        int mcc = act.getResources().getConfiguration().mcc, mnc = act.getResources().getConfiguration().mnc;
        G.CallAppInfo();
        assertArrayEquals(new Object[]{"126", "2", "159", "ver 1.5.9", "000", Build.MODEL, mcc, mnc}, received("nativeCallAppInfo"));
        ShadowG.calls.clear();
        AppActivity.m_NativeHandler.sendEmptyMessage(G.HANDLER_REQUESTAPPINFO);
        assertArrayEquals(new Object[]{"126", "2", "159", "ver 1.5.9", null, Build.MODEL, mcc, mnc}, received("nativeCallAppInfo"));
    }

    @Test
    public void previousSaveSendsTheSaveFileOrNothing() throws Exception {
        PrevSave.chkPrevSave();
        assertArrayEquals(new Object[]{0, null}, received("nativeonPrevSave"));
        byte[] save = "level=3\n".getBytes(StandardCharsets.UTF_8);
        Files.write(new File(act.getFilesDir(), PrevSave.세이브_파일명).toPath(), save);
        PrevSave.chkPrevSave();
        assertArrayEquals(new Object[]{1, save}, received("nativeonPrevSave"));
    }

    @Test
    public void vibrateAndToast() throws Exception {
        G.Vibrate(1);
        G.ShowToast("안녕");
        StartApp.settle();
        assertEquals(20, shadowOf((Vibrator) act.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertEquals("안녕", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pagesOpenInTheBrowser() throws Exception {
        G.CallMarketBrowser();
        assertEquals(Uri.parse(D.GetReviewURL()), started().getData());
        G.CallMorePage();
        assertEquals(Uri.parse(D.GetMarketUrl()), started().getData());
        G.CallUrlBrowser("https://example.com/page");
        assertEquals(Uri.parse("https://example.com/page"), started().getData());
        G.CallPrivacy();
        Intent privacy = started();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(Uri.parse("https://studio.example/public/page/provision.html"), privacy.getData());
    }

    @Test
    public void shareOffersAChooserWithTheMessage() throws Exception {
        String msg = act.getString(R.string.app_share_msg);
        G.CallAppShare();
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(act.getString(R.string.app_name), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals(msg + "\n" + D.GetShareURL(), send.getStringExtra(Intent.EXTRA_TEXT));
        G.CallAppShareWithString("100점!");
        send = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(msg + "\n\n100점!", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void imageShareSendsTheFileAndNothingWhenItIsMissing() throws Exception {
        File image = new File(act.getCacheDir(), "shot.jpg");
        G.CallAppShareWithImage(image.getPath());
        assertNull(started());
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        G.CallAppShareWithImage(image.getPath());
        Intent send = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        assertEquals(Uri.fromFile(image), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void textPrefReadsBackWhatItWrote() {
        TextPref_UTF8 pref = new TextPref_UTF8("test.pref");
        assertTrue(!pref.Ready());
        pref.ReadyWrite();
        pref.WriteInt("점수", 42);
        pref.WriteInt("b", -7);
        pref.CommitWrite();
        pref = new TextPref_UTF8("test.pref");
        assertTrue(pref.Ready());
        assertEquals(42, pref.ReadInt("점수", 0));
        assertEquals(-7, pref.ReadInt("b", 0));
        assertEquals(5, pref.ReadInt("none", 5));
        assertEquals("점수=42\nb=-7\n", new String(pref.GetBytes(), StandardCharsets.UTF_8));
    }

    @Test
    public void webTaskGivesNullWhenTheServerAnswers404() throws Exception {
        String[] result = {"not called"};
        new WebTask(act).Get(AppSet.GetInstance().공지사항주소, r -> result[0] = r);
        StartApp.waitFor(() -> !"not called".equals(result[0]));
        assertNull(result[0]);
    }
}
