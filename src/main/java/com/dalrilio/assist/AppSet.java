/*
 * Downloads two remote tagged-text settings files and keeps their parsed values in one shared
 * instance. Those values later drive a one-time notice dialog and a full-screen cross-promotion
 * popup. onCreate must run first: it stores the Activity that every later call uses and starts
 * both downloads. The fields keep their defaults until the download callbacks fill them. Each
 * value is cut out of the text between a {key} and a {/key} tag. GetCrossCursor stores the chosen
 * entry in m_iCrossID, and makePopupView reads it to pick the image file, the click link and the
 * event name.
 */
package com.dalrilio.assist;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.buzzpowder.gostop_2018.R;
import com.dalrilio.framework.NetworkStatus;
import com.dalrilio.framework.WebTask;

import java.util.Random;

public class AppSet {
    String 공지사항주소 = "https://assets.example/app_notice/126.txt";

	String sCrossImgUrl = "https://assets.example/gostop_cross/";
	/**
	 * The settings file sits in the same folder as the banner images, since makePopupView appends
	 * image file names to sCrossImgUrl.
	 */
	String 크로스설정주소 = sCrossImgUrl + "cross_setting.txt";

    Activity m_Activity;
    boolean m_b공지사항 = false;

    /**
     * Raw tag text from the notice file, parsed to numbers only where used; each is null when its
     * tag pair is absent.
     */
    String 버전, 노출, 제목, 내용, 버튼개수, 버튼1, 버튼2, 버튼2링크;

    private static AppSet m_instance = null;
    private AppSet() {}
    /**
     * Creates the instance on the first call and returns that same object afterwards, so all
     * callers share the downloaded settings.
     */
    public static AppSet GetInstance() {
        if (m_instance == null)
        	m_instance = new AppSet();

        return m_instance;
    }
    
    public void onCreate(Activity act) {
    	m_Activity = act;

    	fn_설정가져오기();
    }

