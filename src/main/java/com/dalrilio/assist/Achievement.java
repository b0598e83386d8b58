/*
 * Tracks fifty achievements, saves them to a preference file and reports them to Google Play
 * Games. Callers reach the single instance through GetInstance and pass an achievement number from
 * 1 to 50 to sendAchieveMent, which routes it to one handler. A handler either records a one-time
 * unlock and registers it, or raises a step count and sends only the increase to the service. Two
 * parallel arrays hold the state at slot number minus one: m_업적 holds an unlock flag or a step
 * count, and m_등록 marks a registered unlock. Load must run before Save will write, and
 * SyncAchievementSteps overwrites local state with the service's.
 */
package com.dalrilio.assist;

import com.ace.googleplayservice.CompleteListener;
import com.ace.googleplayservice.GooglePlayGameService;
import com.dalrilio.framework.TextPref_UTF8;

public class Achievement
{
    /**
     * Preference file that Load reads and Save writes.
     */
    public static final String SAVE_FILENAME = "achievement.pref";
    
    private static Achievement m_instance;
    /**
     * The first call creates the instance, and every later call returns that same object.
     */
    public static Achievement GetInstance()
    {
        if(m_instance == null)
            m_instance = new Achievement();
        return m_instance;
    }
    
    /**
     * Set by Load. Save checks it, so a Save made before any Load reads the file instead of
     * writing.
     */
    public boolean m_bLoadSaveFile;
    /**
     * Running totals saved alongside the arrays. fn_업적20 feeds m_i삼광, fn_업적22 feeds m_i피뺏기,
     * fn_업적28 feeds m_i연속고도리 and fn_업적35 feeds m_i오광.
     */
    public int m_i삼광;
    public int m_i피뺏기;
    public int m_i연속고도리;
    public int m_i오광;
    
    public Achievement()
    {
    }
    
    public void Load()
    {
        m_bLoadSaveFile = true;
        TextPref_UTF8 tpref = new TextPref_UTF8(SAVE_FILENAME);
        tpref.Ready();
        // Each key is the prefix plus the zero-based slot, so achievement 1 is stored as "am_업적0".
        // A missing key reads as 0, so a first run starts with everything locked and unregistered.
        for(int t = 0; t < m_업적.length; t++)
        {
            m_업적[t] = tpref.ReadInt("am_업적"+t, 0);
        }
        for(int t = 0; t < m_등록.length; t++)
        {
            m_등록[t] = tpref.ReadInt("am_등록"+t, 0);
        }
        m_i삼광 = tpref.ReadInt("am_i삼광", 0);
        m_i피뺏기 = tpref.ReadInt("am_i피뺏기", 0);
        m_i연속고도리 = tpref.ReadInt("am_i연속고도리", 0);
        m_i오광= tpref.ReadInt("am_i오광", 0);
        tpref.EndReady();
    }
    
    public void Save()
    {
        // Until Load has run, the arrays still hold their initial zeros. This call loads the file
        // and writes nothing, so a later Save is needed to store anything.
        if(!m_bLoadSaveFile)
        {
            this.Load();
            return;
        }
        TextPref_UTF8 tpref = new TextPref_UTF8(SAVE_FILENAME);
        // These keys must match Load's exactly. A renamed key would read back as 0 on the next
        // Load.
        tpref.ReadyWrite();
        for(int t = 0; t < m_업적.length; t++)
        {
            tpref.WriteInt("am_업적"+t, m_업적[t]);
        }
        for(int t = 0; t < m_등록.length; t++)
        {
            tpref.WriteInt("am_등록"+t, m_등록[t]);
        }
        tpref.WriteInt("am_i삼광", m_i삼광);
        tpref.WriteInt("am_i피뺏기", m_i피뺏기);
        tpref.WriteInt("am_i연속고도리", m_i연속고도리);
        tpref.WriteInt("am_i오광", m_i오광);
        tpref.CommitWrite();
    }
    
