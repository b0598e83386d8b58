/*
 * Lazily created singleton that, on chkPrevSave, reads the text preference file set.pref and
 * passes it to native code through nativeonPrevSave: result 1 with its bytes when ready, otherwise
 * 0 with null.
 */
package com.dalrilio.assist;

// 파일처리 및 조작 (텍스트 방식으로 저장한다.)
public final class PrevSave {
    private static PrevSave m_instance=null;
    public long m_l구글저장시간=0;
    /**
     * Set before the read starts, so it is true even when the file is missing.
     */
    public static boolean m_bLoadSaveFile=false; // 파일 로드를 시도했으면 true

    public static final String 세이브_파일명="set.pref";

    public static PrevSave GetInstance()
    {
        if(m_instance==null) m_instance=new PrevSave();
        return m_instance;
    }
    public static void chkPrevSave(){
        GetInstance().fn_prevFileLoad();
    }
    private PrevSave(){
    }

    public void Destroy(){
    }

    public void fn_prevFileLoad(){
        //1. 먼저 local 에 있는 파일을 읽는다.
        m_bLoadSaveFile=true;

        com.dalrilio.framework.TextPref_UTF8 cSetPref=new com.dalrilio.framework.TextPref_UTF8(세이브_파일명);
        if(cSetPref.Ready())
            PrevSave.nativeonPrevSave(1,cSetPref.GetBytes());
        else
            PrevSave.nativeonPrevSave(0,null);
        cSetPref.EndReady();
    }

    public static native void nativeonPrevSave(int iResult, byte[] byInbuf);
}
