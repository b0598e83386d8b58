/*
 * Connects native game code with Android services. Most public methods build an android.os.Message
 * with a HANDLER_* code in what and any argument in obj, then send it to
 * AppActivity.m_NativeHandler. The matching underscore-prefixed methods read those fields back and
 * call the browser, sharing, ad, achievement and Play Games helpers. Results go back to native
 * code through the declared native methods, some posted to the main activity's UI thread and some
 * run on a new thread. The static m_iGoogleLoginNext and m_iLeaderBoardRequestId record what to do
 * once a sign-in attempt ends, and successGoogleLogin and failGoogleLogin consume them.
 */
package com.dalrilio.assist;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;

import com.ace.googleplayservice.GooglePlayGameService;
import com.buzzpowder.gostop_2018.R;
import com.dalrilio.ads.Ads;
import com.dalrilio.ads.InterstitialAds;
import com.dalrilio.framework.AppManager;

import java.io.File;

import org.cocos2dx.cpp.AppActivity;

/**
 * Every member is static, so the class keeps no per-instance state and all callers share the same
 * fields.
 */
public final class G {
    
    public static final int GOOGLE_LOGIN_NEXT_NONE=-1;
    /**
     * The follow-up codes are compared only against m_iGoogleLoginNext, never used as
     * Message.what.
     */
    public static final int GOOGLE_LOGIN_NEXT_LEADER=300000;    // 리더보드 열기
    public static final int GOOGLE_LOGIN_NEXT_ACHIEVE=300001;   // 업적 보드 열기
    public static final int GOOGLE_LOGIN_NEXT_GOOGLE_SAVE=300002; // 구글 클라우드 세이브
    public static final int GOOGLE_LOGIN_NEXT_GOOGLE_LOAD=300003; // 구글 클라우드 로드
    /**
     * Set by _CallLeaderBoard, _googleSave, _googleLoad and _CallAchievement before a possible
     * login, and each assignment overwrites the last, so only the latest request survives a
     * sign-in; success and failure both reset it to NONE.
     */
    public static int m_iGoogleLoginNext=GOOGLE_LOGIN_NEXT_NONE;  // 로그인 다음에 할 일
    /**
     * Zero means show the list of all leaderboards; any other value is looked up through
     * D.GetLeaderBoardID in openLeaderBoard, which resets it to 0.
     */
    public static int m_iLeaderBoardRequestId=0;
    
    /**
     * Codes placed in Message.what by the sender methods below; each sender and its underscore
     * counterpart agree on obj's type, e.g. HANDLER_CALLURLBROWSER carries a String and
     * HANDLER_SENDLEADERBOARD a SendLeaderBoardMessage.
     */
    public static final int HANDLER_REQUESTAPPINFO=0;          // 기본 앱정보 요청
    public static final int HANDLER_CALLVIBRATE=1;             // 바이브레이트 진동
    public static final int HANDLER_CALLSHOWTOAST=2;           // 토스트 메시지 보이기
    public static final int HANDLER_CALLMARKETBROWSER=3;       // 마켓 브라우저 열기
    public static final int HANDLER_CALLMOREPAGE=4;            // 전체 마켓으로 가기
    public static final int HANDLER_CALLURLBROWSER=5;          // 웹 브라우저 열기
    public static final int HANDLER_PRIVACYPAGE=6;             // 개인정보 처리방침
    public static final int HANDLER_APPSHARE=7;                // 앱 공유하기
    public static final int HANDLER_APPSHARE_IMAGE=8;          // 이미지 앱 공유하기
    public static final int HANDLER_APPSHARE_STRING=9;         // 문자열 앱 공유 하기
    public static final int HANDLER_CALL_NOTICE=10;             // 공지사항 가져오기
    public static final int HANDLER_CALL_CROSS=11;
    public static final int HANDLER_CALL_CROSS_POP=33;
    