    public void SyncAchievementSteps()
    {
        // The arrays change only when onComplete runs. A Save made before that stores the older
        // local values.
        GooglePlayGameService.LoadAchievements(new CompleteListener() {

            @Override
            public void onComplete()
            {
                // Ids in the if list hit the empty statement and fall through to the steps read
                // below, as do 13–15 and 22–24 through break. Every other id takes default, which
                // refreshes m_등록 and then continue skips the steps read. The 23 ids that reach the
                // steps read are exactly those whose handlers call 스텝추가.
                for(int t = 1; t <= 업적수; t++)
                {
                    // step achievements
                    if(t==6 || t==9 || t==17 || t==20 || t==27 || t==35 || t==45
                       || t==29 || t==30 || t==32 || t==33 || t==37 || t==38 || t==42 || t==43 || t==48 || t==49) ;// nothing
                    else
                    switch(t)
                    {
                        case 13: case 14: case 15:
                        case 22: case 23: case 24:
                            break;
                        default:
                            // For unlock achievements, m_등록 becomes 1 or 0 from the service, which
                            // is passed the current local flag. m_업적 is left unchanged.
                            m_등록[t - 1] = GooglePlayGameService.GetCurrentUnlockState(D.GetAchievementID(t), m_등록[t - 1] > 0) ? 1 : 0;
                            continue;
                    }
                    
                    // For step achievements, m_업적 is replaced by the service's step count, with
                    // the local count passed in. m_등록 is never set for these ids.
                    m_업적[t - 1] = GooglePlayGameService.GetCurrentSteps(D.GetAchievementID(t), m_업적[t - 1]);
                }
                
            }
        });
    }
    
    public void sendAchieveMent(int index, int param1)
    {
        // Any index outside 1 to 50 does nothing. The handlers for 10, 18, 20, 26, 35 and 39
        // ignore param1. For the others, param1 is either compared to a threshold or used as a
        // step target.
        switch(index)
        {
            case 1: fn_업적01_첫승리(param1); break;
            case 2: fn_업적02_3고승리(param1); break;
            case 3: fn_업적03_레벨업(param1); break;
            case 4: fn_업적04_3연승(param1); break;
            case 5: fn_업적05_3연패(param1); break;
            case 6: fn_업적06_10레벨(param1); break;
            case 7: fn_업적07_재산100만(param1); break;
            case 8: fn_업적08_10연승(param1); break;
            case 9: fn_업적09_게임100판(param1); break;
            case 10: fn_업적10_쓰리뻑승리(); break;
            case 11: fn_업적11_재산1000만(param1); break;
            case 12: fn_업적12_6고승리(param1); break;
            case 13: fn_업적13_100승(param1); break;
            case 14: fn_업적14_50레벨(param1); break;
            case 15: fn_업적15_고도리30회(param1); break;
            case 16: fn_업적16_점수100점(param1); break;
            case 17: fn_업적17_게임1000판(param1); break;
            case 18: fn_업적18_쪽3번(); break;
            case 19: fn_업적19_점수1000점(param1); break;
            case 20: fn_업적20_삼광100회(); break;
            case 21: fn_업적21_재산1억(param1); break;
            case 22: fn_업적22_피100장뺏기(param1); break;
            case 23: fn_업적23_쪽200회(param1); break;
            case 24: fn_업적24_자뻑50회(param1); break;
            case 25: fn_업적25_재산10억(param1); break;
            case 26: fn_업적26_피5장뺏기(); break;
            case 27: fn_업적27_1000승(param1); break;
            case 28: fn_업적28_3판연속고도리(param1); break;
            case 29: fn_업적29_초단100회(param1); break;
            case 30: fn_업적30_따닥100회(param1); break;
            case 31: fn_업적31_재산100억(param1); break;
            case 32: fn_업적32_홍단100회(param1); break;
            case 33: fn_업적33_100레벨(param1); break;
            case 34: fn_업적34_9고승리(param1); break;
            case 35: fn_업적35_오광50회(); break;
            case 36: fn_업적36_50연승(param1); break;
            case 37: fn_업적37_200레벨(param1); break;
            case 38: fn_업적38_청단100회(param1); break;
            case 39: fn_업적39_홍청초단(); break;
            case 40: fn_업적40_재산1000억(param1); break;
            case 41: fn_업적41_100연승(param1); break;
            case 42: fn_업적42_게임10000판(param1); break;
            case 43: fn_업적43_300레벨(param1); break;
            case 44: fn_업적44_재산1조(param1); break;
            case 45: fn_업적45_10000승(param1); break;
            case 46: fn_업적46_재산10조(param1); break;
            case 47: fn_업적47_점수10000점(param1); break;
            case 48: fn_업적48_500레벨(param1); break;
            case 49: fn_업적49_게임20000판(param1); break;
            case 50: fn_업적50_재산100조(param1); break;
        }
    }
    
    /**
     * Handlers set their local flag only when this returns true. A false result leaves the
     * achievement unregistered, to be tried again on a later call.
     */
    public boolean RegisterUnlock(int id)
    {
        return GooglePlayGameService.RegisterAchievementUnlock(D.GetAchievementID(id));
    }
    
