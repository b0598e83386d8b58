// Stand-in for the native game (not rebuilt here): the Robolectric shadow of PrevSave's native
// method, printing and keeping each call as ShadowG does.
package com.dalrilio.stub;

import com.dalrilio.assist.PrevSave;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(PrevSave.class)
public class ShadowPrevSave {
    @Implementation protected static void nativeonPrevSave(int iResult, byte[] byInbuf) {
        ShadowG.record("nativeonPrevSave", iResult, byInbuf);
    }
}
