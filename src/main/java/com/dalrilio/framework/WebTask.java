package com.dalrilio.framework;

import android.app.Activity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * One HTTP GET off the main thread. The body, as UTF-8 text, or null on any failure reaches the
 * listener on the activity's UI thread.
 */
public class WebTask {
    public interface StringListener {
        void onComplete(String result);
    }

    private final Activity m_Activity;

    public WebTask(Activity act) {
        m_Activity = act;
    }

    public void Get(final String sUrl, final StringListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String result = Read(sUrl);
                m_Activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onComplete(result);
                    }
                });
            }
        }).start();
    }

    private static String Read(String sUrl) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(sUrl).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
                return null;
            try (InputStream in = conn.getInputStream()) {
                return new String(TextPref_UTF8.ReadAll(in), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (conn != null)
                conn.disconnect();
        }
    }
}