    /**
     * step is an increment added to the service's count, not a new total.
     */
    public boolean RegisterStep(int id, int step)
    {
        return GooglePlayGameService.RegisterAchievementStep(D.GetAchievementID(id), step);
    }
    
    /**
     * Field initializers run in textual order, so 업적수 is set before the two arrays are sized from
     * it. Achievement id lives at slot id-1.
     */
    public int 업적수 = 50;
    public int[] m_업적 = new int[업적수];
    public int[] m_등록 = new int[업적수];
    
    /**
     * Ids are 1-based, and id 0 or any id above 50 throws ArrayIndexOutOfBoundsException. For a
     * step achievement this is true after any progress, not only on completion.
     */
    public boolean 언락(int id)
    {
        return m_업적[id-1] > 0;
    }
    
    public void 언락기록(int id)
    {
        m_업적[id-1] = 1;
    }
    
    public boolean 등록(int id)
    {
        return m_등록[id-1] > 0;
    }
    
    public void 등록기록(int id)
    {
        m_등록[id-1] = 1;
    }

    public int 스텝(int id)
    {
        return m_업적[id-1];
    }

    public void 스텝추가(int id, int full, int dst)
    {
        // dst is clamped to full and compared with the stored count, and only the gap is sent. For
        // example, with full 100, stored 40 and dst 65, it sends 25 and stores 65. With dst 150 it
        // sends 60 and stores 100. A dst at or below the stored count sends nothing. On a failed
        // send the count stays, so the next call sends the whole gap again.
        int g = dst <= full ? dst : full;
        int so = 스텝(id);
        if(g > so)
        {
            int gstep = g - so;
            boolean ret = RegisterStep(id, gstep);
            if(ret)
            {
                m_업적[id-1] += gstep;
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////
    public int getValue(int index, int flag)
    {
        // Unlike the other accessors, index here is 0-based. flag 0 reads m_업적, and any other
        // value reads m_등록.
        if(flag == 0)
            return m_업적[index];
        else
            return m_등록[index];
    }
    
    /**
     * Every unlock handler follows this pattern. It returns once registered. Otherwise a met
     * condition records the unlock, and any recorded but unregistered unlock is then registered.
     * That includes one left from an earlier failed registration, so a retry happens even when
     * flag is 0.
     */
    public void fn_업적01_첫승리(int flag)
    {
        if(등록(1)) return;
        if(flag > 0)
        {
            언락기록(1);
        }
        if(언락(1))
        {
            if(RegisterUnlock(1))
            {
                등록기록(1);
            }
        }
    }
    
    public void fn_업적02_3고승리(int flag)
    {
        if(등록(2)) return;
        if(flag >= 3)
        {
            언락기록(2);
        }
        if(언락(2))
        {
            if(RegisterUnlock(2))
            {
                등록기록(2);
            }
        }
    }
    
    public void fn_업적03_레벨업(int flag)
    {
        if(등록(3)) return;
        // flag must exceed 1, so a value of exactly 1 does not unlock.
        if(flag > 1)
        {
            언락기록(3);
        }
        if(언락(3))
        {
            if(RegisterUnlock(3))
            {
                등록기록(3);
            }
        }
    }
    
    public void fn_업적04_3연승(int flag)
    {
        if(등록(4)) return;
        if(flag >= 3)
        {
            언락기록(4);
        }
        if(언락(4))
        {
            if(RegisterUnlock(4))
            {
                등록기록(4);
            }
        }
    }
    
    public void fn_업적05_3연패(int flag)
    {
        if(등록(5)) return;
        if(flag >= 3)
        {
            언락기록(5);
        }
        if(언락(5))
        {
            if(RegisterUnlock(5))
            {
                등록기록(5);
            }
        }
    }

    
    public void fn_업적06_10레벨(int flag)
    {
        // Step achievement capped at 10. flag is an absolute value, so passing 7 after 4 sends 3
        // more steps.
        스텝추가(6, 10, flag); 
    }
    
    public void fn_업적07_재산100만(int flag)
    {
        if(등록(7)) return;
        // Any positive flag unlocks, so the caller decides when the condition holds. Handlers 11,
        // 21, 25, 31, 40, 44, 46 and 50 work the same way.
        if(flag > 0)
        {
            언락기록(7);
        }
        if(언락(7))
        {
            if(RegisterUnlock(7))
            {
                등록기록(7);
            }
        }
    }

    public void fn_업적08_10연승(int flag)
    {
        if(등록(8)) return;
        if(flag >= 10)
        {
            언락기록(8);
        }
        if(언락(8))
        {
            if(RegisterUnlock(8))
            {
                등록기록(8);
            }
        }
    }

    public void fn_업적09_게임100판(int flag)
    {
             스텝추가(9, 100, flag); 
    }

    /**
     * Unlocks unconditionally, because reaching this call is the condition. Handlers 18, 26 and 39
     * work the same way.
     */
    public void fn_업적10_쓰리뻑승리()
    {
        if(등록(10)) return;
        언락기록(10);
        if(언락(10))
        {
            if(RegisterUnlock(10))
            {
                등록기록(10);
            }
        }
    }

    public void fn_업적11_재산1000만(int flag)
    {
        if(등록(11)) return;
        if(flag > 0)
        {
            언락기록(11);
        }
        if(언락(11))
        {
            if(RegisterUnlock(11))
            {
                등록기록(11);
            }
        }
    }

    public void fn_업적12_6고승리(int flag)
    {
        if(등록(12)) return;
        if(flag >= 6)
        {
            언락기록(12);
        }
        if(언락(12))
        {
            if(RegisterUnlock(12))
            {
                등록기록(12);
            }
        }
    }

    public void fn_업적13_100승(int flag)
    {
            스텝추가(13, 100, flag); 
    }

    public void fn_업적14_50레벨(int flag)
    {
            스텝추가(14, 50, flag); 
    }

    public void fn_업적15_고도리30회(int flag)
    {
            스텝추가(15, 30, flag); 
    }

    public void fn_업적16_점수100점(int flag)
    {
        if(등록(16)) return;
        if(flag >= 100)
        {
            언락기록(16);
        }
        if(언락(16))
        {
            if(RegisterUnlock(16))
            {
                등록기록(16);
            }
        }
    }

    public void fn_업적17_게임1000판(int flag)
    {
            스텝추가(17, 1000, flag); 
    }

    public void fn_업적18_쪽3번()
    {
        if(등록(18)) return;
        언락기록(18);
        if(언락(18))
        {
            if(RegisterUnlock(18))
            {
                등록기록(18);
            }
        }
    }

    public void fn_업적19_점수1000점(int flag)
    {
        if(등록(19)) return;
        if(flag >= 1000)
        {
            언락기록(19);
        }
        if(언락(19))
        {
            if(RegisterUnlock(19))
            {
                등록기록(19);
            }
        }
    }

    
    public void fn_업적20_삼광100회()
    {
            // The pre-increment adds one per call and passes the total as an absolute target. For
            // example, counter 41 becomes 42, and with 41 stored, one step is sent. The counter
            // keeps rising past the cap of 100, but nothing more is sent.
            스텝추가(20, 100, ++m_i삼광); 
    }

    public void fn_업적21_재산1억(int flag)
    {
        if(등록(21)) return;
        if(flag > 0)
        {
            언락기록(21);
        }
        if(언락(21))
        {
            if(RegisterUnlock(21))
            {
                등록기록(21);
            }
        }
    }

    public void fn_업적22_피100장뺏기(int flag)
    {
            // Each call adds flag to the running total before it is used as the target. For
            // example, 95 + 8 gives 103, which 스텝추가 clamps to 100.
            스텝추가(22, 100, m_i피뺏기+= flag); 
    }

    public void fn_업적23_쪽200회(int flag)
    {
            스텝추가(23, 200, flag); 
    }

    public void fn_업적24_자뻑50회(int flag)
    {
            스텝추가(24, 50, flag); 
    }

    public void fn_업적25_재산10억(int flag)
    {
        if(등록(25)) return;
        if(flag > 0)
        {
            언락기록(25);
        }
        if(언락(25))
        {
            if(RegisterUnlock(25))
            {
                등록기록(25);
            }
        }
    }

    public void fn_업적26_피5장뺏기()
    {
        if(등록(26)) return;
        언락기록(26);
        if(언락(26))
        {
            if(RegisterUnlock(26))
            {
                등록기록(26);
            }
        }
    }

    public void fn_업적27_1000승(int flag)
    {
        스텝추가(27, 1000, flag); 
    }

    public void fn_업적28_3판연속고도리(int flag)
    {
        if(등록(28)) return;
        // Counts consecutive calls with flag 1, and any other value resets the streak to 0. For
        // example, 1, 1, 0, 1 leaves 1, while 1, 1, 1 reaches 3 and unlocks. After registration
        // the early return stops the counter from changing.
        if(flag == 1)
        {
            ++m_i연속고도리;
        }
        else
        {
            m_i연속고도리 = 0;
        }
        if(m_i연속고도리 >= 3)
        {
            언락기록(28);
        }
        if(언락(28))
        {
            if(RegisterUnlock(28))
            {
                등록기록(28);
            }
        }
    }

    public void fn_업적29_초단100회(int flag)
    {
            스텝추가(29, 100, flag); 
    }

    public void fn_업적30_따닥100회(int flag)
    {
            스텝추가(30, 100, flag); 
    }

    public void fn_업적31_재산100억(int flag)
    {
        if(등록(31)) return;
        if(flag > 0)
        {
            언락기록(31);
        }
        if(언락(31))
        {
            if(RegisterUnlock(31))
            {
                등록기록(31);
            }
        }
    }

    public void fn_업적32_홍단100회(int flag)
    {
            스텝추가(32, 100, flag); 
    }

    public void fn_업적33_100레벨(int flag)
    {
            스텝추가(33, 100, flag); 
    }

    public void fn_업적34_9고승리(int flag)
    {
        if(등록(34)) return;
        if(flag >= 9)
        {
            언락기록(34);
        }
        if(언락(34))
        {
            if(RegisterUnlock(34))
            {
                등록기록(34);
            }
        }
    }

    public void fn_업적35_오광50회()
    {
            // Same scheme as fn_업적20 but with m_i오광, capped at 50.
            스텝추가(35, 50, ++m_i오광); 
    }

    public void fn_업적36_50연승(int flag)
    {
        if(등록(36)) return;
        // flag is compared, not counted, so the caller must pass the current streak length.
        // fn_업적41 follows the same rule with 100.
        if(flag >= 50)
        {
            언락기록(36);
        }
        if(언락(36))
        {
            if(RegisterUnlock(36))
            {
                등록기록(36);
            }
        }
    }

    public void fn_업적37_200레벨(int flag)
    {
            스텝추가(37, 200, flag); 
    }

    public void fn_업적38_청단100회(int flag)
    {
            스텝추가(38, 100, flag); 
    }

    public void fn_업적39_홍청초단()
    {
        if(등록(39)) return;
        언락기록(39);
        if(언락(39))
        {
            if(RegisterUnlock(39))
            {
                등록기록(39);
            }
        }
    }

    public void fn_업적40_재산1000억(int flag)
    {
        if(등록(40)) return;
        if(flag > 0)
        {
            언락기록(40);
        }
        if(언락(40))
        {
            if(RegisterUnlock(40))
            {
                등록기록(40);
            }
        }
    }

    public void fn_업적41_100연승(int flag)
    {
        if(등록(41)) return;
        if(flag >= 100)
        {
            언락기록(41);
        }
        if(언락(41))
        {
            if(RegisterUnlock(41))
            {
                등록기록(41);
            }
        }
    }

    public void fn_업적42_게임10000판(int flag)
    {
            // Cap of 10000, the largest along with fn_업적45 and fn_업적49.
            스텝추가(42, 10000, flag); 
    }

    public void fn_업적43_300레벨(int flag)
    {
            스텝추가(43, 300, flag); 
    }

    public void fn_업적44_재산1조(int flag)
    {
        if(등록(44)) return;
        if(flag > 0)
        {
            언락기록(44);
        }
        if(언락(44))
        {
            if(RegisterUnlock(44))
            {
                등록기록(44);
            }
        }
    }

    public void fn_업적45_10000승(int flag)
    {
        스텝추가(45, 10000, flag);
    }

    public void fn_업적46_재산10조(int flag)
    {
        if(등록(46)) return;
        if(flag > 0)
        {
            언락기록(46);
        }
        if(언락(46))
        {
            if(RegisterUnlock(46))
            {
                등록기록(46);
            }
        }
    }

    public void fn_업적47_점수10000점(int flag)
    {
        if(등록(47)) return;
        if(flag >= 10000)
        {
            언락기록(47);
        }
        if(언락(47))
        {
            if(RegisterUnlock(47))
            {
                등록기록(47);
            }
        }
    }

    public void fn_업적48_500레벨(int flag)
    {
            스텝추가(48, 500, flag); 
    }

    public void fn_업적49_게임20000판(int flag)
    {
        // A zero flag returns at once. Otherwise flag is halved before use, so 20000 reaches the
        // cap of 10000. Odd values round down, so 1 gives 0 and sends nothing.
        if(0==flag)return;
            스텝추가(49, 10000, flag/2); 
    }

    public void fn_업적50_재산100조(int flag)
    {
        // Unlock handler of the flag > 0 kind, and the last of the fifty routed by
        // sendAchieveMent.
        if(등록(50)) return;
        if(flag > 0)
        {
            언락기록(50);
        }
        if(언락(50))
        {
            if(RegisterUnlock(50))
            {
                등록기록(50);
            }
        }
    }
    
}
