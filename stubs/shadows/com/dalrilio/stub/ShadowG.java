// Stand-in for the native game (the cocos2d-x engine and the game's C++ code, not rebuilt here):
// Robolectric shadows of G's native methods. Each call prints one line with its name and arguments
// and is kept for tests to read; those returning int or long return 0.
package com.dalrilio.stub;

import com.dalrilio.assist.G;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Implements(G.class)
public class ShadowG {
    /** Every native call received: the method's name, then its arguments. */
    public static final List<Object[]> calls = new CopyOnWriteArrayList<>();

    static int record(String name, Object... args) {
        List<String> shown = new ArrayList<>();
        for (Object arg : args)
            shown.add(arg instanceof byte[] ? "byte[" + ((byte[]) arg).length + "]" : String.valueOf(arg));
        System.out.println("native " + name + "(" + String.join(", ", shown) + ")");
        Object[] call = Arrays.copyOf(new Object[]{name}, args.length + 1);
        System.arraycopy(args, 0, call, 1, args.length);
        calls.add(call);
        return 0;
    }

    /** The arguments of the last call of that name, or null when there was none. */
    public static Object[] last(String name) {
        Object[] found = null;
        for (Object[] call : calls)
            if (call[0].equals(name)) found = Arrays.copyOfRange(call, 1, call.length);
        return found;
    }

    @Implementation protected static void nativeOnInerstialAds(int iResult) { record("nativeOnInerstialAds", iResult); }
    @Implementation protected static void nativeOnRewardAds(int iResult) { record("nativeOnRewardAds", iResult); }
    @Implementation protected static void nativeEndPurchase(int iPurchaseIndex, int iError, String sIndex, boolean bAlreadyBuy) {
        record("nativeEndPurchase", iPurchaseIndex, iError, sIndex, bAlreadyBuy);
    }
    @Implementation protected static void nativeCallAppInfo(String sAppNumber, String sMarketCode, String sVersionCode,
            String sVersionString, String sLatestCode, String model, int mcc, int mnc) {
        record("nativeCallAppInfo", sAppNumber, sMarketCode, sVersionCode, sVersionString, sLatestCode, model, mcc, mnc);
    }
    @Implementation protected static void nativeAppFinish() { record("nativeAppFinish"); }
    @Implementation protected static void nativeOnSendIntValue(int iInData) { record("nativeOnSendIntValue", iInData); }
    @Implementation protected static int nativeOnGoogleSave(int iSucceed) { return record("nativeOnGoogleSave", iSucceed); }
    @Implementation protected static int nativeOnGoogleLoad(int iSucceed) { return record("nativeOnGoogleLoad", iSucceed); }
    @Implementation protected static int nativeOnGoogleLoadWithData(byte[] byInbuf) { return record("nativeOnGoogleLoadWithData", byInbuf); }
    @Implementation protected static long nativeGetInt64Value(int iIndex) { return record("nativeGetInt64Value", iIndex); }
    @Implementation protected static int nativeGetIntValue(int iIndex) { return record("nativeGetIntValue", iIndex); }
    @Implementation protected static void nativeGoogleLoginSuccess() { record("nativeGoogleLoginSuccess"); }
    @Implementation protected static void nativeCallLoadGoogle(byte[] byInbuf) { record("nativeCallLoadGoogle", byInbuf); }
    @Implementation protected static void nativeAchieveSyncComplete(int iId, int iValue) { record("nativeAchieveSyncComplete", iId, iValue); }
}
