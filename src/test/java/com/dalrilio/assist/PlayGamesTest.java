package com.dalrilio.assist;

import com.ace.googleplayservice.GooglePlayGameService;
import com.dalrilio.stub.ShadowG;
import com.dalrilio.stub.StartApp;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Each test uses its own achievement and board ids: the Play Games stand-in keeps them for the whole run. */
public class PlayGamesTest extends AppTestBase {
    private static void login() throws InterruptedException {
        G.GoogleLogin();
        StartApp.settle();
    }

    @Test
    public void loginSyncsStepsAndTellsTheNativeSideThenLogOut() throws Exception {
        String id = D.GetAchievementID(15);
        login();
        assertTrue(G.isGoogleLogin());
        assertNotNull(received("nativeGoogleLoginSuccess"));
        GooglePlayGameService.RegisterAchievementStep(id, 7); // progress made on another device
        G.GoogleLogOut();
        StartApp.settle();
        assertFalse(G.isGoogleLogin());
        login();
        assertEquals(GooglePlayGameService.GetCurrentSteps(id, -1), Achievement.GetInstance().스텝(15));
    }

    @Test
    public void leaderBoardsLogInFirstAndTakeScoresOnlyWhileSignedIn() throws Exception {
        G.SendLeaderBoard(2, 7000);
        G.CallLeaderBoard(0);
        StartApp.settle();
        assertTrue(G.isGoogleLogin());
        assertEquals("leaderboards", GooglePlayGameService.showing);
        assertNull(GooglePlayGameService.GetLeaderBoardScore(D.GetLeaderBoardID(2)));
        G.CallLeaderBoard(3);
        G.SendLeaderBoard(1, 5000);
        StartApp.settle();
        assertEquals("leaderboard " + D.GetLeaderBoardID(3), GooglePlayGameService.showing);
        assertEquals(Long.valueOf(5000), GooglePlayGameService.GetLeaderBoardScore(D.GetLeaderBoardID(1)));
    }

    @Test
    public void achievementsAreShownSentSavedAndLoaded() throws Exception {
        G.loadAcievement();
        G.CallAchievement();
        StartApp.settle();
        assertEquals("achievements", GooglePlayGameService.showing);
        G.SendAchievement(1, 1);
        G.SendAchievement(6, 4);
        G.saveAcievement();
        StartApp.settle();
        assertTrue(GooglePlayGameService.GetCurrentUnlockState(D.GetAchievementID(1), false));
        assertEquals(4, GooglePlayGameService.GetCurrentSteps(D.GetAchievementID(6), 0));
        Achievement.GetInstance().m_업적[5] = 0;
        Achievement.GetInstance().m_등록[0] = 0;
        G.loadAcievement();
        StartApp.settle();
        assertEquals(1, G.getAcievementValue(0, 1));
        assertEquals(4, G.getAcievementValue(5, 0));
    }

    @Test
    public void cloudSaveAndLoadCarryTheSaveFileOrReportAFailedLogin() throws Exception {
        byte[] save = "gold=900\n".getBytes();
        Files.write(new File(act.getFilesDir(), PrevSave.세이브_파일명).toPath(), save);
        G.googleSave();
        assertArrayEquals(new Object[]{1}, received("nativeOnGoogleSave"));
        G.googleLoad();
        assertArrayEquals(new Object[]{1}, received("nativeOnGoogleLoad"));
        assertArrayEquals(save, (byte[]) ShadowG.last("nativeOnGoogleLoadWithData")[0]);

        G.GoogleLogOut();
        GooglePlayGameService.FailNextLogin();
        G.googleSave();
        StartApp.waitFor(() -> (int) ShadowG.last("nativeOnGoogleSave")[0] == -100);
        GooglePlayGameService.FailNextLogin();
        G.googleLoad();
        StartApp.waitFor(() -> (int) ShadowG.last("nativeOnGoogleLoad")[0] == -100);
        assertArrayEquals(new Object[]{-100}, ShadowG.last("nativeOnGoogleSave"));
        assertArrayEquals(new Object[]{-100}, ShadowG.last("nativeOnGoogleLoad"));
    }

    @Test
    public void stepsNeverPassFullAndOnlyTheDifferenceIsSent() throws Exception {
        String id = D.GetAchievementID(9);
        login();
        Achievement a = Achievement.GetInstance();
        a.fn_업적09_게임100판(40);
        assertEquals(40, GooglePlayGameService.GetCurrentSteps(id, 0));
        a.fn_업적09_게임100판(130);
        a.fn_업적09_게임100판(50);
        assertEquals(100, a.스텝(9));
        assertEquals(100, GooglePlayGameService.GetCurrentSteps(id, 0));
    }

    @Test
    public void anUnlockIsKeptUntilRegisteredAndStaysRegistered() throws Exception {
        Achievement a = Achievement.GetInstance();
        a.fn_업적02_3고승리(3);
        assertFalse(a.등록(2));
        login();
        a.fn_업적02_3고승리(0);
        assertTrue(a.등록(2));
        G.GoogleLogOut();
        StartApp.settle();
        a.fn_업적02_3고승리(0);
        assertTrue(a.등록(2));
    }

    @Test
    public void threeGodoriInARowResetsOnAMiss() throws Exception {
        login();
        Achievement a = Achievement.GetInstance();
        a.fn_업적28_3판연속고도리(1);
        a.fn_업적28_3판연속고도리(1);
        a.fn_업적28_3판연속고도리(0);
        a.fn_업적28_3판연속고도리(1);
        a.fn_업적28_3판연속고도리(1);
        assertFalse(a.등록(28));
        a.fn_업적28_3판연속고도리(1);
        assertTrue(a.등록(28));
    }

    @Test
    public void saveBeforeAnyLoadWritesNothing() {
        Achievement a = Achievement.GetInstance();
        a.m_업적[0] = 5;
        a.Save();
        assertFalse(new File(act.getFilesDir(), Achievement.SAVE_FILENAME).exists());
        assertEquals(0, a.m_업적[0]);
    }
}
