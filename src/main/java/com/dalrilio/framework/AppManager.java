package com.dalrilio.framework;

import android.content.Context;
import android.os.Build;

import org.cocos2dx.cpp.AppActivity;

/**
 * Holds the app's main activity, set by AppActivity when it is created.
 */
public final class AppManager {
    public static final String MODEL = Build.MODEL; // 단말기 모델명

    private static AppActivity m_MainActivity = null;

    public static void SetMainActivity(AppActivity act) {
        m_MainActivity = act;
    }

    public static AppActivity GetMainActivity() {
        return m_MainActivity;
    }

    public static Context GetMainContext() {
        return m_MainActivity;
    }
}
