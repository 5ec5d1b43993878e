/*
 * Sets up the TurboAgent reporting SDK for the game's main activity and turns report requests that
 * arrive as JSON into calls on KsReportDataTools. onInit is the only place here that calls
 * TurboAgent.init. It does so only when the current process name equals the package name, so
 * secondary processes are skipped. Static helpers look up the running process name and the device
 * IMEI, and requestPermission asks for the phone-state access that reading the IMEI needs. Every
 * entry point uses AppActivity.instance, so that activity must already exist.
 */
package com.cocos.game.Ads.kuaishou;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.cocos.game.AppActivity;
import com.kwai.monitor.log.OAIDListener;
import com.kwai.monitor.log.TurboAgent;
import com.kwai.monitor.log.TurboConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class KuaiShouTools {
    private static final String TAG = KuaiShouTools.class.getSimpleName();

    private static KuaiShouTools instance;
    /**
     * The first call creates the instance; later calls reuse it.
     */
    public static KuaiShouTools getInstance() {
        if (instance == null) {
            instance = new KuaiShouTools();
        }

        return instance;
    }

    private KuaiShouTools() {}

    /**
     * A null process name makes equals return false. So a failed lookup skips initialization, and
     * so does any non-main process, for example one named package:remote.
     */
    public void onInit() {

        if (AppActivity.instance.getPackageName().equals(getProcessName(AppActivity.instance))){
            TurboAgent.init(TurboConfig.TurboConfigBuilder.create(AppActivity.instance)
                    .setAppId("YOUR_KS_APP_ID")
                    .setAppName("destinyhero")
                    .setEnableDebug(true)
                    .build());
            // The OAID listener is registered only after init and only in the main process.
            registerOAIDListener();
        }


    }

    /**
     * Logs the IMEI when there is one. Otherwise it shows a toast, and the text depends on whether
     * the OS is below Android 10 (Q).
     */
    public void getImei(View view) {
        String imei = KuaiShouTools.getImei(AppActivity.instance);
        if (!TextUtils.isEmpty(imei)) {
            Log.d(TAG, "===IMEI: " + imei);
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                Toast.makeText(AppActivity.instance, "请先获取应用的IMIE权限",
                        Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(AppActivity.instance,
                        "Android 10开始不支持IMEI", Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Returns the empty string when the lookup throws, for example a SecurityException without
     * READ_PHONE_STATE or a NullPointerException from a null service. getDeviceId itself may
     * return null, which getImei(View) handles through TextUtils.isEmpty.
     */
    public static String getImei(Context context) {
        String imei = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);

            imei = telephonyManager.getDeviceId();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return imei;
    }

    /**
     * Scans the running processes for the entry whose pid matches this process. It returns null if
     * none matches or the lookup throws, for example when getRunningAppProcesses returns null and
     * the loop hits a NullPointerException.
     */
    public static String getProcessName(Context context) {
        String processName = null;

        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == android.os.Process.myPid()) {
                    processName = info.processName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return processName;
    }

    /**
     * Request code passed to requestPermissions so the activity's result callback can recognise
     * this request.
     */
    public static final int PERMISSION_REQUEST_CODE = 100;

    /**
     * Does nothing below Android 6 (M), where permissions are granted at install, or when
     * READ_PHONE_STATE is already granted. Otherwise the system prompt appears asynchronously, and
     * the answer goes to the activity's permission result callback.
     */
    public void requestPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        } else {
            if (ContextCompat.checkSelfPermission(AppActivity.instance, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }

        ActivityCompat.requestPermissions(AppActivity.instance, new String[]{Manifest.permission.READ_PHONE_STATE},
                PERMISSION_REQUEST_CODE);
    }

    private void registerOAIDListener() {
        TurboAgent.registerOAIDListener(AppActivity.instance, new OAIDListener() {
            @Override
            public void OnOAIDValid(String s) {
            }
        });
    }


    /**
     * Report ids expected in the reportID field of reportData's JSON; each constant's val is the
     * number the caller sends.
     */
    public enum REPORT_DATA_ID {
        ACTIVE(1),REGIST_ACCOUNT(2),NEXTDAY_STAY(3), PAY_SUCCEECED(4),CREATE_ROLE(5),LEVEL_UP(6), WATCH_REWARD_VIDEO(7),WEEK_STAY(8);
        public int val = -1;
        REPORT_DATA_ID(int id) {
            this.val = id;
        }
    }

    /**
     * Throws JSONException if reportID is missing or not numeric, or if a branch needs val and it
     * is absent. Ids outside 1 to 8 fall through and report nothing. Example:
     * {"reportID":6,"val":12} calls testUpdateLevel(12).
     */
    public void reportData(JSONObject data) throws JSONException {
        int  reportID = data.getInt("reportID");

        KsReportDataTools kSTools = KsReportDataTools.getInstance();
        if(reportID == REPORT_DATA_ID.ACTIVE.val) {
            kSTools.onActive();
        }else if(reportID == REPORT_DATA_ID.REGIST_ACCOUNT.val) {
            kSTools.testRegister();
        }else if(reportID == REPORT_DATA_ID.NEXTDAY_STAY.val) {
            kSTools.testOn24hStay();
        }else if(reportID == REPORT_DATA_ID.PAY_SUCCEECED.val){
            // A successful payment reports two events with the same amount: val 6.0 gives
            // onOrderPayed(6.0) and then onPay(6.0). getDouble also accepts a numeric string such
            // as "6.0".
            kSTools.testOrderPayed(data.getDouble("val"));
            kSTools.testPay(data.getDouble("val"));
        }
        else if(reportID == REPORT_DATA_ID.CREATE_ROLE.val) {
            kSTools.testCreateRole(data.getString("val"));
        }
        else if(reportID == REPORT_DATA_ID.LEVEL_UP.val) {
            kSTools.testUpdateLevel(data.getInt("val"));
        }
        else if(reportID == REPORT_DATA_ID.WATCH_REWARD_VIDEO.val) {
            kSTools.testWatchRewardVideo();
        }
        else if(reportID == REPORT_DATA_ID.WEEK_STAY.val) {
            kSTools.testActiveWeekStay();
        }



    }
}
