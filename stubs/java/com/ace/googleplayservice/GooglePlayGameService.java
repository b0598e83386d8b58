// Stand-in for the Google Play Games wrapper (a sign-in service with Google servers behind it, not served here).
// It keeps in memory the signed-in state, achievements, leaderboard scores and one saved-game snapshot.
package com.ace.googleplayservice;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class GooglePlayGameService {
    private static boolean login = false;
    private static boolean failNextLogin = false;
    private static CompleteListener loginListener;
    private static final Set<String> unlocked = new HashSet<>();
    private static final Map<String, Integer> steps = new HashMap<>();
    private static final Map<String, Long> scores = new HashMap<>();
    private static byte[] snapshot;
    /** What the last Show call put on screen. */
    public static String showing;

    /** The listener hears when a Login ends, signed in or not. */
    public static void SetLoginListener(CompleteListener listener) {
        loginListener = listener;
    }

    /** For a test: the next Login fails. */
    public static void FailNextLogin() {
        failNextLogin = true;
    }

    public static boolean isLogin() {
        return login;
    }

    public static void Login() {
        login = !failNextLogin;
        failNextLogin = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (loginListener != null) loginListener.onComplete();
            }
        });
    }

    public static void LogOut() {
        login = false;
    }

    public static boolean RegisterAchievementUnlock(String id) {
        if (!login) return false;
        unlocked.add(id);
        return true;
    }

    public static boolean RegisterAchievementStep(String id, int count) {
        if (!login) return false;
        steps.put(id, GetCurrentSteps(id, 0) + count);
        return true;
    }

    public static boolean GetCurrentUnlockState(String id, boolean fallback) {
        return unlocked.contains(id) || fallback;
    }

    public static int GetCurrentSteps(String id, int fallback) {
        Integer count = steps.get(id);
        return count != null ? count : fallback;
    }

    public static void LoadAchievements(CompleteListener listener) {
        listener.onComplete();
    }

    /** Keeps the board's best score. */
    public static void RegisterLeaderBoardScore(String boardId, long score) {
        Long best = scores.get(boardId);
        if (best == null || score > best) scores.put(boardId, score);
    }

    public static Long GetLeaderBoardScore(String boardId) {
        return scores.get(boardId);
    }

    public static void ShowAchievement() {
        Show("achievements");
    }

    public static void ShowLeaderBoard() {
        Show("leaderboards");
    }

    public static void ShowLeaderBoard(String boardId) {
        Show("leaderboard " + boardId);
    }

    private static void Show(String what) {
        showing = what;
        System.out.println("Play Games shows " + what);
    }

    public static void SaveSnapshot(byte[] data) {
        snapshot = data;
    }

    public static byte[] LoadSnapshot() {
        return snapshot;
    }
}