    private void fn_설정가져오기() {
        // Without a connection nothing is fetched, so m_iCrossDsp stays 0 and showCross does
        // nothing.
        if (!NetworkStatus.isConnected())
			return;

        new WebTask(m_Activity).Get(공지사항주소, new WebTask.StringListener() {
            @Override
            public void onComplete(String result) {
                if (U.GetInstance().IsStringEmptyOrNull(result))
                    return;

                try {
                    // Fields are assigned one at a time, so an exception partway keeps the values
                    // already read and leaves the rest unchanged.
                    노출 = FindKeyValue(result, "{노출}", "{/노출}");
                    버전 = FindKeyValue(result, "{버전}", "{/버전}");
                    제목 = FindKeyValue(result, "{제목}", "{/제목}");
                    내용 = FindKeyValue(result, "{내용}", "{/내용}");
                    버튼개수 = FindKeyValue(result, "{버튼개수}", "{/버튼개수}");
                    버튼1 = FindKeyValue(result, "{버튼1}", "{/버튼1}");
                    버튼2 = FindKeyValue(result, "{버튼2}", "{/버튼2}");
                    버튼2링크 = FindKeyValue(result, "{버튼2링크}", "{/버튼2링크}");

					// A missing or non-numeric {Cross} tag throws here, so m_iAppVer is not set
					// and stays -1.
					m_iCrossDsp = FindKeyIntValue(result, "{Cross}", "{/Cross}");

					m_iAppVer = Integer.parseInt(버전);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        new WebTask(m_Activity).Get(크로스설정주소, new WebTask.StringListener() {
            @Override
            public void onComplete(String result) {
                if (U.GetInstance().IsStringEmptyOrNull(result))
                    return;

                try {
					// The app count sizes four parallel arrays indexed by app number; each unit
					// entry read below is an app number into them.
					m_iTotalApp = FindKeyIntValue(result, "{AppTotal}", "{/AppTotal}");
					if (m_iTotalApp > 0) {
						m_sAppBanner = new String[m_iTotalApp];
						m_sAppPackage = new String[m_iTotalApp];
						m_sAppLink = new String[m_iTotalApp];
						m_sAppEventName = new String[m_iTotalApp];

						for (int a=0; a<m_iTotalApp; a++) {
							m_sAppBanner[a] = FindKeyValue(result, String.format("{AppBanner_%d}", a), String.format("{/AppBanner_%d}", a));
							m_sAppPackage[a] = FindKeyValue(result, String.format("{AppPackage_%d}", a), String.format("{/AppPackage_%d}", a));
							m_sAppLink[a] = FindKeyValue(result, String.format("{AppLink_%d}", a), String.format("{/AppLink_%d}", a));
							m_sAppEventName[a] = FindKeyValue(result, String.format("{AppEventName_%d}", a), String.format("{/AppEventName_%d}", a));
						}

						m_iInstallList = new int[m_iTotalApp];

						m_iTotalUnit = FindKeyIntValue(result, "{UnitTotal}", "{/UnitTotal}");
						if (m_iTotalUnit < 1)
							return;

						m_iUnitList = new int[m_iTotalUnit];
						for (int a=0; a<m_iTotalUnit; a++) {
							m_iUnitList[a] = FindKeyIntValue(result, String.format("{Unit_%d}", a), String.format("{/Unit_%d}", a));
						}
					}

                    // The cross arrays are parallel and indexed by cross ID, the index
                    // GetCrossIDByRate returns.
                    m_iTotalCross = FindKeyIntValue(result, "{TotalCross}", "{/TotalCross}");
                    if (m_iTotalCross > 0) {
                        m_sCrossAppID = new String[m_iTotalCross];
                        m_sCrossAppPackage = new String[m_iTotalCross];
                        m_sCrossLink = new String[m_iTotalCross];
                        m_sCrossEventName = new String[m_iTotalCross];
                        m_iCrossRate = new int[m_iTotalCross];

                        for (int a=0; a<m_iTotalCross; a++) {
                        	m_sCrossAppID[a] = FindKeyValue(result, String.format("{CrossID_%d}", a), String.format("{/CrossID_%d}", a));
                        	m_sCrossAppPackage[a] = FindKeyValue(result, String.format("{CrossPackage_%d}", a), String.format("{/CrossPackage_%d}", a));
                        	m_sCrossLink[a] = FindKeyValue(result, String.format("{CrossLink_%d}", a), String.format("{/CrossLink_%d}", a));
                        	m_sCrossEventName[a] = FindKeyValue(result, String.format("{CrossEventName_%d}", a), String.format("{/CrossEventName_%d}", a));
                        	m_iCrossRate[a] = FindKeyIntValue(result, String.format("{CrossRate_%d}", a), String.format("{/CrossRate_%d}", a));
						}
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns the text between the first open tag and the first close tag after it. For example,
     * "{Cross}2{/Cross}" with "{Cross}" and "{/Cross}" gives "2". Adjacent tags give an empty
     * string, and a missing tag gives null.
     */
    private String FindKeyValue(String sPost, String sOpen, String sClose) {
        int iPos = sPost.indexOf(sOpen);
        if (iPos == -1)
            return null;

        iPos += sOpen.length();
        int iPos2 = sPost.indexOf(sClose, iPos);
        if (iPos2 == -1)
            return null;

        return sPost.substring(iPos, iPos2);
    }

    private int FindKeyIntValue(String sPost, String sOpen, String sClose) {
		String s = FindKeyValue(sPost, sOpen, sClose);
		// Integer.parseInt throws NumberFormatException on null, blank or non-numeric text, so a
		// missing tag propagates to the caller's catch.
		return Integer.parseInt(s);
    }

    public void fn_공지사항보기() {
        // Set only after a dialog is scheduled, so the notice appears at most once per instance.
        if (m_b공지사항)
            return;
        
        if (U.GetInstance().IsStringEmptyOrNull(노출))
            return;

        try {
            int iValue = Integer.parseInt(노출);
            // 노출 must be 0 or 1, and 0 turns the notice off.
            if (IntValueErrorCheck(iValue, 0, 1))
                return;

            if (iValue == 0)
                return;

            if (U.GetInstance().IsStringEmptyOrNull(제목))
                return;

            if (U.GetInstance().IsStringEmptyOrNull(내용))
                return;

            if (U.GetInstance().IsStringEmptyOrNull(버튼개수))
                return;

            if (U.GetInstance().IsStringEmptyOrNull(버튼1))
                return;

            // 버전 is optional; with no value iVer stays 0 and the installed-version check is
            // skipped.
            int iVer = 0;
            if (!U.GetInstance().IsStringEmptyOrNull(버전))
			    iVer = Integer.parseInt(버전);

            iValue = Integer.parseInt(버튼개수);
            if (IntValueErrorCheck(iValue, 1, 2))
                return;

            if (iValue == 2) {
                if (U.GetInstance().IsStringEmptyOrNull(버튼2))
                    return;

                if (U.GetInstance().IsStringEmptyOrNull(버튼2링크))
                    return;
            }

            // The notice targets older installs only. With 버전 "40", versionCode 39 shows it and
            // versionCode 40 returns.
            if (iVer > 0) {
                PackageInfo info = m_Activity.getPackageManager().getPackageInfo(m_Activity.getPackageName(), PackageManager.GET_META_DATA);
                if (info.versionCode >= iVer)
                    return;
            }

            if (iValue == 2)
                ShowDialog2();
            else
                ShowDialog1();

            m_b공지사항 = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	PopupWindow m_popupWindow;
	int m_iCrossID = -1;
	int m_iAppVer = -1;

	int m_iCrossDsp = 0;
	int m_iTotalApp = 0;
	int m_iTotalUnit = 0;
	int m_iTotalCross = 0;
	String m_sAppBanner[], m_sAppPackage[], m_sAppLink[], m_sAppEventName[];
	int m_iUnitList[];
	String m_sCrossAppID[], m_sCrossAppPackage[], m_sCrossLink[], m_sCrossEventName[];
	int m_iCrossRate[];

	int m_iInstallList[];

	public int GetAppVer() {
		return m_iAppVer;
	}

	public int GetCrossID() {
		return -1;
	}

	/**
	 * m_iCrossDsp selects the mode: 0 is off, 1 is a weighted draw from the cross list, and any
	 * other value rotates through the unit list. Mode 1 still needs the app and unit totals
	 * checked above.
	 */
	public int GetCrossCursor(int curUnit) {
		// Cleared first, so any early return leaves no stale choice.
		m_iCrossID = -1;
		if (m_iCrossDsp == 0)
			return -1;

		if (m_iTotalApp < 1)
			return -1;

		if (m_iTotalUnit < 1)
			return -1;

		if (m_iCrossDsp == 1) {
			m_iCrossID = GetCrossIDByRate();
			if (m_iCrossID < 0)
				return -1;

			return 0;
		}

		int iCrossCount = 0;
		String sPackage;
		// Marks each app as installed or not and counts the ones that are not installed.
		for (int a=0; a<m_iTotalApp; a++) {
			sPackage = m_sAppPackage[a];
			if (U.GetInstance().CheckInstallPackage(sPackage)) {
				m_iInstallList[a] = 1;
			} else {
				m_iInstallList[a] = 0;
				iCrossCount++;
			}
		}

		if (iCrossCount < 1)
			return -1;

		// Clamped because Java's % keeps a negative sign, which would give a negative array index.
		if (curUnit < 0)
			curUnit = 0;

		for (int a=0; a<m_iTotalUnit; a++) {
			// Starts at curUnit and wraps around. With units [2,0,1] and curUnit 1, the loop
			// checks app 0 and then app 1. If app 1 is not installed it is chosen, and the next
			// cursor wraps from 3 to 0.
			int id = (a + curUnit) % m_iTotalUnit;
			int app_id = m_iUnitList[id];
			if (m_iInstallList[app_id] == 0) {
				m_iCrossID = app_id;

				int id2 = id + 1;
				// The returned value is the cursor a caller passes in next time, so repeated calls
				// move through the units in turn.
				return id2 < m_iTotalUnit ? id2 : 0;
			}
		}
		return -1;
	}

	/**
	 * Weighted draw. With rates 2, 5 and 3, where entry 1 is this app's own package, the
	 * candidates are 0 and 2 and totalRate is 5. A rand of 0–1 returns 0, and 2–4 returns 2.
	 */
	public int GetCrossIDByRate() {
		if (m_iTotalCross < 1)
			return -1;

		int iCnt = 0;
		int totalRate = 0;
		int iCrossIDList[] = new int[m_iTotalCross];
		for (int a=0; a<m_iTotalCross; a++) {
			// This app's own entry is left out of the draw and adds no weight.
			if (D.BUILD.PACKAGE_NAME.equals(m_sCrossAppPackage[a]))
				continue;

			iCrossIDList[iCnt] = a;
			totalRate += m_iCrossRate[a];
			iCnt++;
		}

		if (iCnt < 1)
			return -1;

		if (totalRate < 1)
			return -1;

		Random r = new Random();
		// rand falls in 0 to totalRate-1, so each candidate's share equals its rate over the
		// total.
		int rand = r.nextInt(totalRate);
		int cnt = 0;
		for (int a=0; a<iCnt; a++) {
			int crossID = iCrossIDList[a];
			cnt += m_iCrossRate[crossID];
			if (rand < cnt)
				return crossID;
		}

		return -1;
	}

	boolean m_bLoadCross = false;
	/**
	 * makePopupView indexes arrays with m_iCrossID, so a GetCrossCursor call that set a valid
	 * index must come before this.
	 */
	public void showCross() {
		if (m_iCrossDsp == 0)
			return;

		if (!NetworkStatus.isConnected())
			return;

		// Posted to the UI thread because the popup and its views are created there.
		m_Activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				makePopupView();
			}
		});
	}

	private void makePopupView() {
		String sFileName;
		// Mode 2 reads the app arrays and other modes read the cross arrays; the link and the
		// event name below follow the same split.
		if (m_iCrossDsp == 2)
			sFileName = m_sAppBanner[m_iCrossID];
		else
			sFileName = m_sCrossAppID[m_iCrossID];

		LayoutInflater inflater = (LayoutInflater)m_Activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		int layout = R.layout.cross_portrait;

		LinearLayout viewGroup = (LinearLayout)inflater.inflate(layout, null);

		View popupView = viewGroup.findViewById(R.id.linear_layout);
		// The final true makes the popup focusable.
		m_popupWindow = new PopupWindow(popupView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, true);

		View root = m_Activity.findViewById(android.R.id.content).getRootView();

		// show the popup at the center of root
		m_popupWindow.showAtLocation(root, Gravity.CENTER, 0, 0);

		ImageButton imageTop = viewGroup.findViewById(R.id.image_top);
		imageTop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				m_popupWindow.dismiss();
			}
		});

		final ImageButton image = viewGroup.findViewById(R.id.image);
		image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The link opens only once the image has loaded; before that, a tap only closes
				// the popup.
				if (m_bLoadCross) {
					String sLink;
					if (m_iCrossDsp == 2)
						sLink = m_sAppLink[m_iCrossID];
					else
						sLink = m_sCrossLink[m_iCrossID];

					m_popupWindow.dismiss();
					// Blocks the calling thread for 500 ms between the dismissal and the browser
					// call.
					SystemClock.sleep(500);

					U.GetInstance().CallWebBrowser(sLink);
				} else {
					m_popupWindow.dismiss();
				}
			}
		});

		// Both listener callbacks return false, so Glide still does its usual handling: the loaded
		// image goes into the button.
		Glide.with(m_Activity)
				.load(sCrossImgUrl + sFileName)
				.placeholder(R.drawable.loading)
				.listener(new RequestListener<Drawable>() {
					@Override
					public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
						// A failed image load closes the popup, so no empty banner is left on
						// screen.
						m_bLoadCross = false;
						m_popupWindow.dismiss();
						return false;
					}

					@Override
					public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
						// Set before logging so later taps on the image follow the link.
						m_bLoadCross = true;

						// EVENT::Cross
						FB.GetInstance().fbEvent("Cross", null);

						String sEventName;
						if (m_iCrossDsp == 2)
							sEventName = m_sAppEventName[m_iCrossID];
						else
							sEventName = m_sCrossEventName[m_iCrossID];

						FB.GetInstance().fbEvent(sEventName, null);

						return false;
					}
				})
				.into(image);

		// Runs after showAtLocation because the content view has a window parent only once the
		// popup is shown.
		dimBehind(m_popupWindow);
	}

	private static void dimBehind(PopupWindow popupWindow) {
		View container;
		// Without a background the content view's parent is taken as the window root. With one,
		// the code goes one level higher.
		if (popupWindow.getBackground() == null) {
			container = (View) popupWindow.getContentView().getParent();
		} else {
			container = (View) popupWindow.getContentView().getParent().getParent();
		}

		WindowManager windowManager = (WindowManager) popupWindow.getContentView().getContext().getSystemService(Context.WINDOW_SERVICE);
		WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
		p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		// Dims the screen behind the popup by 30 percent.
		p.dimAmount = 0.3f;
		windowManager.updateViewLayout(container, p);
	}

    private void ShowDialog1() {
        m_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A single button with no listener, so tapping it only closes the dialog.
                new AlertDialog.Builder(m_Activity)
                        .setTitle(제목)
                        .setMessage(내용)
                        .setPositiveButton(버튼1, null)
                        .show();
            }
        });
    }

    private void ShowDialog2() {
        m_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(m_Activity)
                        .setTitle(제목)
                        .setMessage(내용)
                        .setPositiveButton(버튼2, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                U.GetInstance().CallWebBrowser(버튼2링크);
                            }
                        })
                        .setNegativeButton(버튼1, null)
                        .show();
            }
        });
    }

    /**
     * Returns true when iValue lies outside the inclusive range v1..v2. For example, (2, 0, 1) is
     * true and (1, 1, 2) is false.
     */
    private boolean IntValueErrorCheck(int iValue, int v1, int v2) {
        if (iValue < v1)
            return true;

        if (iValue > v2)
            return true;

        return false;
    }
}