    public static final int HANDLER_AD_LOAD_FULL=12;           // 전면광고 로드
    public static final int HANDLER_AD_SHOW_FULL=13;           // 전면광고 보이기
    public static final int HANDLER_AD_LOAD_VIDEO=14;          // 보상형 동영상 광고 로드
    public static final int HANDLER_AD_SHOW_VIDEO=15;          // 보상형 동영상 광고 보기
    public static final int HANDLER_AD_BANNER_MAKE=16;         // 배너광고 미리 만들기
    public static final int HANDLER_AD_BANNER_SHOW=17;         // 배너광고 보이기
    public static final int HANDLER_AD_BANNER_HIDE=18;         // 배너광고 감추기
    public static final int HANDLER_AD_BANNER_MID_SHOW=19;     // 중간배너광고 보이기
    public static final int HANDLER_AD_BANNER_MID_HIDE=20;     // 중간배너광고 감추기
    
    public static final int HANDLER_GOOGLE_LOGIN=21;           // 구글 플레이 게임 로그인
    public static final int HANDLER_GOOGLE_LOGOUT=22;          // 구글 플레이 게임 로그아웃
    public static final int HANDLER_CALLLEADERBOARD=23;        // 구글 플레이 게임 리더보드 열기
    public static final int HANDLER_SENDLEADERBOARD=24;        // 구글 플레이 게임 리더보드 점수 전송
    public static final int HANDLER_CALLACHIEVEMENT=25;        // 구글 플레이 게임 업적 열기
    public static final int HANDLER_SENDACHIEVEMENT=26;        // 구글 플레이 게임 업적 점수 전송 (업적 달성시키기)    
    public static final int HANDLER_GOOGLESAVE=27;             // 구글 플레이 게임 클라우드 저장
    public static final int HANDLER_GOOGLELOAD=28;             // 구글 플레이 게임 클라우드 읽기

    public static final int HANDLER_STARTPURCHASE=29;          // 구글플레이 상품 구매 하러 가기
    public static final int HANDLER_SET_CAPTURE_PERMISSION=30; // 캡처 권한 확인
    
    public static final int HANDLER_STARTFIREBASE=31;          // 파이어베이스 시작하기
    public static final int HANDLER_ACHIEVEMENT_SAVE=34;       // 업적 정보 저장
    public static final int HANDLER_ACHIEVEMENT_LOAD=35;       // 업적 정보 읽기
    public static final int HANDLER_CALL_APP_DESROY=36;        // 앱 종료 통보
    public static final int HANDLER_SET_NOTIFICATIONS_PERMISSION=37;       // 알림 권한 확인하기
    
    
    
    /**
     * EndPurchase and EndPurchaseFail report these fields to native code; this class only assigns
     * m_iPurchaseError, so the other three hold whatever other code last stored, or null, 0 and
     * false.
     */
    public static String m_sPurchaseID;                         // Purchase 해당 지표값
    public static int m_iPurchaseError;                         // Purchase 진행중 발생한 에러값
    public static int m_iPurchaseIndex;                         // Purchase 인덱스
    public static boolean m_bAlreadyBuy;                        // 이미 구매중이었음

    public static native void nativeOnInerstialAds(int iResult); // 광고가 끝난 후 처리 1번
    public static native void nativeOnRewardAds(int iResult); // 광고가 끝난 후 처리 1번
    /**
     * iError is 1 when sent by EndPurchase, otherwise the code stored by EndPurchaseFail.
     */
    public static native void nativeEndPurchase(int iPurchaseIndex,int iError
            ,String sIndex,boolean bAlreadyBuy);        // 구글플레이에서 상품 구매한 것을 반영
    public static native void nativeCallAppInfo(String sAppNumber
            ,String sMarketCode
            ,String sVersionCode,String sVersionString
            ,String sLatestCode
            ,final String Model// 단말기 모델명
            ,final int MCC // 국가코드값
            ,final int MNC // 언어코드값
);           // 기본 앱정보를 전달한다.

