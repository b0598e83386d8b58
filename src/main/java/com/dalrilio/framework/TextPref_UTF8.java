package com.dalrilio.framework;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

// 파일처리 및 조작 (텍스트 방식으로 저장한다.) 앱의 files 폴더에 key=value 줄로 UTF-8 저장
public class TextPref_UTF8 {
    private final File m_File;
    private byte[] m_Bytes = null;
    private Map<String, String> m_Values = new LinkedHashMap<>();

    public TextPref_UTF8(String sFileName) {
        m_File = new File(AppManager.GetMainContext().getFilesDir(), sFileName);
    }

    /**
     * Reads the file; false when it is missing or cannot be read.
     */
    public boolean Ready() {
        try (InputStream in = new FileInputStream(m_File)) {
            m_Bytes = ReadAll(in);
        } catch (Exception e) {
            return false;
        }
        for (String sLine : new String(m_Bytes, StandardCharsets.UTF_8).split("\n")) {
            int iPos = sLine.indexOf('=');
            if (iPos > 0)
                m_Values.put(sLine.substring(0, iPos), sLine.substring(iPos + 1));
        }
        return true;
    }

    /** Everything left in the stream. WebTask reads its answers with it too. */
    static byte[] ReadAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; )
            out.write(buf, 0, n);
        return out.toByteArray();
    }

    public byte[] GetBytes() {
        return m_Bytes;
    }

    public void EndReady() {
        m_Bytes = null;
        m_Values.clear();
    }

    public int ReadInt(String sKey, int iDefault) {
        try {
            return Integer.parseInt(m_Values.get(sKey));
        } catch (NumberFormatException e) {
            return iDefault;
        }
    }

    public void ReadyWrite() {
        m_Values = new LinkedHashMap<>();
    }

    public void WriteInt(String sKey, int iValue) {
        m_Values.put(sKey, Integer.toString(iValue));
    }

    /**
     * Writes every value set since ReadyWrite, replacing the file.
     */
    public void CommitWrite() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : m_Values.entrySet())
            sb.append(e.getKey()).append('=').append(e.getValue()).append('\n');
        try (OutputStream out = new FileOutputStream(m_File)) {
            out.write(sb.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
