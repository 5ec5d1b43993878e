/*
 * Static Android helpers for the game: a foreground check, opening a downloaded file as an APK
 * through ACTION_VIEW, building a URI another app can read, capturing the activity window, and
 * reading clipboard text into shared state. startActionFile relies on getUriForFile, which both
 * returns the URI and sets the read-permission flag on the same intent. The helpers that take no
 * Context use AppActivity.instance. getPasteString does not return its result; it writes it into
 * Constants.PasteString later, on the UI thread.
 */
package com.cocos.game;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.util.List;

public class CommonUtil {

    /**
     * True only when a running process named exactly like the package has foreground importance; a
     * null process list gives false.
     */
    public static boolean isAppOnForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * Does nothing when AppActivity.instance is null. Because of the queryIntentActivities check,
     * a device with no handler for the APK type skips the launch instead of throwing.
     */
    public static void startActionFile(String filePath) throws ActivityNotFoundException {
        Context context = AppActivity.instance;
        if (context == null) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);

        intent.addCategory(Intent.CATEGORY_DEFAULT);

        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);


        Uri data = getUriForFile(intent, context, new File(filePath));
        String type = "application/vnd.android.package-archive";

        intent.setDataAndType(data, type);

        // Starting an activity from a non-Activity context requires NEW_TASK, so the flag is added
        // only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        if (!context.getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
            context.startActivity(intent);
        }
    }

    public static Uri getUriForFile(Intent intent, Context context, File file) {
        if (context == null || file == null) {
            throw new NullPointerException();
        }

        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context.getApplicationContext(), "com.hy365.god.provider", file);
            context.grantUriPermission(context.getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }

        return uri;
    }

    /**
     * Turns on the decor view's drawing cache and returns the cached bitmap; the cache is left
     * enabled after the call.
     */
    public static Bitmap capture(Activity activity) {
        activity.getWindow().getDecorView().setDrawingCacheEnabled(true);
        return activity.getWindow().getDecorView().getDrawingCache();
    }


    /**
     * Returns before the clipboard is read, so callers must read Constants.PasteString afterwards.
     * An empty clipboard keeps the previous value. The catch covers only posting the Runnable, not
     * failures inside it.
     */
    public static void getPasteString() {
        try {
            AppActivity.instance.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ClipboardManager cmb = (ClipboardManager) AppActivity.instance.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData data = cmb.getPrimaryClip();
                    if (data != null && data.getItemCount() > 0) {
                        // Items holding only a URI or intent have no text
                        CharSequence text = data.getItemAt(0).getText();
                        if (text != null) {
                            Constants.PasteString = text.toString();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
