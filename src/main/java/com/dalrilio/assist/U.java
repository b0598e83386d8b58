package com.dalrilio.assist;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.dalrilio.framework.AppManager;

public final class U {
    private static U m_instance = null;
    public static U GetInstance() {
        if (m_instance == null)
            m_instance = new U();
        return m_instance;
    }
    private U() {}

    public boolean IsStringEmptyOrNull(String s) {
        return s == null || s.isEmpty();
    }

    /**
     * True when the package manager knows the package.
     */
    public boolean CheckInstallPackage(String sPackageName) {
        try {
            AppManager.GetMainContext().getPackageManager().getPackageInfo(sPackageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void CallWebBrowser(String sUrl) {
        AppManager.GetMainActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(sUrl)));
    }

    public void ToastMessage(String sMessage) {
        Toast.makeText(AppManager.GetMainContext(), sMessage, Toast.LENGTH_SHORT).show();
    }

    public int getCountry() { // MCC 국가코드값
        return AppManager.GetMainContext().getResources().getConfiguration().mcc;
    }

    public int getLanguage() { // MNC
        return AppManager.GetMainContext().getResources().getConfiguration().mnc;
    }
}
