package com.dalrilio.framework;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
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
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; )
                out.write(buf, 0, n);
            in.close();
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        } finally {
            if (conn != null)
                conn.disconnect();
        }
    }
}
