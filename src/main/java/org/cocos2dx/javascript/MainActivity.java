/*
 * Hosts the game and offers static entry points that route ad, dialog, toast, privacy and exit
 * requests. onCreate on the task root sets the static activity reference that most static helpers
 * dereference. It also applies full-screen cutout layout, adds a privacy icon, and, when
 * Constants.bKg is set, derives Constants.nStatus from a fixed date. Each ad method first checks
 * Constants.adProj, then picks an ad type from sceneNum and nStatus. UI work is posted with
 * runOnUiThread and script callbacks with runOnGLThread.
 */
package org.cocos2dx.javascript;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.format.Time;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.boot.shell.CP;
import com.by.wdmsg.mi.R;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import org.cocos2dx.javascript.util.DebugUtil;
import org.cocos2dx.javascript.util.TimeUtils;
import org.cocos2dx.javascript.util.UiHelper;

public class MainActivity extends AppActivity implements View.OnTouchListener {
    private static String TAG = "test MainActivity";
    /**
     * Set only by a task-root onCreate. exit, showTip, openDialog, getGameName and the ad
     * view-models dereference it, so they need that onCreate to have run first.
     */
    public static MainActivity activity = null;
    public static TimeUtils timeutils;
    /**
     * Time in milliseconds of the last call isFastClick accepted. It starts at 0, so the first
     * call is never treated as fast.
     */
    private static long mLastClickTime;
    private static final long CLICK_INTERVAL = 1000;
    /**
     * Holds the last nonzero scene id passed to changeState, and openInsert and openBanner branch
     * on it.
     */
    public static int sceneNum = 0;
    public static int adNum = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the root instance of the task runs this setup. A non-root instance skips SDK init
        // and leaves the static activity pointing at the earlier instance.
        if (isTaskRoot()) {
            SDKWrapper.getInstance().init(this);
            activity = this;
            // The display-cutout mode field exists from API 28 (P), so full-screen short-edge
            // layout is applied only from that level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Window window = getWindow();
                View decorView = window.getDecorView();
                // These flags hide the status bar and lay the content out underneath it, so the
                // game fills the screen including the cutout area.
                int option = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                decorView.setSystemUiVisibility(option);
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//倒角处理
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                window.setAttributes(lp);
            }
            MiCommplatform.getInstance().onUserAgreed(this);
            xfc();
            CP.dl(this);