    public static native void nativeAppFinish();                                  // 앱 완전히 종료
    public static native void nativeOnSendIntValue(int iInData);              // 정수값을 전달한다.
    public static native int nativeOnGoogleSave(int iSucceed);           //구글플레이 게임서비스로 저장 성공 유무 전달
    public static native int nativeOnGoogleLoad(int iSucceed);           //구글플레이 게임서비스에서 읽기 성공 유무 전달
    public static native int nativeOnGoogleLoadWithData(byte[] byInbuf);           //구글플레이 게임서비스에서 읽은 데이터 전달
    public static native long nativeGetInt64Value(int iIndex);
    public static native int nativeGetIntValue(int iIndex);


    // successGoogleLogin 함수 안에서 사용된다.
    public static native void nativeGoogleLoginSuccess();
    public static native void nativeCallLoadGoogle(byte[] byInbuf);
    public static native void nativeAchieveSyncComplete(int iId,int iValue);
    
    
    /**
     * Reports failure code -300 to native code at once without queuing anything.
     */
    public static void StartPurchase(String sIndex){
        EndPurchaseFail(-300);
    }
    /**
     * Queues HANDLER_STARTPURCHASE with the index boxed as an Integer; _StartPurchase also reports
     * -300.
     */
    public static void StartPurchase(int iIndex){
        Message msg=new Message();
        msg.what=HANDLER_STARTPURCHASE;
        msg.obj=iIndex;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }

    public static void _StartPurchase(Message msg){
        EndPurchaseFail(-300);
    }

    /**
     * The Runnable reads the static purchase fields when it runs on the UI thread, not when it is
     * posted, so writes made in between are what native code receives.
     */
    public static void EndPurchase(){
        AppManager.GetMainActivity().runOnUiThread(new Runnable() {
            @Override public void run(){
                G.nativeEndPurchase(G.m_iPurchaseIndex,1
                        ,G.m_sPurchaseID,G.m_bAlreadyBuy);
            }
        });
    }
    /**
     * The code is stored before posting so the Runnable sees it; e.g. EndPurchaseFail(-300) sends
     * -300 together with the current index, ID and already-bought flag.
     */
    public static void EndPurchaseFail(int iReseult){
        G.m_iPurchaseError=iReseult;
        AppManager.GetMainActivity().runOnUiThread(new Runnable() {
            @Override public void run(){
                G.nativeEndPurchase(G.m_iPurchaseIndex
                                ,G.m_iPurchaseError
                                ,G.m_sPurchaseID
                                ,G.m_bAlreadyBuy
                                );

            }
        });
    }

    /**
     * Calls native code on the caller's thread and passes the fixed latest-code string "000";
     * _CallAppInfo makes the same call on a new thread but passes null in that position.
     */
    public static void CallAppInfo()
    {
        nativeCallAppInfo(D.BUILD.APPID
                ,D.GetMarketCode() // 스토어 코드
                ,D.GetVersionCode() // 버전 코드
                ,D.GetVersionString()     // 버전 문자열
                ,"000"
                ,AppManager.MODEL
                ,U.GetInstance().getCountry()
                ,U.GetInstance().getLanguage()
        );           // 기본 앱정보를 전달한다.

    }
    public static void _CallAppInfo()
    {
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                nativeCallAppInfo(D.BUILD.APPID
                        ,D.GetMarketCode()
                        ,D.GetVersionCode()
                        ,D.GetVersionString()
                        ,null
                        ,AppManager.MODEL
                        ,U.GetInstance().getCountry()
                        ,U.GetInstance().getLanguage()
                );
            }
        };
        new Thread(runnable).start();
    }


    /**
     * Runs nativeAppFinish on a new thread so the caller returns at once, with no ordering against
     * other native calls.
     */
    public static void NativeAppFinishCall()
    {
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                nativeAppFinish();
            }
        };
        new Thread(runnable).start();
    }

    /**
     * Queues the app-destroy notice with no payload.
     */
    public static void AppFinishRequest(){
        Message msg=new Message();
        msg.what=HANDLER_CALL_APP_DESROY;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }



    /**
     * The strength value travels as a boxed Integer in obj.
     */
    public static void Vibrate(int iInValue){
        Message msg=new Message();
        msg.what=HANDLER_CALLVIBRATE;
        msg.obj=iInValue;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }

    public static void _Vibrate(Message msg){
        Vibrator sVibrator =
                (Vibrator) AppManager.GetMainContext().getSystemService(Context.VIBRATOR_SERVICE);

        sVibrator.vibrate(20);  // 20/1000 초 길이의 진동을 한다.
    }


    public static void ShowToast(String sInMessage){
        Message msg=new Message();
        msg.what=HANDLER_CALLSHOWTOAST;
        msg.obj=sInMessage;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }

    /**
     * obj is cast to String, so a sender that stored another type would cause a ClassCastException
     * here.
     */
    public static void _ShowToast(Message msg){
        String sTempData=(String)msg.obj;
        U.GetInstance().ToastMessage(sTempData);
    }

    public static void CallMarketBrowser()

    {
        Message msg=new Message();
        msg.what=HANDLER_CALLMARKETBROWSER;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }

    /**
     * Opens the review address from D through U's browser helper.
     */
    public static void _CallMarketBrowser()
    {
        U.GetInstance().CallWebBrowser(D.GetReviewURL());
    }

    public static void CallMorePage()
    {
        Message msg=new Message();
        msg.what=HANDLER_CALLMOREPAGE;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }

    public static void _CallMorePage()
    {
        // Opens the store listing address from D.
        U.GetInstance().CallWebBrowser(D.GetMarketUrl());
    }


    public static void CallUrlBrowser(String sInMessage)
    {
        Message msg=new Message();
        msg.what=HANDLER_CALLURLBROWSER;
        msg.obj=sInMessage;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }

    /**
     * The String cast matches what CallUrlBrowser stores in obj.
     */
    public static void _CallUrlBrowser(Message msg){
        String sTempData=(String)msg.obj;
        U.GetInstance().CallWebBrowser(sTempData);
    }

    public static void CallPrivacy()
    {
        Message msg=new Message();
        msg.what=HANDLER_PRIVACYPAGE;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }

    public static void _CallPrivacy()
    {
        // Uses a fixed address instead of one supplied by D.
        U.GetInstance().CallWebBrowser("https://studio.example/public/page/provision.html");
    }

    public static void CallAppShare()
    {
        Message msg=new Message();
        msg.what=HANDLER_APPSHARE;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }
    public static void _CallAppShare()
    {
        // Text is the localized share message, one newline, then D.GetShareURL().
        String sShareMessage
                = AppManager.GetMainActivity().getResources().getString(R.string.app_share_msg)+"\n"
                +D.GetShareURL();
        sendAppShare(sShareMessage);
    }

    // 안드로이드 에플리케이션 공유하기
    public static void CallAppShareWithImage(String sImageFile){
        Message msg=new Message();
        msg.what=HANDLER_APPSHARE_IMAGE;
        msg.obj=sImageFile;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }

    /**
     * Returns after only logging when the path does not exist, so no chooser appears; otherwise
     * the intent carries the app name as subject and D.GetShareURL() as text.
     */
    public static void _CallAppShareWithImage(Message msg){
        String sShareMessage = AppManager.GetMainActivity().getResources().getString(R.string.app_share_msg);
        String sAppName = AppManager.GetMainActivity().getResources().getString(R.string.app_name);
        sShareMessage+="\n\n"+D.GetShareURL();

        Intent intent = new Intent(Intent.ACTION_SEND);
        String sData=(String)msg.obj;
        File fFile = new File(sData);
        if(!fFile.exists()) {
            Log.d("share image dalrilio","no share image file");
            return;
        }

        intent.putExtra(Intent.EXTRA_SUBJECT, sAppName); // 제목
        intent.putExtra(Intent.EXTRA_TEXT, D.GetShareURL());  // 내용

        // Uri.fromFile gives a file URI for the path exactly as passed, and the type is set to
        // image/jpeg.
        Uri uri = Uri.fromFile(fFile);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("image/jpeg");

        AppManager.GetMainActivity().startActivity(Intent.createChooser(intent, sAppName));
    }

    public static void CallAppShareWithString(String sShareStrMessage)
    {
        Message msg=new Message();
        msg.what=HANDLER_APPSHARE_STRING;
        msg.obj=sShareStrMessage;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }

    /**
     * obj joins the string without a cast, so a null obj appears as the text null.
     */
    public static void _CallAppShareWithString(Message msg){
        String sShareMessage
                = AppManager.GetMainActivity().getResources().getString(R.string.app_share_msg)+"\n\n"
                + msg.obj;
        sendAppShare(sShareMessage);
    }

    /**
     * Shared by _CallAppShare and _CallAppShareWithString: sends plain text with ACTION_SEND
     * inside a chooser titled with the app name.
     */
    private static void sendAppShare(String sShareMessage)
    {
        String sAppName = AppManager.GetMainActivity().getResources().getString(R.string.app_name);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, sShareMessage);
        intent.setType("text/plain");
        AppManager.GetMainActivity().startActivity(Intent.createChooser(intent, sAppName));
    }

    private static String getExternalPath()
    {
        String sSDPath = (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                ? Environment.getExternalStorageDirectory() : Environment.getRootDirectory()).getAbsolutePath();
        sSDPath += "/com.studio.gostop_2018/";
        File f = new File(sSDPath);
        if (!f.exists())
            f.mkdirs();
        return sSDPath;
    }
    private static String getSharedPath(){
        File fFileTemp=AppManager.GetMainContext().getCacheDir();
        if (!fFileTemp.exists()) fFileTemp.mkdirs();
        return fFileTemp.getAbsolutePath();
    }


    public static void CallCrossPop(){
        Message msg=new Message();
        msg.what=HANDLER_CALL_CROSS_POP;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }

    public static void _CallCrossPop(){
        // Delegates the cross-promotion popup to AppSet.
        AppSet.GetInstance().showCross();
    }
    /**
     * These getters read AppSet directly on the calling thread instead of going through the
     * message queue.
     */
    public static int GetCrossID(){
        return AppSet.GetInstance().GetCrossID();
    }
    public static int GetCrossCursor(int curUnit){
        return AppSet.GetInstance().GetCrossCursor(curUnit);
    }
    public static int GetAppVer(){
        return AppSet.GetInstance().GetAppVer();
    }

    public static void CallNotice()
    {
        Message msg=new Message();
        msg.what=HANDLER_CALL_NOTICE;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }

    public static void _CallNotice()
    {
        // Delegates the notice display to AppSet.
        AppSet.GetInstance().fn_공지사항보기();
    }

    public static void CallCross(int iUpdateType){
    }

    public static void _CallCross(Message msg){
    }


    /* 광고 함수 종류 */
    public static void LoadADFront(int iCoinVar){
        // iCoinVar is boxed into obj; _LoadADFront unboxes it with an (int) cast and passes it to
        // Ads.LoadInterstital.
        Message msg=new Message();
        msg.what=HANDLER_AD_LOAD_FULL;
        msg.obj=iCoinVar;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }
    public static void _LoadADFront(Message msg){
        int iCoinVar=(int)msg.obj;
        Ads.GetInstance().LoadInterstital(iCoinVar); // 코인변수 값 보관
    }

    /**
     * Carries no payload.
     */
    public static void ShowADFront(){
        Message msg=new Message();
        msg.what=HANDLER_AD_SHOW_FULL;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }
    /**
     * iCoinVar travels boxed in obj, as with LoadADFront.
     */
    public static void LoadVideoAD(int iCoinVar){
        Message msg=new Message();
        msg.what=HANDLER_AD_LOAD_VIDEO;
        msg.obj=iCoinVar;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }
    /**
     * The coin variable again travels boxed in obj.
     */
    public static void ShowVideoAD(int iCoinVar){
        Message msg=new Message();
        msg.what=HANDLER_AD_SHOW_VIDEO;
        msg.obj=iCoinVar;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }
    
    /**
     * Queries InterstitialAds synchronously on the calling thread, not through the message queue.
     */
    public static boolean isADFront(){
        return InterstitialAds.GetInstance().isLoadedAds();
    }

    // 배너 광고
    public static void ShowBannerAd()
    {
        Message msg=new Message();
        msg.what=HANDLER_AD_BANNER_SHOW;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }
    public static void _ShowBannerAd(){
    }

    public static void HideBannerAd()
    {
        Message msg=new Message();
        msg.what=HANDLER_AD_BANNER_HIDE;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }
    public static void _HideBannerAd(){
    }



    public static void ShowBannerMidAd()
    {
        Message msg=new Message();
        msg.what=HANDLER_AD_BANNER_MID_SHOW;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }
    public static void _ShowBannerMidAd(){
    }

    public static void HideBannerMidAd()
    {
        Message msg=new Message();
        msg.what=HANDLER_AD_BANNER_MID_HIDE;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }
    public static void _HideBannerMidAd(){
    }

    // 구글 플레이 게임 버전


    public static void GoogleLogin(){
        Message msg=new Message();
        msg.what=HANDLER_GOOGLE_LOGIN;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }
    /**
     * Starts sign-in only when signed out; it leaves m_iGoogleLoginNext as is, so a successful
     * login runs whatever follow-up was already pending.
     */
    public static void _GoogleLogin(){
        if(!GooglePlayGameService.isLogin())
            GooglePlayGameService.Login();
    }

    public static void GoogleLogOut(){
        Message msg=new Message();
        msg.what=HANDLER_GOOGLE_LOGOUT;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }
    public static void _GoogleLogOut(){
        // Signs out only when signed in, so repeated requests are harmless.
        if(GooglePlayGameService.isLogin())
            GooglePlayGameService.LogOut();
    }


    /**
     * Synchronous check used by callers that need the answer at once.
     */
    public static boolean isGoogleLogin(){
        return GooglePlayGameService.isLogin();
    }

    /**
     * Syncs achievement steps and notifies native code first, then dispatches on
     * m_iGoogleLoginNext: e.g. after _googleSave started a login the value is
     * GOOGLE_LOGIN_NEXT_GOOGLE_SAVE, so GoogleGamesSave runs, while NONE runs nothing. The final
     * reset also covers SAVE and LOAD, whose branches do not clear it.
     */
    public static void successGoogleLogin(){
        Achievement.GetInstance().SyncAchievementSteps();
        nativeGoogleLoginSuccess();
        if(m_iGoogleLoginNext==GOOGLE_LOGIN_NEXT_ACHIEVE) openAchievement();
        else if(m_iGoogleLoginNext==GOOGLE_LOGIN_NEXT_GOOGLE_SAVE){
            AppManager.GetMainActivity().GoogleGamesSave();
        }
        else if(m_iGoogleLoginNext==GOOGLE_LOGIN_NEXT_GOOGLE_LOAD){
            AppManager.GetMainActivity().GoogleGamesLoad();
        }
        else if(m_iGoogleLoginNext==GOOGLE_LOGIN_NEXT_LEADER)
            openLeaderBoard();
        m_iGoogleLoginNext=GOOGLE_LOGIN_NEXT_NONE;
    }
    /**
     * Only a pending cloud save or load is reported, with -100 to the matching native callback; a
     * pending leaderboard or achievement request is just cleared, and m_iLeaderBoardRequestId
     * keeps its value until the next _CallLeaderBoard overwrites it.
     */
    public static void failGoogleLogin(){
        if(m_iGoogleLoginNext==GOOGLE_LOGIN_NEXT_GOOGLE_SAVE)
            nativeOnGoogleSave(-100);
        if(m_iGoogleLoginNext==GOOGLE_LOGIN_NEXT_GOOGLE_LOAD)
            nativeOnGoogleLoad(-100);
        m_iGoogleLoginNext=GOOGLE_LOGIN_NEXT_NONE;
    }


    public static void CallLeaderBoard(int iIndex){
        Message msg=new Message();
        msg.what=HANDLER_CALLLEADERBOARD;
        msg.obj=iIndex;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }
    /**
     * Records the follow-up and board index before checking login, so if sign-in is needed
     * successGoogleLogin later calls openLeaderBoard with this index.
     */
    public static void _CallLeaderBoard(Message msg){
        m_iGoogleLoginNext=GOOGLE_LOGIN_NEXT_LEADER;
        m_iLeaderBoardRequestId=(int)msg.obj;
        if(!GooglePlayGameService.isLogin()) GooglePlayGameService.Login();
        else openLeaderBoard();
    }
    /**
     * Example: id 0 shows the list of all boards; id 3 shows the board D.GetLeaderBoardID(3)
     * names, falling back to the list when that is null or empty. Both fields are cleared so a
     * later login does not reopen it.
     */
    public static void openLeaderBoard(){
        if(m_iLeaderBoardRequestId==0)
            GooglePlayGameService.ShowLeaderBoard();
        else{
            String sTempBoardId=D.GetLeaderBoardID(m_iLeaderBoardRequestId);
            if(sTempBoardId!=null&&!sTempBoardId.isEmpty())
                GooglePlayGameService.ShowLeaderBoard(sTempBoardId);
            else
                GooglePlayGameService.ShowLeaderBoard();
        }
        m_iGoogleLoginNext=GOOGLE_LOGIN_NEXT_NONE;
        m_iLeaderBoardRequestId=0;
    }

    /**
     * The two values are wrapped in one object because Message.obj holds a single reference.
     */
    public static void SendLeaderBoard(int iLeaderBoardIndex,long llScore){
        Message msg=new Message();
        msg.what=HANDLER_SENDLEADERBOARD;
        SendLeaderBoardMessage mess=new SendLeaderBoardMessage(iLeaderBoardIndex,llScore);
        msg.obj=mess;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }

    /**
     * Drops the score when signed out or when the index maps to no board ID; it neither starts a
     * login nor keeps the score for later.
     */
    public static void _SendLeaderBoard(Message msg){
        if(GooglePlayGameService.isLogin()){
            SendLeaderBoardMessage mess=(SendLeaderBoardMessage)msg.obj;
            int iLeaderBoardIndex= mess.iIndex;
            long llScore=mess.llScore;
            String sTmp=D.GetLeaderBoardID(iLeaderBoardIndex);
            if(sTmp!=null&&!sTmp.isEmpty())
                GooglePlayGameService.RegisterLeaderBoardScore(sTmp,llScore);
        }
    }

    public static void googleSave(){
        Message msg=new Message();
        msg.what=HANDLER_GOOGLESAVE;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }

    /**
     * Sets the follow-up before Login so successGoogleLogin performs the save; when already signed
     * in it clears the follow-up first and saves at once.
     */
    public static void _googleSave(){
        m_iGoogleLoginNext=GOOGLE_LOGIN_NEXT_GOOGLE_SAVE;
        if(!GooglePlayGameService.isLogin()) GooglePlayGameService.Login();
        else{
            m_iGoogleLoginNext=GOOGLE_LOGIN_NEXT_NONE;
            AppManager.GetMainActivity().GoogleGamesSave(); // 대기 완료. 저장하러 간다.
        }
    }

    public static void googleLoad(){
        Message msg=new Message();
        msg.what=HANDLER_GOOGLELOAD;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }
    /**
     * Same flow as _googleSave but ending in GoogleGamesLoad; a failed login reports -100 through
     * nativeOnGoogleLoad.
     */
    public static void _googleLoad(){
        // 로그인 부터 한다.
        m_iGoogleLoginNext=GOOGLE_LOGIN_NEXT_GOOGLE_LOAD;
        if(!GooglePlayGameService.isLogin()) GooglePlayGameService.Login();
        else{
            m_iGoogleLoginNext=GOOGLE_LOGIN_NEXT_NONE;
            AppManager.GetMainActivity().GoogleGamesLoad(); // 대기 완료. 읽으러 간다.
        }
    }




    public static void CallAchievement(){ // 업적 표시하기
        Message msg=new Message();
        msg.what=HANDLER_CALLACHIEVEMENT;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }

    public static void _CallAchievement(){ // 로그인 다음에 업적 켜기
        m_iGoogleLoginNext=GOOGLE_LOGIN_NEXT_ACHIEVE;
        // On the signed-in path openAchievement clears the follow-up set just above, so it never
        // lingers.
        if(!GooglePlayGameService.isLogin()) GooglePlayGameService.Login();
        else openAchievement();
    }

    public static void openAchievement(){ // 업적 열기
        GooglePlayGameService.ShowAchievement();
        m_iGoogleLoginNext=GOOGLE_LOGIN_NEXT_NONE;
    }
    public static void SendAchievement(int iIndex,int iValue){// 업적 달성 시키기
        Message msg=new Message();
        msg.what=HANDLER_SENDACHIEVEMENT;
        SendAchievementMessage mess=new SendAchievementMessage(iIndex,iValue);
        msg.obj=mess;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }
    /**
     * Dropped when signed out, like leaderboard scores; no login is started.
     */
    public static void _SendAchievement(Message msg){
        if(GooglePlayGameService.isLogin()){
            SendAchievementMessage mess=(SendAchievementMessage)msg.obj;
            int iAchieveIndex=mess.iIndex;
            int iAchieveValue=mess.iValue;
            Achievement.GetInstance().sendAchieveMent(iAchieveIndex,iAchieveValue);
        }
    }

    public static void loadAcievement(){// 업적 정보 로드하기
        Message msg=new Message();
        msg.what=HANDLER_ACHIEVEMENT_LOAD;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }
    public static void _loadAcievement(){// 업적 정보 로드하기
        // Load and Save are queued, while getAcievementValue below reads Achievement
        // synchronously.
        Achievement.GetInstance().Load();
    }
    public static void saveAcievement(){ // 업적 정보 저장하기
        Message msg=new Message();
        msg.what=HANDLER_ACHIEVEMENT_SAVE;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }
    public static void _saveAcievement(){ // 업적 정보 저장하기
        Achievement.GetInstance().Save();
    }
    /**
     * Returns at once on the calling thread without the message queue.
     */
    public static int getAcievementValue(int iIndex,int iWhat){ // 업적정보 가져오기
        return Achievement.GetInstance().getValue(iIndex,iWhat);
    }

    public static void StartFireBase(){
        Message msg=new Message();
        msg.what=HANDLER_STARTFIREBASE;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }

    public static void _StartFireBase(){
        // Passes the main context to FB's start method.
        FB.GetInstance()._StartFireBase(AppManager.GetMainContext());
    }


    // 노티피케이션 사용 권한 확인하기
    public static void AskNotificationPermission()
    {
        // Queues the permission check with no payload.
        Message msg=new Message();
        msg.what=HANDLER_SET_NOTIFICATIONS_PERMISSION;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }

    /**
     * Carrier for two values through Message.obj; public fields let _SendLeaderBoard read them
     * directly.
     */
    static class SendLeaderBoardMessage{
        public int iIndex;
        public long llScore;
        public SendLeaderBoardMessage(int iIndex,long llScore){
            this.iIndex=iIndex;
            this.llScore=llScore;
        }
    }
    /**
     * Same carrier pattern for achievement index and value, read by _SendAchievement.
     */
    static class SendAchievementMessage{
        public int iIndex;
        public int iValue;
        public SendAchievementMessage(int iIndex,int iValue){
            this.iIndex=iIndex;
            this.iValue=iValue;
        }
    }

	}