            if(Constants.bKg){
                // GetData is true before the target hour in Constants.time, which gives status 0.
                // From that hour on, the status is 1.
                Constants.nStatus = GetData()?0:1;
                Constants.nPlan = 0;
                Constants.adShowTime = 30;
                Constants.clickNum = 0;
                DebugUtil.d("adStatus", "test\n" +
                        Constants.nStatus + "\n" +
                        Constants.nPlan +"\n"+
                        Constants.adShowTime +"\n"+
                        Constants.clickNum
                );
            }
            // Runs for every root instance, whether or not bKg is set, using whatever nStatus
            // holds: 30 for status 0, otherwise 1.
            Constants.cd = Constants.nStatus == 0?30:1;
            // The timer starts only when status and plan are both nonzero. With plan forced to 0
            // above, a root instance with bKg set never starts it.
            if(Constants.nStatus != 0 && Constants.nPlan != 0) {
                timeutils = new TimeUtils();
                timeutils.startTimer(activity);
            }
        }

        // Ad init runs for any instance in landscape, root or not. It relies on the static
        // activity that a root onCreate set.
        if(UiHelper.isLandscape(this))
            miAdInit();
    }

    public static boolean getOrder() {
        return false;
    }

    public static int getStatus() {
        return 1;
    }

    public static int getPlan() {
        return 0;
    }

    /**
     * Compares the current GMT+8 time with Constants.time, read as year, month 1 to 12, day and
     * hour, and returns true while now is strictly earlier. For example, with year, month and day
     * equal, hour 11 against a target of 12 gives true, while hour 12 gives false.
     */
    public static boolean GetData(){
        // GMT+8. Time doesn't know the id "GMT+8" and would read the clock as GMT.
        Time tm = new Time("Asia/Shanghai");
        tm.setToNow();
        int year = tm.year;
        // Time.month counts from 0, so 1 is added to compare it against Constants.time[1] as a
        // month from 1 to 12.
        int month = tm.month + 1;
        int day= tm.monthDay;
        int hour = tm.hour;
        int y = Constants.time[0];
        int m = Constants.time[1];
        int d = Constants.time[2];
        int hh = Constants.time[3];
        // Each check applies only when all the larger fields are equal. A later year, or any later
        // field once the larger ones match, falls through to false.
        if(year < y) return true;
        if(year == y && month < m)   return true;
        if(year == y && month == m && day < d) return true;
        if(year == y && month == m && day == d && hour < hh)  return true;
        return false;
    }

    /**
     * Starts Xiaomi account login with the static activity. The listener logs the result code, and
     * none of its branches change any state of this class.
     */
    private static void miLogin(){
        MiCommplatform.getInstance().miLogin(activity, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo info) {
                DebugUtil.e(TAG,"miLogin:" + code);
                switch (code) {
                    case -18006:
                        break;
                    case -102:
                        break;
                    case -12:
                        break;
                    case 0:
                        // 登录成功
                        String uid = info.getUid();
                        String sessionId = info.getSessionId();
                        break;
                }
            }
        });
    }

    /**
     * RewardVideoAdViewModel.Init also loads a first reward ad to cache, so it needs
     * MainActivity.activity already set.
     */
    public static void miAdInit(){
        FullScreenInterstitialViewModel.Init();
        RewardVideoAdViewModel.Init();
        TemplateAdViewModel.Init();
        BannerActivity.Init();
    }

    @Override
    public void onStart() {
        super.onStart();
        DebugUtil.e(TAG,"onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        DebugUtil.e(TAG,"onStop");
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugUtil.e(TAG,"onResume");
        // Resumes the timer only under the condition onCreate used to start it: the timer exists
        // and both status and plan are nonzero.
        if (timeutils == null || Constants.nStatus == 0 || Constants.nPlan == 0)
            return;
        timeutils.resumeTimer();
    }

    @Override
    public void onPause(){
        super.onPause();
        DebugUtil.e(TAG,"onPause");
        // Uses the same guard as onResume, so the timer is paused only when it was started.
        if (timeutils == null || Constants.nStatus == 0 || Constants.nPlan == 0)
            return;
        timeutils.pauseTimer();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is handled on key up and always consumed, which opens the Xiaomi exit flow. Other
        // keys return false without calling super.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            return consumeBackKey();
        }
        return false;

    }

    private boolean consumeBackKey() {
        exit();
        return true;
    }

    public static boolean getReward() {
        // True only for status 1. Status 0, from the time gate, or any other value gives false.
        return Constants.nStatus == 1;
    }

    public static String getChannel() {
        return Constants.sChannel;
    }

    public static int getAge() {
        return Constants.nAge;
    }

    public static String getRuanZhu() {
        return Constants.sRuanzhu;
    }

    public static String getGameName() {
        // Reads the app name through the static activity, so it needs a task-root onCreate to have
        // run.
        return activity.getString(R.string.app_name);
    }

    public static String getSoftware() {
        return Constants.Software;
    }

    public static void changeState(int nId){
        // An id of 0 keeps the previous scene. With ads enabled, every call then goes on to
        // openInsert.
        if(nId != 0) sceneNum = nId;
        if (!Constants.adProj) return;
        openInsert();
    }

    public static void openInsert(){
        if (!Constants.adProj) return;

        // The condition reduces to !bKg || nStatus == 1. In that case, scene 2 goes to openBanner,
        // which for scene 2 destroys the banner, and other scenes show a template ad. Otherwise
        // only scene 3 shows a full-screen interstitial, and other scenes show nothing.
        if (!Constants.bKg || (Constants.bKg && Constants.nStatus == 1)) {
            if (sceneNum == 2){
                openBanner();
                return;
            }
            TemplateAdViewModel.showAd();
        } else if(sceneNum == 3){
            FullScreenInterstitialViewModel.showAd();
        }
    }

    public static void openBanner(){
        if (!Constants.adProj) return;
        if (!Constants.bKg || (Constants.bKg && Constants.nStatus == 1)) {
            // Scenes 2, 4, 9 and 10 remove the banner, and every other scene shows it, under the
            // same gate as openInsert.
            if (sceneNum == 2 || sceneNum == 4|| sceneNum == 9||  sceneNum == 10)
                BannerActivity.destroyAd();
            else
                BannerActivity.showAd();
        }
    }

    public static void destroyBanner(){
        if (!Constants.adProj) return;
        if (!Constants.bKg || (Constants.bKg && Constants.nStatus == 1)) {
            BannerActivity.destroyAd();
        }
    }

    public static void openVideo(){
        // Without ads, a toast replaces the video. Otherwise the reflective reward flow runs, and
        // its reward callback evaluates window.rewardSuc().
        if(!Constants.adProj){
            DebugUtil.toast(activity,"暂无广告,请稍后重试");
            return;
        }
        RewardVideoAdViewModel.showAd(false);
    }
    public static void wuchu(){
        if(!Constants.adProj) return;
    }
    public static void openNativeIcon(){
        if(!Constants.adProj) return;
    }

    public static void closeNativeIcon(){
        if(!Constants.adProj) return;
    }

    public static void miLogout(){
        // Hands exit to the Xiaomi platform. Only result code 10001 ends the process, and any
        // other code leaves the app running.
        MiCommplatform.getInstance().miAppExit(activity,new OnExitListner() {

            @Override
            public void onExit(int code) {
                // 确认退出时结束进程
                if(code == 10001){
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        });
    }

    public static void exit(){
        // Posting through runOnUiThread lets exit be called from any thread, such as the GL
        // thread. On the UI thread, the Runnable runs at once.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                miLogout();
            }
        });
    }

    public static void clickYS(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UiHelper.showYS(activity);
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returns false so a touch passed here is never consumed.
        return false;
    }

    /**
     * True when called within 1000 ms of the last accepted call. Only accepted calls update the
     * timestamp, so repeated fast calls don't extend the window. Example: after a call accepted at
     * t=5000, a call at 5900 is fast and one at 6000 is accepted.
     */
    protected static boolean isFastClick(){
        if (System.currentTimeMillis() - mLastClickTime < CLICK_INTERVAL) {
            return true;
        }
        mLastClickTime = System.currentTimeMillis();
        return false;
    }

    public static void showTip(final String str){
        // Toasts must be shown from the UI thread, so the message is posted there.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DebugUtil.toast(activity, str);
            }
        });
    }

    public static void openDialog(final String title, final String body){
        // The dialog is built as not cancelable, so back or an outside touch can't close it.
        // Cancel only closes it, while confirm also runs window.dialogCallback() on the GL thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(activity)
                        .setTitle(title)
                        .setMessage(body)
                        .setNegativeButton("取消",new NegativeClickListener())
                        .setPositiveButton("确定",new PositiveClickListener())
                        .setCancelable(false)
                        .show();
            }
        });
    }

    /**
     * Adds a 100 by 100 pixel privacy icon at the top right of the decor view, drawn over the
     * game. Tapping it opens a fixed web page.
     */
    public void xfc(){
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.drawable.hx_privacy);
        FrameLayout.LayoutParams para = new FrameLayout.LayoutParams(100, 100);
        para.gravity = Gravity.RIGHT;
        imageView.setLayoutParams(para);
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        decorView.addView(imageView,para);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 处理隐私图标的点击事件
                String websiteUrl = "http://203.0.113.10:8080/index.html"; // 要访问的网址
                openWebView(websiteUrl);

            }
        });
    }
    private void openWebView(String url) {
        // Opens the URL in whatever app handles ACTION_VIEW, not in a view inside this activity.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

}
